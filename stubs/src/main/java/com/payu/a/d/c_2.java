// Stand-in for the PayU SDK (not served here): card number checks (Luhn) and the card issuer.
package com.payu.a.d;

public class c_2 {

    /** True for a 12 to 19 digit number that passes the Luhn check. */
    public boolean a(String number) {
        if (number == null || !number.matches("[0-9]{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The issuer code of a card number by its prefix, "" if none matches. */
    public String c(String number) {
        if (number == null) return "";
        if (number.matches("3[47].*")) return "AMEX";
        if (number.matches("3(0[0-5]|[68]).*")) return "DINR";
        if (number.matches("(5018|5020|5038|6304|6759|676[1-3]).*")) return "MAES";
        if (number.matches("(50|6[0-9]).*")) return "SMAE";
        if (number.matches("(5[1-5]|2[2-7]).*")) return "MAST";
        if (number.matches("4.*")) return "VISA";
        return "";
    }
}
