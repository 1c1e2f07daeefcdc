/*
 * Listener registry for a popup whose one callback, onOkClicked, signals its OK action.
 */
package future.feature.payments.ui;

import future.commons.factory.ListenerRegistry;

public interface PaymentsPopupView extends ListenerRegistry<PaymentsPopupView.PaymentsPopupListener> {

    interface PaymentsPopupListener {
        void onOkClicked();
    }
}
