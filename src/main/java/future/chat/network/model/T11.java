/*
 * Content for template T11: only a list of buttons. The base fields are fixed to T11, the
 * CONVERSATION response type and a bot From with empty ids.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;
import java.util.List;

/** Template T11: action buttons. */
@JsonClass(generateAdapter = true)
public class T11 extends Content {
    private final List<Action> cta;

    /**
     * The list is kept as passed; its length is not checked.
     */
    public T11(List<Action> cta) {
        super(Template.T11.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.cta = cta;
    }

    public final List<Action> getCta() {
        return cta;
    }
}
