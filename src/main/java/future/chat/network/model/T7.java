/*
 * Content for template T7: one image url, with the base fields fixed to T7, the CONVERSATION
 * response type and a bot From with empty ids.
 */
package future.chat.network.model;

import com.squareup.moshi.JsonClass;
import future.chat.network.schema.Content;
import future.chat.network.schema.From;
import future.chat.network.schema.ResponseType;

/** Template T7: an image. */
@JsonClass(generateAdapter = true)
public class T7 extends Content {
    private final String imageUrl;

    public T7(String imageUrl) {
        super(Template.T7.name(), ResponseType.CONVERSATION.name(), new From("", "", Role.BOT.name()), "");
        this.imageUrl = imageUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }
}
