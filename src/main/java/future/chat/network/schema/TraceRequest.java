/*
 * BotRequest whose type the constructor fixes to TRACE; it carries only the track id of the
 * message that was seen.
 */
package future.chat.network.schema;

import com.squareup.moshi.JsonClass;

/** Tells the bot which message was seen. */
@JsonClass(generateAdapter = true)
public class TraceRequest extends BotRequest {
    private final String trackId;

    public TraceRequest(String trackId) {
        super(RequestType.TRACE);
        this.trackId = trackId;
    }

    public final String getTrackId() {
        return trackId;
    }
}
