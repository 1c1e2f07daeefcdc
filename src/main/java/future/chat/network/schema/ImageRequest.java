package future.chat.network.schema;

import com.squareup.moshi.JsonClass;

/** Sends an uploaded image's url to the bot. */
@JsonClass(generateAdapter = true)
public class ImageRequest extends BotRequest {
    private final String url;

    public ImageRequest(String url) {
        super(RequestType.IMAGE);
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }
}
