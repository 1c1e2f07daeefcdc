package future.feature.scan.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.payments.ui.epoxy.model.PaymentInfo;

/**
 * View contract for payment scanning; listeners place the order, start a payment or a top-up,
 * and change an item's quantity or MRP.
 */
public interface PaymentScanView extends ListenerRegistry<PaymentScanView.PaymentScanListener> {

    interface PaymentScanListener {

        void placeOrder(PaymentInfo paymentInfo);

        void changePaymentMethod(String storeId);

        void changeQuantity(String sku, boolean isIncreased);

        void updateMrp(String sku, String mrp, String quantity);

        void topUp(String purpose, String payableAmount, String storeId);
    }
}
