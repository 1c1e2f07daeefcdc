/*
 * Immutable cash-on-delivery option made of gateway, method and purchase limit strings; create
 * builds the package-private CashOnDeliveryItems, which rejects nulls.
 */
package future.feature.payments.ui.epoxy.model;

abstract public class CashOnDeliveryItem {


    public static CashOnDeliveryItem create(String paymentGateway, String paymentMethod, String purchaseLimit) {
        return new CashOnDeliveryItems(paymentGateway, paymentMethod, purchaseLimit);
    }

    public abstract String getPaymentGateway();

    public abstract String getPaymentMethod();

    public abstract String getPurchaseLimit();

}
