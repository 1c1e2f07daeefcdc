/*
 * Reports each connectivity broadcast to one listener as a connected flag from
 * AppUtils.isNetworkAvailable; with no listener set, broadcasts are ignored.
 */
package future.feature.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance reports to whichever listener was assigned last.
     */
    public static ConnectivityListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onConnectivityChanged(AppUtils.isNetworkAvailable(context));
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean connected);
    }

}
