/*
 * Immutable debit-card option made of gateway, method and purchase limit strings; create returns
 * the package-private DebitCardItems, which rejects nulls.
 */
package future.feature.payments.ui.epoxy.model;

abstract public class DebitCardItem {


    public static DebitCardItem create(String paymentGateway, String paymentMethod, String purchaseLimit) {
        return new DebitCardItems(paymentGateway, paymentMethod, purchaseLimit);
    }

    public abstract String getPaymentGateway();

    public abstract String getPaymentMethod();

    public abstract String getPurchaseLimit();

}
