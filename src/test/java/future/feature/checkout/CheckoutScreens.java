package future.feature.checkout;

import static future.feature.accounts.AccountsScreens.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import future.AppSession;
import future.feature.accounts.AccountsScreens;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;
import future.feature.payments.PaymentsActivity;

import in.pkd.easyday.futuregroup.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way to checkout as a member takes it: sunflower oil put in the basket from its listing, the
 * basket opened from the toolbar, "Select delivery", the delivery type, a slot, and the payments
 * screen the slot screen starts.
 */
public final class CheckoutScreens {

  private CheckoutScreens() {
  }

  /** From home (or the categories tab): the Oil listing, the oil added this many times, then the basket from the toolbar. */
  public static MainActivity basketWithOil(MainActivity activity, int count) {
    if (activity.findViewById(R.id.vp_categories) == null) {
      click(activity.findViewById(R.id.categoriesFragment));
    }
    MainScreen.tap(activity.findViewById(R.id.vp_categories), "Oil");
    View name = AppSession.await(() -> AccountsScreens.withText(
        activity.findViewById(R.id.viewpager_product_list), "Sunfield Sunflower Oil 1 l"));
    View row = (View) name.getParent();
    click(row.findViewById(R.id.btn_add_to_cart));
    for (int i = 1; i < count; i++) {
      click(row.findViewById(R.id.iv_cart_plus));
    }
    activity.onBackPressed();
    AccountsScreens.settle();
    click(activity.findViewById(R.id.iv_cart));
    return activity;
  }

  /**
   * "Select delivery" on the basket; the member's first checkout asks to renew first, which is
   * declined. Returns the sheet that opens (the checkout-type sheet, or the order-modification one).
   */
  public static DialogFragment selectDelivery(MainActivity activity, String tag) {
    click(activity.findViewById(R.id.btn_select_delivery));
    if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
      click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
    }
    return AppSession.await(() -> (DialogFragment) find(activity.getSupportFragmentManager(), tag));
  }

  /** The delivery type's row on the checkout-type sheet, then tomorrow's first slot; the payments screen it starts. */
  public static PaymentsActivity pickTypeAndSlot(MainActivity activity, int type) {
    DialogFragment sheet = selectDelivery(activity, "checkoutTypePopUp");
    click(sheet.getDialog().findViewById(type));
    ViewGroup dates = AppSession.await(() -> {
      ViewGroup list = activity.findViewById(R.id.date_recycler);
      return list != null && list.getChildCount() > 1 ? list : null;
    });
    click(dates.getChildAt(1).findViewById(R.id.date_btn));
    click(((ViewGroup) activity.findViewById(R.id.time_recycler)).getChildAt(0));
    click(activity.findViewById(R.id.continue_button));
    return payments(activity);
  }

  /** The payments screen MainActivity started for its result, as the system starts it. */
  public static PaymentsActivity payments(MainActivity activity) {
    Intent intent = AppSession.await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent;
    assertTrue(intent.getComponent().getClassName().endsWith("PaymentsActivity"));
    PaymentsActivity payments = Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
    AppSession.idle();
    return payments;
  }

  /** Hands the payments screen's result back to MainActivity. */
  public static void returnResult(MainActivity activity, PaymentsActivity payments) {
    shadowOf(activity).receiveResult(payments.getIntent(), shadowOf(payments).getResultCode(), shadowOf(payments).getResultIntent());
    AccountsScreens.settle();
  }

  private static Fragment find(FragmentManager fragments, String tag) {
    Fragment found = fragments.findFragmentByTag(tag);
    for (int i = 0; found == null && i < fragments.getFragments().size(); i++) {
      found = find(fragments.getFragments().get(i).getChildFragmentManager(), tag);
    }
    return found;
  }
}
