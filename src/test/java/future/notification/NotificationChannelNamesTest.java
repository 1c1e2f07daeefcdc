/*
 * Checks that buildChannelNameMap, given the application context, returns exactly three channel
 * ids mapped to display names from the app's strings.
 */
package future.notification;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationChannelNamesTest {

    @Test
    public void channelNamesComeFromTheAppsStrings() {
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, String> names = NotificationChannelNames.buildChannelNameMap(context);
        // The size check ensures that no channels exist beyond the three named below.
        assertEquals(3, names.size());
        assertEquals("Orders and payments", names.get("transaction"));
        assertEquals("Recommendations", names.get("recommendation"));
        assertEquals("Offers", names.get("promotion"));
    }
}
