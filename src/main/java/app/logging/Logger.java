package app.logging;

import timber.log.Timber;

/**
 * Debug and error logging of the app's own classes, through the Timber trees that are planted.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }

    public static void e(String format, Object... args) {
        Timber.e(format, args);
    }
}
