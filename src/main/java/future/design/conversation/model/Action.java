/*
 * Immutable button data for a bot message: text, type, payload and tag, built by a mutable
 * Builder. The Builder holds values until build() copies them into a new Action, and the Action
 * never changes afterwards. No field is checked, so any value left unset is null.
 */
package future.design.conversation.model;

/** A button of a bot message as the templates show it: its text, type, payload and tag. */
public class Action {
    private final String text;
    private final ActionType type;
    private final ActionPayload payload;
    private final String tag;

    private Action(String text, ActionType type, ActionPayload payload, String tag) {
        this.text = text;
        this.type = type;
        this.payload = payload;
        this.tag = tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    public ActionType getType() {
        return type;
    }

    public ActionPayload getPayload() {
        return payload;
    }

    public String getTag() {
        return tag;
    }

    public static final class Builder {
        /**
         * Becomes the Action's text; the builder calls it the CTA name.
         */
        private String ctaName;
        private ActionType actionType;
        private ActionPayload payload;
        private String tag;

        public Builder setCtaName(String ctaName) {
            this.ctaName = ctaName;
            return this;
        }

        public Builder setActionType(ActionType actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setPayload(ActionPayload payload) {
            this.payload = payload;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Can be called again on the same builder, and each call returns a separate Action holding
         * the builder's current values.
         */
        public Action build() {
            return new Action(ctaName, actionType, payload, tag);
        }
    }
}
