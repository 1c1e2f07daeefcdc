package future.design.conversation.model;

/** A payload with a tag, e.g. the order a reorder button is for. */
public class ActionPayloadWithTag extends ActionPayload {
    private final String tag;

    public ActionPayloadWithTag(String value, String tag) {
        super(value);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
