// Stand-in for the PayU SDK (not served here): one net-banking option (bank name and code).
package com.payu.a.c;

public class e_2 {
    private final String bankName, bankCode;

    public e_2(String bankName, String bankCode) {
        this.bankName = bankName;
        this.bankCode = bankCode;
    }

    public String a() { return bankName; }

    public String b() { return bankCode; }
}
