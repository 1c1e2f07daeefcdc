package com.moengage.pushamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.moengage.addon.inbox.b_2;
import com.moengage.core.PreferenceStore;
import com.moengage.core.utils.RestUtils;
import com.moengage.pushamp.repository.remote.PushAmpServerSyncTask;

import future.AppSession;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** B5: the push-amp sync fetches the MoEngage inbox messages sent since its last good sync. */
@RunWith(RobolectricTestRunner.class)
public class PushAmpSyncTest {

    private AppSession session;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        session = AppSession.start();
        RestUtils.baseUrl = session.server.url();
        b_2.a().messages.clear();
        // The app's MoEngage account has push-amp on.
        context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE).edit()
                .putBoolean("push_amp_enabled", true).commit();
    }

    @After
    public void tearDown() {
        session.close();
    }

    /** The SDK syncs when the app comes up: the inbox opened from home lists the server's messages. */
    @Test
    public void theAppsStartFillsTheInbox() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("notification_inbox_prod", true));
        MainActivity activity = MainScreen.open(session);
        AppSession.await(() -> b_2.a().messages.size() == 2 ? true : null);

        AppSession.await(() -> activity.<View>findViewById(R.id.iv_notification)).performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ListView inbox = AppSession.await(() -> activity.<ListView>findViewById(R.id.MOEInboxList));
        AppSession.idle();
        assertTrue(MainScreen.texts(inbox).toString(), MainScreen.texts(inbox).contains("Weekend offers"));
    }

    @Test
    public void syncFillsInboxOnceAndKeepsTimeOnlyOnSuccess() {
        // A failed answer keeps no messages and no sync time.
        RestUtils.baseUrl = session.server.url() + "nowhere/";
        new PushAmpServerSyncTask(context, true, null).execute();
        assertEquals(0, b_2.a().messages.size());
        assertEquals(0, PreferenceStore.getInstance(context).getPushAmpLastSyncTime());

        RestUtils.baseUrl = session.server.url();
        new PushAmpServerSyncTask(context, true, null).execute();
        assertEquals(2, b_2.a().messages.size());
        assertTrue(b_2.a().messages.get(0).details.contains("Weekend offers"));
        assertTrue(PreferenceStore.getInstance(context).getPushAmpLastSyncTime() > 0);

        // The next sync asks only for what came after the stored time: nothing new.
        new PushAmpServerSyncTask(context, true, null).execute();
        assertEquals(2, b_2.a().messages.size());
    }
}
