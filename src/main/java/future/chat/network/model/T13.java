/*
 * Content for template T13: one status line, with the base fields fixed to T13, the CONVERSATION
 * response type and a bot From with empty ids.
 */
package future.chat.network.model;

import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;

/** Template T13: a status line (e.g. added to cart). */
public class T13 extends Content {
    private final String text;

    /**
     * Decoded T13s are filled by Moshi's reflective adapter, which skips this constructor.
     */
    public T13(String text) {
        super(Template.T13.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
