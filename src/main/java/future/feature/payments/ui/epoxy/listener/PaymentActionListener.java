/*
 * Callbacks that payment list items and their host share: restoring saved state, bank and payment
 * selection, progress display and referral codes, which ReferralModel reports through
 * onReferralCodeChanged.
 */
package future.feature.payments.ui.epoxy.listener;

import android.os.Bundle;

import future.feature.payments.ui.epoxy.model.PaymentInfo;

public interface PaymentActionListener {
    void restoreState(Bundle savedState);

    void onBankSelected(PaymentInfo paymentInfo);

    void onPaymentSelected(String key);

    void setPaymentSelected(String key, boolean selected);

    void setProgressVisible(boolean visible);

    void onReferralCodeChanged(String code);

    void setCodeApplied(boolean applied);
}
