// Stand-in for the PayU SDK (not served here): the listener of the payment-related-details task.
package com.payu.a.b;

import com.payu.a.c.l;

public interface b_2 {
    void a(l response);
}
