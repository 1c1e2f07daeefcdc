// Stand-in for the PayU SDK (not served here): a stored card of the user.
package com.payu.a.c;

/**
 * Holds one stored card as eight strings, each read back by one getter.
 */
public class o {
    private final String token, mode, nameOnCard, cvv, category, maskedNumber, brand, type;

    public o(String token, String mode, String nameOnCard, String cvv, String category,
             String maskedNumber, String brand, String type) {
        this.token = token;
        this.mode = mode;
        this.nameOnCard = nameOnCard;
        this.cvv = cvv;
        this.category = category;
        this.maskedNumber = maskedNumber;
        this.brand = brand;
        this.type = type;
    }

    public String a() { return token; }
    public String b() { return mode; }
    public String c() { return nameOnCard; }
    public String d() { return cvv; }
    public String e() { return category; }
    public String f() { return maskedNumber; }
    public String g() { return brand; }
    public String h() { return type; }
}
