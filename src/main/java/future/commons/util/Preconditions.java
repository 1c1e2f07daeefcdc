package future.commons.util;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Refuses an empty string; null is checkNotNull's business (the detail page's rails pass a null category id). */
    public static String checkNotEmpty(String text) {
        if (text != null && text.isEmpty()) {
            throw new IllegalArgumentException("Empty string");
        }
        return text;
    }

    /** A mobile number is ten digits, without country code. */
    public static boolean isValidMobileNumber(String number) {
        return number != null && number.matches("[0-9]{10}");
    }
}
