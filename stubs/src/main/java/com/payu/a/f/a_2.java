// Stand-in for the PayU SDK (not served here): the task that fetches the payment-related details
// (stored cards, net banks) and hands them to its listener on the main thread.
package com.payu.a.f;

import android.os.Handler;
import android.os.Looper;

import com.payu.a.b.b_2;
import com.payu.a.c.g;

public class a_2 {
    private final b_2 listener;

    public a_2(b_2 listener) {
        this.listener = listener;
    }

    public void execute(g config) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(com.payu.a.c.PayuSandbox.details(config)));
    }
}
