/*
 * Content for template T10: a list of buttons with a url. The base fields are fixed as in the
 * other templates: the CONVERSATION response type, a bot From with empty ids, and an empty string.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;
import java.util.List;

/** Template T10: action buttons under an image. */
@JsonClass(generateAdapter = true)
public class T10 extends Content {
    /**
     * Nothing limits how many buttons the list holds, and it may be empty.
     */
    private final List<Action> cta;
    private final String url;

    public T10(List<Action> cta, String url) {
        super(Template.T10.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.cta = cta;
        this.url = url;
    }

    public final List<Action> getCta() {
        return cta;
    }

    public final String getUrl() {
        return url;
    }
}
