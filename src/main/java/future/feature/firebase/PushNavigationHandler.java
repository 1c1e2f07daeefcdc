/*
 * Handles push redirections by opening the redirection URI as a view intent in a fresh task, after
 * cutting off everything from the "nav_provier" marker onward.
 */
package future.feature.firebase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.moengage.pushbase.push.b_2;

public class PushNavigationHandler implements b_2.c_2 {

    private final Context context;

    public PushNavigationHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean a(String action, Bundle extras, Uri redirectionUri) {
        if (redirectionUri != null) {
            String deeplink = redirectionUri.toString();
            String[] s = deeplink.split("nav_provier", -1);
            String uriLink = s[0];
            if (s.length > 1 && !uriLink.isEmpty()) {
                uriLink = uriLink.substring(0, uriLink.length() - 1);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriLink));
            if (null != extras) intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        // Returns true whether or not a URI was given.
        return true;
    }
}
