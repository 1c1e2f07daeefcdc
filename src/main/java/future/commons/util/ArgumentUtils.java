/*
 * Both public readers fetch the deep link Intent from the arguments and return its data Uri or its
 * extras, giving null when the arguments, the Intent or that part of it is absent.
 */
package future.commons.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavController;

/**
 * Reads the deep link that the Navigation component puts into a destination's arguments.
 */
public final class ArgumentUtils {

    private ArgumentUtils() {
    }

    public static Uri getDeepLinkUri(Bundle arguments) {
        Intent intent = getDeepLinkIntent(arguments);
        return intent != null ? intent.getData() : null;
    }

    public static Bundle getDeepLinkExtras(Bundle arguments) {
        Intent intent = getDeepLinkIntent(arguments);
        return intent != null ? intent.getExtras() : null;
    }

    private static Intent getDeepLinkIntent(Bundle arguments) {
        // Null arguments give null instead of throwing, e.g. for a destination opened without
        // arguments.
        return arguments != null ? arguments.getParcelable(NavController.KEY_DEEP_LINK_INTENT) : null;
    }
}
