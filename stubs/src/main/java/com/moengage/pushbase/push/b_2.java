// Stand-in for MoEngage's push callback holder (the push SDK is not served here). Only what the app
// calls: the nested navigation callback c_2, under the shortened names the app uses (the real ones
// can't be checked).
package com.moengage.pushbase.push;

import android.net.Uri;
import android.os.Bundle;

public class b_2 {

    /** Told when a push is clicked: the action, the push extras and its redirection URI. */
    public interface c_2 {
        boolean a(String action, Bundle extras, Uri redirectionUri);
    }
}
