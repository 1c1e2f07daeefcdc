/*
 * Concrete class behind DebitCardItem.create that keeps three required strings and uses them for
 * equality, hashing and its text form.
 */
package future.feature.payments.ui.epoxy.model;

final class DebitCardItems extends DebitCardItem {


    /**
     * Arguments are validated in field order right before each assignment, so a null fails fast
     * with a message naming that field and the other methods can call the fields without null
     * checks.
     */
    DebitCardItems(String paymentGateway, String paymentMethod, String purchaseLimit) {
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
        return "DebitCardItems{"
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
        // Compares against any DebitCardItem through its getters, so an object of another subclass
        // with the same strings counts as equal.
        if (o instanceof DebitCardItem) {
            DebitCardItem that = (DebitCardItem) o;
            return (this.paymentGateway.equals(that.getPaymentGateway()))
                    && (this.paymentMethod.equals(that.getPaymentMethod()))
                    && (this.purchaseLimit.equals(that.getPurchaseLimit()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's
        // hash, wrapping on overflow; equal DebitCardItems get equal hashes.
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
