/*
 * Content for the command template. The constructor fixes the base fields to template C1, the
 * CONVERSATION response type, a From with two empty strings and the BOT role, and an empty string;
 * it keeps only the command.
 */
package future.chat.network.model;

import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;

/** Template C1: a command from the bot, e.g. no-results-found. */
public class C1 extends Content {
    private final String command;

    /**
     * TemplateFactory maps template C1 to this class, and Moshi's reflective adapter fills decoded
     * ones without running this constructor.
     */
    public C1(String command) {
        super(Template.C1.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.command = command;
    }

    public final String getCommand() {
        return command;
    }
}
