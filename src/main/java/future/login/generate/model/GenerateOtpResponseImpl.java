/*
 * Immutable implementation of GenerateOtpResponse whose entry point is its nested Builder, since
 * the constructor is private. The builder rejects null at each setter and reports any field never
 * set when build is called. A built instance therefore holds two non-null strings, which equals
 * and hashCode rely on.
 */
package future.login.generate.model;

final class GenerateOtpResponseImpl extends GenerateOtpResponse {

    private final String requestId;
    private final String mobileNumber;

    private GenerateOtpResponseImpl(String requestId, String mobileNumber) {
        this.requestId = requestId;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public String toString() {
        return "GenerateOtpResponse{" +
                "requestId=" + requestId +
                ", mobileNumber=" + mobileNumber +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GenerateOtpResponse) {
            GenerateOtpResponse that = (GenerateOtpResponse) o;
            // Dereferences both fields directly; build ensures neither is null.
            return (this.requestId.equals(that.getRequestId()))
                    && (this.mobileNumber.equals(that.getMobileNumber()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and for each field multiplies by 1000003, then XORs in that field's hash;
        // int overflow wraps silently, and the same two strings always give the same value.
        int h = 1;
        h *= 1000003;
        h ^= requestId.hashCode();
        h *= 1000003;
        h ^= mobileNumber.hashCode();
        return h;
    }

    /**
     * Holds values until build; a builder can be reused, with later setter calls overwriting
     * earlier ones.
     */
    static final class Builder extends GenerateOtpResponse.Builder {
        private String requestId;
        private String mobileNumber;

        @Override
        public GenerateOtpResponse.Builder setRequestId(String requestId) {
            if (requestId == null) {
                throw new NullPointerException("Null requestId");
            }
            this.requestId = requestId;
            return this;
        }

        @Override
        public GenerateOtpResponse.Builder setMobileNumber(String mobileNumber) {
            if (mobileNumber == null) {
                throw new NullPointerException("Null mobileNumber");
            }
            this.mobileNumber = mobileNumber;
            return this;
        }

        @Override
        public GenerateOtpResponse build() {
            // Unset fields are listed in declaration order, e.g. only requestId set gives "Missing
            // required properties: mobileNumber".
            String missing = "";
            if (this.requestId == null) {
                missing += " requestId";
            }
            if (this.mobileNumber == null) {
                missing += " mobileNumber";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new GenerateOtpResponseImpl(
                    this.requestId,
                    this.mobileNumber);
        }
    }
}
