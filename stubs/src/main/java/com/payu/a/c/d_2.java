// Stand-in for the PayU SDK (not served here): a merchant web-service command with its key, hash
// and variables.
package com.payu.a.c;

public class d_2 {
    String command, key, hash, var1, var2, var3;

    public void a(String command) { this.command = command; }

    public void b(String key) { this.key = key; }

    public void c(String hash) { this.hash = hash; }

    public void d(String var1) { this.var1 = var1; }

    public void e(String var2) { this.var2 = var2; }

    public void f(String var3) { this.var3 = var3; }
}
