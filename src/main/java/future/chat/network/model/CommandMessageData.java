/*
 * Same shape as C1, with @JsonClass; TemplateFactory picks it only for content with no known
 * template but with a command key.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;

/** A command carried as message content. */
@JsonClass(generateAdapter = true)
public class CommandMessageData extends Content {
    private final String command;

    /**
     * Built in code, it reports template C1 just as C1 does, so code that branches on the template
     * name cannot tell the two apart.
     */
    public CommandMessageData(String command) {
        super(Template.C1.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.command = command;
    }

    public final String getCommand() {
        return command;
    }
}
