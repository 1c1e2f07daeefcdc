/*
 * Content for a text bubble. It fixes template T1, the CONVERSATION response type, a From with two
 * empty strings and the BOT role, and an empty string, and keeps only the text.
 */
package future.chat.network.model;

import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;

/** Template T1: a plain text bubble. */
public class T1 extends Content {
    private final String text;

    /**
     * Moshi's reflective adapter fills decoded T1s from JSON without running this, so these fixed
     * values hold only for T1s built in code.
     */
    public T1(String text) {
        super(Template.T1.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
