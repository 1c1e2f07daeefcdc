/*
 * Queues a runnable to run later on the Android main thread through one shared Handler bound to
 * the main looper.
 */
package future.chat.network.utils;

import android.os.Handler;
import android.os.Looper;

public final class UtilsKt {
    private static final android.os.Handler HANDLER = new Handler(Looper.getMainLooper());
    
    public static final void runOnMainThread(java.lang.Runnable $receiver) {
        HANDLER.post($receiver);
    }
}
