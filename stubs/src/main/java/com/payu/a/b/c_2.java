// Stand-in for the PayU SDK (not served here): the listener of the value-added-services task.
package com.payu.a.b;

import com.payu.a.c.l;

public interface c_2 {
    void b(l response);
}
