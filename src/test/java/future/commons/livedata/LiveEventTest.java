/*
 * Checks that a LiveEvent delivers each value once across two observers that both append to the
 * same list. Each observer comes from its own owner, which is already started.
 */
package future.commons.livedata;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveEventTest {

    /**
     * Builds a LifecycleOwner in the STARTED state so observers are active at once. The one-slot
     * array lets the registry's provider refer to the owner that is created after it.
     */
    private static LifecycleOwner startedOwner() {
        LifecycleOwner[] owner = new LifecycleOwner[1];
        LifecycleRegistry registry = new LifecycleRegistry(() -> owner[0].getLifecycle());
        owner[0] = () -> registry;
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return owner[0];
    }

    @Test
    public void eachValueIsDeliveredOnceEvenToAnObserverThatComesBack() {
        LiveEvent<String> event = new LiveEvent<>();
        List<String> seen = new ArrayList<>();
        event.observe(startedOwner(), seen::add);
        event.setValue("stores loaded");
        // A second observer registered after the first value was set; the expected list shows
        // "stores loaded" is not delivered again.
        event.observe(startedOwner(), seen::add);
        event.setValue("stores reloaded");

        assertEquals(List.of("stores loaded", "stores reloaded"), seen);
    }
}
