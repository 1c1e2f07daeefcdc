/*
 * Immutable credit-card option made of gateway, method and purchase limit strings; create returns
 * the package-private CreditCardItems, which refuses null values.
 */
package future.feature.payments.ui.epoxy.model;

abstract public class CreditCardItem {


    public static CreditCardItem create(String paymentGateway, String paymentMethod, String purchaseLimit) {
        return new CreditCardItems(paymentGateway, paymentMethod, purchaseLimit);
    }

    public abstract String getPaymentGateway();

    public abstract String getPaymentMethod();

    public abstract String getPurchaseLimit();

}
