/*
 * Receives payment-screen events: cart changes, store code selection, the pending-payment toggle,
 * dialog dismissal, processing state, log messages and the selected method's info.
 */
package future.feature.payments;

import future.feature.payments.ui.epoxy.model.PaymentInfo;

public interface PaymentsView {
    void onCartUpdated();

    void setSelectedStoreCode(String payAmount);

    void setPendingPayment(boolean selected);

    void onDismissed(boolean enabled);

    void setProcessing(boolean success);

    void logEvent(String message);

    void showPaymentInfo(PaymentInfo info);
}
