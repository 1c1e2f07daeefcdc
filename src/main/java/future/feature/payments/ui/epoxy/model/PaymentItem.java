package future.feature.payments.ui.epoxy.model;

abstract public class PaymentItem {


    /**
     * Creates an immutable item; every argument must be non-null.
     */
    public static PaymentItem create(String paymentGateway, String paymentMethod, String purchaseLimit) {
        return new PaymentItems(paymentGateway, paymentMethod, purchaseLimit);
    }

    public abstract String getPaymentGateway();

    public abstract String getPaymentMethod();

    public abstract String getPurchaseLimit();

}
