package future.feature.payments.ui.epoxy.model;

/**
 * Value class behind PaymentItem. Gateway, method and limit are required strings.
 */
final class PaymentItems extends PaymentItem {

    PaymentItems(String paymentGateway, String paymentMethod, String purchaseLimit) {
        // The limit is kept as a string and is not parsed or range-checked here.
        if (paymentGateway == null) {
            throw new NullPointerException("Null paymentGateway");
        }
        this.paymentGateway = paymentGateway;
        if (paymentMethod == null) {
            throw new NullPointerException("Null paymentMethod");
        }
        this.paymentMethod = paymentMethod;
        if (purchaseLimit == null) {
            throw new NullPointerException("Null purchaseLimit");
        }
        this.purchaseLimit = purchaseLimit;
    }

    private final String paymentGateway;
    private final String paymentMethod;
    private final String purchaseLimit;


    @Override
    public String getPaymentGateway() {
        return paymentGateway;
    }


    @Override
    public String getPaymentMethod() {
        return paymentMethod;
    }


    @Override
    public String getPurchaseLimit() {
        return purchaseLimit;
    }

    @Override
    public String toString() {
        return "PaymentItems{"
                + "paymentGateway=" + paymentGateway
                + ", paymentMethod=" + paymentMethod
                + ", purchaseLimit=" + purchaseLimit
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any PaymentItem with equal strings, not only PaymentItems instances.
        if (o instanceof PaymentItem) {
            PaymentItem that = (PaymentItem) o;
            return (this.paymentGateway.equals(that.getPaymentGateway()))
                    && (this.paymentMethod.equals(that.getPaymentMethod()))
                    && (this.purchaseLimit.equals(that.getPurchaseLimit()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same mixing as the other payment item classes. Three fields give three multiply and XOR
        // rounds.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= paymentGateway.hashCode();
        h$ *= 1000003;
        h$ ^= paymentMethod.hashCode();
        h$ *= 1000003;
        h$ ^= purchaseLimit.hashCode();
        return h$;
    }
}
