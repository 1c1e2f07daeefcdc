/*
 * Timber tree that sends log messages to Firebase Crashlytics and records any attached throwable
 * as a non-fatal exception.
 */
package future.commons;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {

  // Only warnings and above are forwarded to Crashlytics.
  @Override protected void log(int priority, String tag, String message, Throwable t) {
    if (priority < 5) {
      return;
    }
    FirebaseCrashlytics.getInstance().log(message);
    // The message is logged even without a throwable; only a non-null throwable is recorded.
    if (t != null) {
      FirebaseCrashlytics.getInstance().recordException(t);
    }
  }

  @Override
  protected boolean isLoggable(String tag, int priority) {
    // Priorities from Log.ERROR upward pass this check.
    return priority >= Log.ERROR;
  }
}
