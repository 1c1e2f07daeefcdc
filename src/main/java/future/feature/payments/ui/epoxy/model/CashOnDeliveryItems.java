/*
 * Concrete value class behind CashOnDeliveryItem.create that holds three non-null strings and
 * gives them value semantics, so items with equal strings are equal, hash alike and print alike.
 */
package future.feature.payments.ui.epoxy.model;

final class CashOnDeliveryItems extends CashOnDeliveryItem {


    /**
     * Each argument is checked just before it is stored, so a null throws NullPointerException
     * naming the first null field and no half-built object escapes; the getters, equals and
     * hashCode rely on these fields never being null.
     */
    CashOnDeliveryItems(String paymentGateway, String paymentMethod, String purchaseLimit) {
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
        return "CashOnDeliveryItems{"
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
        // Matches any CashOnDeliveryItem, read through its getters, so another subclass with the
        // same three strings also counts as equal.
        if (o instanceof CashOnDeliveryItem) {
            CashOnDeliveryItem that = (CashOnDeliveryItem) o;
            return (this.paymentGateway.equals(that.getPaymentGateway()))
                    && (this.paymentMethod.equals(that.getPaymentMethod()))
                    && (this.purchaseLimit.equals(that.getPurchaseLimit()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the three string hashes in field order as ((1 * 1000003 ^ gateway) * 1000003 ^
        // method) * 1000003 ^ limit, letting int overflow wrap, so two equal CashOnDeliveryItems
        // get the same hash.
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
