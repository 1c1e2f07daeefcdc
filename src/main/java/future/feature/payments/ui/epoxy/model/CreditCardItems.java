/*
 * Concrete class behind CreditCardItem.create, holding three required strings and comparing,
 * hashing and printing by those values rather than by identity.
 */
package future.feature.payments.ui.epoxy.model;

final class CreditCardItems extends CreditCardItem {


    /**
     * Fields are checked and stored in order, so the NullPointerException message names the first
     * null argument and no partly built object is returned; every later method assumes non-null
     * fields.
     */
    CreditCardItems(String paymentGateway, String paymentMethod, String purchaseLimit) {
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
        return "CreditCardItems{"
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
        // Any CreditCardItem is accepted and read through its getters, so equality can hold across
        // different subclasses with matching strings.
        if (o instanceof CreditCardItem) {
            CreditCardItem that = (CreditCardItem) o;
            return (this.paymentGateway.equals(that.getPaymentGateway()))
                    && (this.paymentMethod.equals(that.getPaymentMethod()))
                    && (this.purchaseLimit.equals(that.getPurchaseLimit()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), starting from 1, with
        // int overflow wrapping; equal CreditCardItems therefore share a hash.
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
