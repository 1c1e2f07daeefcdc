/*
 * One page of message activities plus the watermark that came with it; both fields are final, and
 * the list is kept as passed, not copied.
 */
package future.chat.network.schema;

import com.squareup.moshi.JsonClass;
import java.util.List;

/** A page of Direct Line message activities. */
@JsonClass(generateAdapter = true)
public class MessageReceived {
    private final List<MessageActivity> activities;
    /**
     * Kept as an opaque string; nothing here parses or compares it.
     */
    private final String watermark;

    public MessageReceived(List<MessageActivity> activities, String watermark) {
        this.activities = activities;
        this.watermark = watermark;
    }

    public final List<MessageActivity> getActivities() {
        return activities;
    }

    public final String getWatermark() {
        return watermark;
    }
}
