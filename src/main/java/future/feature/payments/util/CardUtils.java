/*
 * Formats and checks card-number input in place. formatWithLimit trims extra digits from an
 * Editable, formatSpacing deletes misplaced spaces, and insertSpaces regroups the digits. The
 * Editable is edited directly and its text is returned. isValidEntry passes that text, without
 * spaces, to the shared c_2 instance's a method, and getCardType hands it to the c method. Codes
 * such as AMEX, MAES, SMAE and DINR drive the length, CVV and icon rules.
 */
package future.feature.payments.util;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;

import com.payu.a.d.c_2;

import in.pkd.easyday.futuregroup.R;

import java.util.Calendar;

public final class CardUtils {

    private static c_2 validator = new c_2();

    public static String formatWithLimit(Editable s, int length, String cardType) {
        // trim digits beyond the allowed length (length includes the separating spaces)
        if (s.toString().replace(" ", "").length() > length - (length / 5) &&
                s.toString().replace(" ", "").length() >= 6) {
            // length counts one space per five characters, so buffer is the digit limit: 19 gives
            // 16, AMEX 18 gives 15, MAES 23 gives 19 and DINR 17 gives 14. Trimming starts only
            // once there are at least 6 digits.
            int buffer = length - (length / 5);
            int end = 0;
            // Counts only non-space characters until buffer digits are passed. end then marks the
            // cut, so spaces inside the kept part survive.
            for (int digits = 0; end < s.length() && digits < buffer; end++) {
                if (s.charAt(end) != ' ')
                    digits++;
            }
            s.delete(end, s.length());
        }
        //proceed to formatting
        return formatSpacing(s, cardType);
    }

    public static boolean isValidEntry(Editable s, int length, String cardType) {
        return isValidNumber(formatWithLimit(s, length, cardType));
    }

    private static String formatSpacing(Editable s, String cardType) {
        int i = 0;
        while (i < s.length()) {
            // Keeps a space only at index 4, 9, 14 and so on, and never as the last character.
            // After a delete, i stays put because the next character shifts into place.
            if (' ' == s.charAt(i) && (i + 1) % 5 == 0 && (i + 1) != s.length()) {
                i++;
            } else if (' ' == s.charAt(i)) {
                s.delete(i, i + 1);
            } else {
                i++;
            }
        }
        return insertSpaces(cardType, s).toString();
    }

    private static Editable insertSpaces(String cardType, Editable s) {
        if (!cardType.contentEquals("AMEX")) {
            //default
            for (int i = 4; i < s.length(); i += 5) {
                if ("0123456789".indexOf(s.charAt(i)) >= 0)
                    s.insert(i, " ");
            }
        } else {
            //amex card
            for (int i = 4; i < s.length(); i += 7) {
                if ("0123456789".indexOf(s.charAt(i)) >= 0)
                    s.insert(i, " ");
            }
        }
        return s;
    }

    private static boolean isValidNumber(String cardNumber) {
        return validator != null && validator.a(cardNumber.replace(" ", ""));
    }

    public static int getCvvLength(String cardType) {
        // AMEX takes a 4-digit CVV; every other code, null included, takes 3.
        return "AMEX".equals(cardType) ? 4 : 3;
    }

    public static int getMaxCardLength(String cardType) {

        // Lengths include the grouping spaces. An unlisted code such as VISA gets 19, which is 16
        // digits plus 3 spaces. A null cardType throws NullPointerException.
        switch (cardType) {
            case "AMEX":
                return 18;
            case "MAES":
                return 23;
            case "SMAE":
                return 23;
            case "DINR":
                return 17;
        }
        return 19;
    }

    public static boolean isValidCvv(String cvv, String format) {
        // SMAE accepts any non-empty CVV and an empty format rejects all. Otherwise AMEX needs
        // exactly 4 characters and every other format exactly 3; only the length is checked.
        if (TextUtils.isEmpty(cvv) || format == null)
            return false;
        else if (format.contentEquals("SMAE"))
            return true;
        else if (format.contentEquals(""))
            return false;
        else if ((
                format.contentEquals("AMEX") && cvv.length() == 4) ||
                (!format.contentEquals("AMEX") && cvv.length() == 3))
            return true;
        else return false;

    }

    public static String getCardType(String number) {
        return validator.c(number.replace(" ", ""));
    }

    public static int getCardIconRes(String mcardType) {
        // Returns 0, which Android never uses as a resource id, for an unmatched code. A null code
        // throws NullPointerException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            switch (mcardType) {
                case "SMAE":
                    return R.drawable.maestro;
                case "VISA":
                    return R.drawable.logo_visa;
                case "AMEX":
                    return R.drawable.amex;
                case "DISCOVER":
                    return R.drawable.discover;
                case "MAST":
                    return R.drawable.mc_icon;
                case "DINR":
                    return R.drawable.diner;
                case "LASER":
                    return R.drawable.laser;
                case "MAES":
                    return R.drawable.mas_icon;
                case "RUPAY":
                    return R.drawable.rupay;
                case "JCB":
                    return R.drawable.jcb;
                default:
                    return 0;
            }
        } else {
            switch (mcardType) {
                case "SMAE":
                    return R.drawable.maestro;
                case "VISA":
                    return R.drawable.logo_visa;
                case "AMEX":
                    return R.drawable.amex;
                case "DISCOVER":
                    return R.drawable.discover;
                case "MAST":
                    return R.drawable.mc_icon;
                case "DINR":
                    return R.drawable.diner;
                case "LASER":
                    return R.drawable.laser;
                case "MAES":
                    return R.drawable.mas_icon;
                case "RUPAY":
                    return R.drawable.rupay;
                case "JCB":
                    return R.drawable.jcb;
                default:
                    return 0;
            }
        }
    }

    public static boolean isValidExpiry(String month, String year) {
        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(year))
            return false;

        else if (month.length() != 2 || year.length() != 2)
            return false;
        else {
            // Both parts must be exactly two characters. Non-digits make parseInt throw
            // NumberFormatException, and the year is read as 20 followed by the two digits.
            if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12)
                return false;
            Calendar calendar = Calendar.getInstance();
            // getting the current month and year from system
            if (Integer.parseInt("20" + year) < calendar.get(Calendar.YEAR))
                return false;
            // Within the current year, this rejects only a month earlier than the current one;
            // Calendar.MONTH is zero-based, hence the +1. If the current month is March, 03 of
            // this year passes and 02 fails.
            if ((((Integer.parseInt("20" + year) == calendar.get(Calendar.YEAR) && Integer
                    .parseInt(month) < (calendar.get(Calendar.MONTH) + 1))) ? true : false) == false)
                return true;
        }
        return false;

    }

    public static boolean isNotEmpty(String toString) {
        return !TextUtils.isEmpty(toString);
    }
}
