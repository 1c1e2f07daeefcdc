/*
 * Abstract value describing a verified customer: a customer id, a string isFpCustomer value and a
 * boolean existing-customer flag, created through builder().
 */
package future.login.generate.model;

public abstract class VerifyOtpResponse {
    public static Builder builder() {
        return new VerifyOtpResponseImpl.Builder();
    }

    public abstract String getCustomerId();
    public abstract String isFpCustomer();
    public abstract boolean isExistingCustomer();

    public static abstract class Builder {
        public abstract Builder setCustomerId(String customerId);
        public abstract Builder setFpCustomer(String fpCustomer);
        public abstract Builder setExistingCustomer(boolean isExisting);

        public abstract VerifyOtpResponse build();
    }
}
