/*
 * Replaces Play Core's update manager with its FakeAppUpdateManager through a Robolectric shadow,
 * then launches MainActivity and checks which update flow the app starts. setUp puts a fresh fake,
 * with an update available, into the shadow's static field before any launch, because the factory
 * hands out whatever that field holds. A working version check leads to the immediate flow. A
 * version check against a missing endpoint leads to the flexible flow, whose completed download is
 * installed through the snackbar's Restart action.
 */
package future.feature.forceupgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;


import future.AppSession;
import future.commons.ApiConfig;
import future.feature.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The version check on the main screen and the Play update flow it asks for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ForceUpgradeTest.ShadowAppUpdateManagerFactory.class,
        instrumentedPackages = "com.google.android.play.core.appupdate")
public class ForceUpgradeTest {

    /** Hands the app Play Core's own fake update manager. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Static because the shadow's create method is static; it stays null until setUp assigns
         * it.
         */
        static FakeAppUpdateManager fake;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return fake;
        }
    }

    private AppSession session;

    @Before
    public void setUp() {
        session = AppSession.start();
        session.login(AppSession.MEMBER_MOBILE);
        // A new fake for each test, so no visible flow or download state carries over from an
        // earlier test.
        ShadowAppUpdateManagerFactory.fake = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        ShadowAppUpdateManagerFactory.fake.setUpdateAvailable(1080600);
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** The server's version 1080600 is newer than the built-in 1080501: the immediate update shows. */
    @Test
    public void newerServerVersionForcesImmediateUpdate() {
        session.launch(MainActivity.class, new Intent());
        AppSession.await(() -> ShadowAppUpdateManagerFactory.fake.isImmediateFlowVisible() ? true : null);
        assertFalse(ShadowAppUpdateManagerFactory.fake.isConfirmationDialogVisible());
    }

    /** A failed version check still offers the flexible update; once downloaded, Restart installs it. */
    @Test
    public void failedVersionCheckOffersFlexibleUpdateAndRestartInstalls() {
        // Points the version check at a path the test server does not serve, so the check fails.
        ApiConfig.getInstance().setForceUpgradeUrl(session.server.url() + "na/v1/nowhere/");
        MainActivity activity = session.launch(MainActivity.class, new Intent());
        FakeAppUpdateManager fake = ShadowAppUpdateManagerFactory.fake;
        AppSession.await(() -> fake.isConfirmationDialogVisible() ? true : null);
        assertFalse(fake.isImmediateFlowVisible());

        // Steps the fake through accept, start and completion in that order, as a real download
        // would report them.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        AppSession.idle();
        // The Restart button is the snackbar's action view, found by the material library's id.
        TextView restart = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        restart.performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }
}
