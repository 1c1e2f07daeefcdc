/*
 * Checks how MaintenanceController closes a screen on a real FragmentManager, driven by Firebase
 * Remote Config defaults. Each case puts a plain Fragment tagged "maintenance" on the back stack
 * and ties the controller to the activity's lifecycle. It then triggers a fetch, or a stop and
 * restart. Finally it drains the main looper and the pending transactions and reads the back stack
 * count: 1 means the screen stayed, 0 that it closed.
 */
package future.feature.maintenance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import future.feature.maintenance.config.MaintenanceRemoteConfig;
import future.feature.maintenance.view.MaintenanceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceControllerTest {

    /** The maintenance screen closes once the remote flag says maintenance is off. */
    @Test
    public void closesOnlyWhenTheFlagTurnsOff() {
        // With maintenance on, the entry stays; with it off, the entry is popped.
        assertEquals(1, backStackAfterFetch(true));
        assertEquals(0, backStackAfterFetch(false));
    }

    /** Without the key in remote config, nobody hears anything and the screen stays. */
    @Test
    public void missingFlagKeepsTheScreen() {
        // null skips setting any default, so the key is absent from the config.
        assertEquals(1, backStackAfterFetch(null));
    }

    /** After the app went to the background and came back, the screen still closes once maintenance is off. */
    @Test
    public void closesAfterTheAppCameBackFromTheBackground() {
        ActivityController<FragmentActivity> started = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = started.get();
        FragmentManager host = activity.getSupportFragmentManager();
        host.beginTransaction().add(new Fragment(), "maintenance").addToBackStack(null).commit();
        host.executePendingTransactions();

        FirebaseRemoteConfig firebase = new FirebaseRemoteConfig();
        // Maintenance is on at the moment the controller starts observing.
        firebase.setDefaultsAsync(Collections.singletonMap("serve_maintenance_prod", true));
        MaintenanceController controller = new MaintenanceController(host,
                new MaintenanceView(LayoutInflater.from(activity), null), new MaintenanceRemoteConfig(firebase));
        controller.observeLifecycle(activity.getLifecycle());

        // The flag flips while the activity is stopped and no fetch is called, so the close has to
        // come from the restart and resume path.
        started.pause().stop();
        firebase.setDefaultsAsync(Collections.singletonMap("serve_maintenance_prod", false));
        started.restart().start().resume();
        // Idling runs the callbacks posted during resume, and executePendingTransactions then
        // applies any back stack pop they queued.
        shadowOf(Looper.getMainLooper()).idle();
        host.executePendingTransactions();
        assertEquals(0, host.getBackStackEntryCount());
    }

    /**
     * Boxed Boolean so that null can mean the key is unset.
     */
    private int backStackAfterFetch(Boolean maintenanceOn) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager host = activity.getSupportFragmentManager();
        host.beginTransaction().add(new Fragment(), "maintenance").addToBackStack(null).commit();
        host.executePendingTransactions();

        FirebaseRemoteConfig firebase = new FirebaseRemoteConfig();
        if (maintenanceOn != null) {
            firebase.setDefaultsAsync(Collections.singletonMap("serve_maintenance_prod", maintenanceOn));
        }
        MaintenanceRemoteConfig remoteConfig = new MaintenanceRemoteConfig(firebase);
        MaintenanceController controller = new MaintenanceController(host,
                new MaintenanceView(LayoutInflater.from(activity), null), remoteConfig);
        controller.observeLifecycle(activity.getLifecycle());

        // The fetch outcome reaches the controller through the main looper, so the two drain steps
        // must run before the count is read.
        remoteConfig.fetch();
        shadowOf(Looper.getMainLooper()).idle();
        host.executePendingTransactions();
        return host.getBackStackEntryCount();
    }
}
