/*
 * Contract for the payments screen view, whose listeners hear back requests and pay requests
 * carrying the chosen PaymentInfo and a FragmentManager.
 */
package future.feature.payments.ui;

import androidx.fragment.app.FragmentManager;

import future.commons.factory.ListenerRegistry;
import future.feature.payments.ui.epoxy.model.PaymentInfo;

public interface PaymentsView extends ListenerRegistry<PaymentsView.PaymentsViewListener> {

    interface PaymentsViewListener {
        void onBackRequested();
        void onPayClicked(PaymentInfo paymentInfo, FragmentManager fragmentManager);
    }
}
