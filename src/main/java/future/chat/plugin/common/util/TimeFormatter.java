package future.chat.plugin.common.util;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Message times arrive as ISO-8601 instants (Direct Line's "timestamp"); the chat rows show them
 * as local 12-hour time, e.g. "02:30 PM".
 */
public final class TimeFormatter {

    private TimeFormatter() {
    }

    /**
     * A value that is no ISO-8601 instant is shown as it came.
     */
    public static String formatTime(String timeStamp) {
        try {
            Date date = Date.from(Instant.parse(timeStamp));
            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
        } catch (DateTimeParseException | NullPointerException e) {
            return timeStamp;
        }
    }
}
