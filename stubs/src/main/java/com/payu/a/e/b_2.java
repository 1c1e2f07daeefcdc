// Stand-in for the PayU SDK (not served here): turns payment parameters and a payment mode ("CC",
// "NB") into post data for the payment page.
package com.payu.a.e;

import com.payu.a.c.f_2;
import com.payu.a.c.n;

public class b_2 {
    private final f_2 params;
    private final String mode;

    public b_2(f_2 params, String mode) {
        this.params = params;
        this.mode = mode;
    }

    public n c() {
        return com.payu.a.c.PayuSandbox.paymentPostData(params, mode);
    }
}
