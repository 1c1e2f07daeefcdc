// Stand-in for the PayU SDK (not served here): the SDK's instance holder, set up with a context.
package com.payu.a.d;

import android.content.Context;

public class a_2 {
    private static Context context;

    public static void a(Context c) {
        context = c.getApplicationContext();
    }
}
