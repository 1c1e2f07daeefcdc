/*
 * Immutable VerifyOtpResponse whose private constructor is reached through the nested Builder. The
 * builder rejects null strings at their setters and, at build, lists every field never set, so
 * equals and hashCode use the fields without null checks. Inside the builder the boolean flag is
 * tracked as a boxed Boolean to tell unset from false.
 */
package future.login.generate.model;

final class VerifyOtpResponseImpl extends VerifyOtpResponse {

    private final String customerId;
    private final String fpCustomer;
    private final boolean existingCustomer;

    private VerifyOtpResponseImpl(String customerId, String fpCustomer, boolean existingCustomer) {
        this.customerId = customerId;
        this.fpCustomer = fpCustomer;
        this.existingCustomer = existingCustomer;
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public String isFpCustomer() {
        return fpCustomer;
    }

    @Override
    public boolean isExistingCustomer() {
        return existingCustomer;
    }

    @Override
    public String toString() {
        // Labels follow isFPCustomer and isAnExistingCustomer, matching the builder's error
        // messages rather than the field names.
        return "VerifyOtpResponse{" +
                "customerId=" + customerId +
                ", isFPCustomer=" + fpCustomer +
                ", isAnExistingCustomer=" + existingCustomer +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VerifyOtpResponse) {
            VerifyOtpResponse that = (VerifyOtpResponse) o;
            return (this.customerId.equals(that.getCustomerId())) &&
                    (this.fpCustomer.equals(that.isFpCustomer())) &&
                    (this.existingCustomer == (that.isExistingCustomer()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= customerId.hashCode();
        h *= 1000003;
        h ^= fpCustomer.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, folded in with
        // the same multiply-then-XOR step.
        h ^= existingCustomer ? 1231 : 1237;
        return h;
    }

    static final class Builder extends VerifyOtpResponse.Builder {
        private String customerId;
        private String fpCustomer;
        /**
         * Boxed so null means never set; a primitive would default to false and hide a missing
         * setExistingCustomer call.
         */
        private Boolean existingCustomer;

        @Override
        public VerifyOtpResponse.Builder setCustomerId(String customerId) {
            if (customerId == null) {
                throw new NullPointerException("Null customerId");
            }
            this.customerId = customerId;
            return this;
        }

        @Override
        public VerifyOtpResponse.Builder setFpCustomer(String fpCustomer) {
            if (fpCustomer == null) {
                // The message uses the label isFPCustomer, matching toString and build.
                throw new NullPointerException("Null isFPCustomer");
            }
            this.fpCustomer = fpCustomer;
            return this;
        }

        @Override
        public VerifyOtpResponse.Builder setExistingCustomer(boolean existingCustomer) {
            this.existingCustomer = existingCustomer;
            return this;
        }

        @Override
        public VerifyOtpResponse build() {
            String missing = "";
            if (this.customerId == null) {
                missing += " customerId";
            }
            if (this.fpCustomer == null) {
                missing += " isFPCustomer";
            }
            // Example: a builder given only a customer id fails with "Missing required properties:
            // isFPCustomer isAnExistingCustomer".
            if (this.existingCustomer == null) {
                missing += " isAnExistingCustomer";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passing existingCustomer to the boolean parameter unboxes it, and the null check
            // above keeps that from throwing.
            return new VerifyOtpResponseImpl(
                    this.customerId,
                    this.fpCustomer,
                    this.existingCustomer);
        }
    }
}
