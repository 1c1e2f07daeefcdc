/*
 * Holds the data for one OTP verification call: mobile number, request id, the entered OTP and a
 * platform tag. All four are set once in the constructor and read back only through getters.
 */
package future.feature.onboarding.otpverify.network.schema;

public class OtpVerifyRequest {

    private final String mobileNumber;
    private final String requestId;
    private final String otp;
    private final String platform;

    public OtpVerifyRequest(String mobileNumber, String requestId, String otp, String platform) {
        this.mobileNumber = mobileNumber;
        this.requestId = requestId;
        this.otp = otp;
        this.platform = platform;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getOtp() {
        return otp;
    }

    public String getPlatform() {
        return platform;
    }
}
