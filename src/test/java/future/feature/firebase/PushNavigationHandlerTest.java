/*
 * Calls PushNavigationHandler with a click event, optional extras and a deep link, then reads the
 * activity that Robolectric recorded as started. The two tests differ only in whether the link
 * carries the nav_provier query marker and whether extras are passed.
 */
package future.feature.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs on Robolectric so that shadowOf(app) can record started activities without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNavigationHandlerTest {

    /** A clicked push opens its deep link, cut before the nav_provier marker, in a new task. */
    @Test
    public void clickedPushOpensItsDeepLinkInANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("gcm_campaign_id", "c1");
        new PushNavigationHandler(app).a("click", extras,
                Uri.parse("cornerstore://view/order_detail/300001?nav_provier=moe"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("cornerstore://view/order_detail/300001", started.getDataString());
        assertEquals("c1", started.getStringExtra("gcm_campaign_id"));
        // Masks the flags down to these two bits, so other flags set on the intent do not fail the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** A deep link without the nav_provier marker is opened whole. */
    @Test
    public void clickedPushWithoutTheMarkerOpensTheWholeLink() {
        Application app = RuntimeEnvironment.getApplication();
        new PushNavigationHandler(app).a("click", null,
                Uri.parse("cornerstore://view/order_detail/300001"));

        // With null extras, only the data string is checked.
        assertEquals("cornerstore://view/order_detail/300001",
                shadowOf(app).getNextStartedActivity().getDataString());
    }
}
