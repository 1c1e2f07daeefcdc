package future.feature.scan.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.payments.ui.epoxy.model.PaymentInfo;

/**
 * View contract for payment scanning; listeners receive results, messages, loading state and
 * tracking events.
 */
public interface PaymentScanView extends ListenerRegistry<PaymentScanView.PaymentScanListener> {

    interface PaymentScanListener {

        void showPaymentItem(PaymentInfo paymentInfo);

        void showMessage(String message);

        void setLoading(String loadingText, boolean isLoading);

        /**
         * The reference, amount and heading are passed as plain strings to both tracking calls.
         */
        void trackSuccess(String paymentReference, String amount, String eventHeading);

        void trackFailure(String paymentReference, String amount, String eventHeading);
    }
}
