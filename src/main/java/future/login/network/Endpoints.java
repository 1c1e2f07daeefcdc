/*
 * Request paths for the three OTP calls, plus the platform label that the verify request carries.
 */
package future.login.network;

public class Endpoints {

    public static final String GENERATE_OTP_AUTH_FLOW = "/otp/generate";

    public static final String VERIFY_OTP_AUTH_FLOW = "/otp/verify";

    public static final String RESEND_OTP_AUTH_FLOW = "/otp/resend";

    public static final String REGISTRATION_PLATFORM = "Android App";

}
