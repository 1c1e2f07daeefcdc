/*
 * Launches MainActivity with the maintenance flag on in Firebase Remote Config and checks that a
 * back press leaves navigation on the maintenance destination. The session is logged in first.
 * tearDown resets the flag to false so that later tests in the same run do not start in
 * maintenance.
 */
package future.feature.maintenance;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.navigation.Navigation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;


import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remote config's maintenance flag puts the maintenance screen over the app. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    private AppSession session;

    @Before
    public void setUp() {
        session = AppSession.start();
        session.login(AppSession.MEMBER_MOBILE);
    }

    @After
    public void tearDown() {
        // getInstance returns one process-wide config, so without this reset the true default
        // would stay set for later tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("serve_maintenance_prod", false));
        session.close();
    }

    @Test
    public void maintenanceFlagShowsMaintenanceScreenThatEatsBack() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("serve_maintenance_prod", true));
        MainActivity activity = session.launch(MainActivity.class, new Intent());
        // The back press is followed by idle so that any navigation it queued has run before the
        // destination is read.
        activity.onBackPressed();
        AppSession.idle();
        assertEquals(R.id.maintenanceFragment, Navigation.findNavController(activity, R.id.root_nav_host_fragment)
                .getCurrentDestination().getId());
    }
}
