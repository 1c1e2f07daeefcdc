// Stands in for MoEngage's PushAmpProvider (the SDK is not served here); it lives beside the
// app's push-amp repository, which it builds. Only the members the app's push-amp pieces use.
package com.moengage.pushamp;

import android.content.Context;

import com.moengage.pushamp.repository.PushAmpRepository;
import com.moengage.pushamp.repository.local.PushAmpLocalDataSource;
import com.moengage.pushamp.repository.remote.PushAmpRemoteRepository;

/**
 * Holds the one push-amp controller.
 */
public class PushAmpProvider {

    private static PushAmpProvider instance;

    private PushAmpController controller;
    private Context app;

    public static synchronized PushAmpProvider getInstance() {
        if (instance == null) {
            instance = new PushAmpProvider();
        }
        return instance;
    }

    /** The controller of the app asking (one app per process on a device; one per test here). */
    public synchronized PushAmpController getController(Context context) {
        if (controller == null || app != context.getApplicationContext()) {
            app = context.getApplicationContext();
            controller = new PushAmpController(new PushAmpRepository(
                    new PushAmpLocalDataSource(context.getApplicationContext()), new PushAmpRemoteRepository()));
        }
        return controller;
    }
}
