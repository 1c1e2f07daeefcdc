/*
 * Typed holder for the OTP screen's two string arguments, stored in a map under the same keys the
 * fragment reads. Instances come from Builder, which requires both values to be non-null. toBundle
 * writes whichever keys are present. equals compares both key presence and value, and hashCode
 * combines the two values.
 */
package future.feature.onboarding.otpverify;

import android.os.Bundle;

import java.util.HashMap;

public class OtpVerifyFragmentArgs {
    /**
     * Raw map from argument key to its String value.
     */
    private final HashMap arguments = new HashMap();

    private OtpVerifyFragmentArgs() {
    }

    private OtpVerifyFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so the result does not share the
        // builder's map.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public String getOtpRequestId() {
        return (String) arguments.get("otp_request_id");
    }

    @SuppressWarnings("unchecked")
    public String getMobileNumber() {
        return (String) arguments.get("mobile_number");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A key missing from the map is left out of the Bundle instead of being written as null;
        // through Builder both keys are always present.
        if (arguments.containsKey("otp_request_id")) {
            String otpRequestId = (String) arguments.get("otp_request_id");
            __result.putString("otp_request_id", otpRequestId);
        }
        if (arguments.containsKey("mobile_number")) {
            String mobileNumber = (String) arguments.get("mobile_number");
            __result.putString("mobile_number", mobileNumber);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OtpVerifyFragmentArgs that = (OtpVerifyFragmentArgs) object;
        // Presence is compared before value, so a missing key and a key mapped to null are
        // unequal, even though both getters return null.
        if (arguments.containsKey("otp_request_id") != that.arguments.containsKey("otp_request_id")) {
            return false;
        }
        if (getOtpRequestId() != null ? !getOtpRequestId().equals(that.getOtpRequestId()) : that.getOtpRequestId() != null) {
            return false;
        }
        if (arguments.containsKey("mobile_number") != that.arguments.containsKey("mobile_number")) {
            return false;
        }
        if (getMobileNumber() != null ? !getMobileNumber().equals(that.getMobileNumber()) : that.getMobileNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier hash in which a null contributes 0; with both values null the
        // result is 31 × (31 × 1 + 0) + 0 = 961.
        result = 31 * result + (getOtpRequestId() != null ? getOtpRequestId().hashCode() : 0);
        result = 31 * result + (getMobileNumber() != null ? getMobileNumber().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtpVerifyFragmentArgs{"
                + "otpRequestId=" + getOtpRequestId()
                + ", mobileNumber=" + getMobileNumber()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Either null argument throws IllegalArgumentException. When the number is null the
         * request id is already stored, but the builder is never returned.
         */
        public Builder(String otpRequestId, String mobileNumber) {
            if (otpRequestId == null) {
                throw new IllegalArgumentException("Argument \"otp_request_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("otp_request_id", otpRequestId);
            if (mobileNumber == null) {
                throw new IllegalArgumentException("Argument \"mobile_number\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mobile_number", mobileNumber);
        }

        public OtpVerifyFragmentArgs build() {
            OtpVerifyFragmentArgs result = new OtpVerifyFragmentArgs(arguments);
            return result;
        }
    }
}
