// Stand-in for the PayU SDK (not served here): the value-added-services task; hands its answer to
// its listener on the main thread.
package com.payu.a.f;

import android.os.Handler;
import android.os.Looper;

import com.payu.a.c.g;

public class c_2 {
    private final com.payu.a.b.c_2 listener;

    public c_2(com.payu.a.b.c_2 listener) {
        this.listener = listener;
    }

    public void execute(g config) {
        new Handler(Looper.getMainLooper()).post(() -> listener.b(com.payu.a.c.PayuSandbox.details(config)));
    }
}
