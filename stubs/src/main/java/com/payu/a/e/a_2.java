// Stand-in for the PayU SDK (not served here): turns a merchant web-service command into post data.
package com.payu.a.e;

import com.payu.a.c.d_2;
import com.payu.a.c.n;

public class a_2 {
    private final d_2 service;

    public a_2(d_2 service) {
        this.service = service;
    }

    public n c() {
        return com.payu.a.c.PayuSandbox.commandPostData(service);
    }
}
