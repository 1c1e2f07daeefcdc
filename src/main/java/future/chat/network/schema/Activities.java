package future.chat.network.schema;

import java.util.List;

/** A set of activities from the websocket stream or the history. */
public class Activities {
    private final List<BotActivity> activities;
    private final String watermark;

    public Activities(List<BotActivity> activities, String watermark) {
        this.activities = activities;
        this.watermark = watermark;
    }

    public final List<BotActivity> getActivities() {
        return activities;
    }

    public final String getWatermark() {
        return watermark;
    }
}
