/*
 * Opens the screens of the payment flow inside PaymentsActivity. The method summary and bank list
 * go through the FragmentRouter, PayuActivity and onboarding start as activities, and a popup
 * dialog is shown on a fragment manager the caller supplies.
 */
package future.commons.factory;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import future.commons.navigation.FragmentRouter;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.onboarding.OnBoardingActivity;
import future.feature.payments.PaymentMethodsController;
import future.feature.payments.PaymentMethodsFragment;
import future.feature.payments.PaymentsActivity;
import future.feature.payments.PaymentsBankListFragment;
import future.feature.payments.PaymentsDialogFragment;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.payu.PayuActivity;

public class PaymentNavigator {

  private final FragmentRouter navigator;

  private final PaymentsActivity activity;

  public PaymentNavigator(FragmentRouter navigator, AppCompatActivity activity) {
    this.navigator = navigator;
    // The cast means this navigator works only with a PaymentsActivity. Any other activity throws
    // ClassCastException here.
    this.activity = (PaymentsActivity) activity;
  }

  public void openPaymentSummary(
      String mAmount,
      String amount,
      PaymentsIntentFactory.PaymentSource source,
      PaymentsIntentFactory.InitiatedFrom from,
      boolean isNewMembershipSku,
      boolean isPostOrderMerge,
      ModifiedOrder modifiedOrder) {
    navigator.showFragment(
        PaymentMethodsFragment.newInstance(
            mAmount,
            amount,
            source,
            from,
            isNewMembershipSku,
            isPostOrderMerge,
            modifiedOrder),
        false,
        false);
  }

  public void openBankList(Bundle arg, PaymentMethodsController controller) {
    // Differs from openPaymentSummary only in passing true as the first showFragment flag.
    navigator.showFragment(PaymentsBankListFragment.newInstance(arg, controller), true, false);
  }

  /**
   * The config travels as the payuConfig extra, and the result returns to the activity under
   * request code 100.
   */
  public void openPayu(final com.payu.a.c.g payuConfig) {
    final Intent intent = new Intent(activity, PayuActivity.class);
    intent.putExtra("payuConfig", payuConfig);
    activity.startActivityForResult(intent, 100);
  }

  public void openOnboarding() {
    activity.startActivity(OnBoardingActivity.createIntent(activity));
    // Finishing removes the payment activity, so pressing back from onboarding does not return to
    // it.
    activity.finish();
  }

  /**
   * The dialog goes on the fragment manager passed in, not on one held by this navigator.
   */
  public void showPaymentsPopup(FragmentManager fm, PaymentsDialogFragment.DismissListener listener) {
    PaymentsDialogFragment dialogFragment = PaymentsDialogFragment.newInstance();
    dialogFragment.setListener(listener);
    dialogFragment.show(fm, "payments_popup_tag");
  }
}
