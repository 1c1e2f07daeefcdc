/*
 * Listener registry for the PayU flow, which reports the merchant response as a bundle or a
 * string, plus status messages.
 */
package future.feature.payments;

import android.os.Bundle;

import future.commons.factory.ListenerRegistry;

public interface PayuPaymentFlow extends ListenerRegistry<PayuPaymentFlow.PayuListener> {

    interface PayuListener {
        void onResponseBundle(Bundle merchantResponseBundle);

        void onMerchantResponse(String responseString);

        void onStatusMessage(String statusString);
    }
}
