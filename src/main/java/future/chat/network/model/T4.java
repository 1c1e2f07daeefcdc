/*
 * Content for template T4: text with a list of Actions, with the base fields fixed to T4, the
 * CONVERSATION response type and a bot From with empty ids.
 */
package future.chat.network.model;

import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;
import java.util.List;

/** Template T4: text with two buttons. */
public class T4 extends Content {
    private final String text;
    /**
     * The list length is not checked, so nothing here enforces the two buttons.
     */
    private final List<Action> actions;

    public T4(String text, List<Action> actions) {
        super(Template.T4.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.text = text;
        this.actions = actions;
    }

    public final String getText() {
        return text;
    }

    public final List<Action> getActions() {
        return actions;
    }
}
