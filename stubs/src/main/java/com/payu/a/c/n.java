// Stand-in for the PayU SDK (not served here): post data, or an error: code 0 with the data as
// result, else the error message as result.
package com.payu.a.c;

public class n {
    private final int code;
    private final String result;

    public n(int code, String result) {
        this.code = code;
        this.result = result;
    }

    public String a() { return result; }

    public int b() { return code; }
}
