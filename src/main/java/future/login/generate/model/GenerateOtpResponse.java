/*
 * Abstract value pairing a server request id with the mobile number it was issued for; builder()
 * returns the package-private implementation's builder.
 */
package future.login.generate.model;

public abstract class GenerateOtpResponse {
    public static Builder builder() {
        return new GenerateOtpResponseImpl.Builder();
    }
    public abstract String getRequestId();
    public abstract String getMobileNumber();

    public static abstract class Builder {
        public abstract Builder setRequestId(String requestId);
        public abstract Builder setMobileNumber(String mobileNumber);

        public abstract GenerateOtpResponse build();
    }
}
