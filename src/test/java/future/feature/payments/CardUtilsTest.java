package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import future.feature.payments.util.CardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardUtilsTest {

    /** Card entry: digits beyond the type's length are cut and grouped 4-4-4-4 (AMEX 4-6-5). */
    @Test
    public void cardNumbersAreCutToTheirTypeAndGrouped() {
        SpannableStringBuilder visa = new SpannableStringBuilder("41111111111111119999");
        assertEquals("4111 1111 1111 1111",
                CardUtils.formatWithLimit(visa, CardUtils.getMaxCardLength("VISA"), "VISA"));
        SpannableStringBuilder amex = new SpannableStringBuilder("3782822463100059");
        assertEquals("3782 822463 10005",
                CardUtils.formatWithLimit(amex, CardUtils.getMaxCardLength("AMEX"), "AMEX"));
    }

    /** The CVV takes 4 characters for AMEX, 3 for other types, anything for SMAE. */
    @Test
    public void cvvLengthFollowsTheCardType() {
        assertTrue(CardUtils.isValidCvv("1234", "AMEX"));
        assertFalse(CardUtils.isValidCvv("123", "AMEX"));
        assertTrue(CardUtils.isValidCvv("123", "VISA"));
        assertFalse(CardUtils.isValidCvv("1234", "VISA"));
        assertTrue(CardUtils.isValidCvv("1", "SMAE"));
    }

    /** A full, grouped number takes no further digit, and keeps all sixteen of its own. */
    @Test
    public void aDigitTypedPastAFullNumberKeepsItsDigits() {
        SpannableStringBuilder visa = new SpannableStringBuilder("4111 1111 1111 11112");
        assertEquals("4111 1111 1111 1111",
                CardUtils.formatWithLimit(visa, CardUtils.getMaxCardLength("VISA"), "VISA"));
    }

    /** The expiry month runs from 01 to 12. */
    @Test
    public void anExpiryMonthPastTwelveIsRefused() {
        assertTrue(CardUtils.isValidExpiry("12", "99"));
        assertFalse(CardUtils.isValidExpiry("13", "99"));
        assertFalse(CardUtils.isValidExpiry("00", "99"));
    }
}
