/*
 * Checks that TaskScheduler.instance, posting under the key get_user_preferred_store, drops a
 * pending task when a new one is posted under the same key. It also checks that the new task runs
 * only after its own delay, measured on the Robolectric main looper's clock.
 */
package future.commons.util.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    @Test
    public void aTaskPostedUnderAKeyReplacesThePendingOneAndRunsAfterItsDelay() {
        List<String> ran = new ArrayList<>();
        TaskScheduler.instance.postDelayed("get_user_preferred_store", () -> ran.add("first"), 2, TimeUnit.SECONDS);
        // The value returned by the second post is expected to report done straight away.
        assertTrue(TaskScheduler.instance.postDelayed("get_user_preferred_store", () -> ran.add("second"), 4,
                TimeUnit.SECONDS).isDone());

        // At 3 s the first task's 2 s delay has passed, yet nothing has run, so it was dropped;
        // one more second reaches the second task's 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of(), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("second"), ran);
    }
}
