package future.commons.util.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on the main thread after a delay. Tasks are keyed: posting under a key replaces the
 * task still pending under that key, so a retry is never scheduled twice.
 */
public final class TaskScheduler {

    public static final TaskScheduler instance = new TaskScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    /**
     * The returned future is done once the task is scheduled; it stays not done if the main
     * looper refused it (it is quitting).
     */
    public Future<Void> postDelayed(String key, Runnable task, long delay, TimeUnit unit) {
        String token = key.intern();
        handler.removeCallbacksAndMessages(token);
        boolean posted = handler.postAtTime(task, token, SystemClock.uptimeMillis() + unit.toMillis(delay));
        return posted ? CompletableFuture.completedFuture(null) : new CompletableFuture<>();
    }
}
