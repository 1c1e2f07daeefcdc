// Stand-in for the PayU SDK (not served here): the payment parameters posted to the gateway.
package com.payu.a.c;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each setter stores its value under a fixed form field name in an insertion-ordered map; setting
 * a field again replaces the value but keeps its first position.
 */
public class f_2 {
    /** Form field -> value, in the order set. */
    final Map<String, String> fields = new LinkedHashMap<>();

    private void put(String name, String value) { fields.put(name, value); }

    public void a(String key) { put("key", key); }
    public void a(int storeCard) { put("store_card", String.valueOf(storeCard)); }
    public void b(String txnId) { put("txnid", txnId); }
    public void c(String amount) { put("amount", amount); }
    public void d(String productInfo) { put("productinfo", productInfo); }
    public void e(String firstName) { put("firstname", firstName); }
    public void f(String email) { put("email", email); }
    public void g(String surl) { put("surl", surl); }
    public void h(String furl) { put("furl", furl); }
    public void i(String hash) { put("hash", hash); }
    public void j(String phone) { put("phone", phone); }
    public void k(String udf1) { put("udf1", udf1); }
    public void l(String udf2) { put("udf2", udf2); }
    public void m(String udf3) { put("udf3", udf3); }
    public void n(String udf4) { put("udf4", udf4); }
    public void o(String udf5) { put("udf5", udf5); }
    public void p(String userCredentials) { put("user_credentials", userCredentials); }
    public void q(String expiry) { put("ccexpmon_yr", expiry); }
    public void r(String bankCode) { put("bankcode_card", bankCode); }
    public void s(String cvv) { put("ccvv", cvv); }
    public void t(String nameOnCard) { put("ccname", nameOnCard); }
    public void u(String cardToken) { put("store_card_token", cardToken); }
    public void v(String mode) { put("card_mode", mode); }
    public void w(String category) { put("card_category", category); }
    public void x(String bankCode) { put("bankcode", bankCode); }

    public String c() { return fields.get("key"); }

    public String N() { return fields.get("user_credentials"); }
}
