package com.moengage.pushamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.moengage.addon.inbox.b_2;
import com.moengage.core.PreferenceStore;
import com.moengage.core.utils.RestUtils;
import com.moengage.pushamp.repository.remote.PushAmpServerSyncTask;

import future.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B5: the push-amp sync task fetches the MoEngage inbox messages sent since its last good sync. */
@RunWith(RobolectricTestRunner.class)
public class PushAmpSyncTest {

    private AppSession session;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        session = AppSession.start();
        b_2.a().messages.clear();
        context.getSharedPreferences("pref_moe", Context.MODE_PRIVATE).edit()
                .putBoolean("push_amp_enabled", true).commit();
    }

    @After
    public void tearDown() {
        session.close();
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
