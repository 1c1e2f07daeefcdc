/*
 * Follows two order-detail paths from My orders. The first cancels order 300002 through the
 * cancel-reason dialog. The second opens delivered order 300000, checks its refund block and
 * refund list, then reorders it into the basket. Views are found by their text, and RecyclerViews
 * are scrolled so rows below the fold are bound before they are searched.
 */
package future.feature.accounts.orderdetails;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.row;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static future.feature.accounts.AccountsScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.accounts.AccountsScreens;
import future.feature.basket.BasketFragment;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An order opened from "My orders" shows its items, and is cancelled there with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

  @Test
  public void aPlacedOrderIsOpenedAndCancelledWithAReason() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      row(activity, 0);
      View order = AppSession.await(() -> withText(screen(activity).getView(), "Order ID: 300002"));
      // The ID text sits inside the clickable order row, so its parent takes the click.
      click((View) order.getParent());

      assertTrue(screen(activity) instanceof OrderDetailFragment);
      AppSession.await(() -> texts(screen(activity).getView()).contains("Sona Rice 1 kg") ? true : null);
      RecyclerView list = findList(screen(activity).getView());
      // The cancel button lives in the list's last row; scrolling there and idling binds it so
      // findViewById can reach it.
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      AppSession.idle();
      click(activity.findViewById(R.id.order_cancel));
      OrderCancelDialogFragment dialog = AppSession.await(() -> (OrderCancelDialogFragment)
          activity.getSupportFragmentManager().findFragmentByTag("order-cancel-reason"));
      AppSession.idle();
      View window = dialog.getDialog().getWindow().getDecorView();
      // A reason must be chosen before the dialog's cancel button sends the cancellation.
      click(withText(window, "Ordered by mistake"));
      click(window.findViewById(R.id.cancel));

      AppSession.idle();
      // Going back reloads My orders, so waiting for "Cancelled" there shows the cancellation was
      // recorded.
      activity.onBackPressed();
      AppSession.idle();
      assertTrue(screen(activity) instanceof future.feature.accounts.myorder.MyOrdersFragment);
      AppSession.await(() -> texts(screen(activity).getView()).contains("Cancelled") ? true : null);
    }
  }

  /** A delivered order's refunds are listed, and the order goes into the cart again. */
  @Test
  public void aDeliveredOrderShowsItsRefundsAndIsReordered() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      row(activity, 0);
      AppSession.await(() -> withText(screen(activity).getView(), "Order ID: 300001"));
      RecyclerView orders = findList(screen(activity).getView());
      // Order 300000 lies below the first screen of rows, so the list is scrolled to its end
      // before the test waits for it.
      orders.scrollToPosition(orders.getAdapter().getItemCount() - 1);
      View order = AppSession.await(() -> withText(screen(activity).getView(), "Order ID: 300000"));
      click((View) order.getParent());
      AppSession.await(() -> {
        AccountsScreens.settle();
        return texts(screen(activity).getView()).contains("Assam Tea 250 g, Sona Rice 1 kg") ? true : null;
      });

      // Further down, the refund block: the order's total and what was refunded of it.
      RecyclerView detail = findList(screen(activity).getView());
      // Scrolls one position at a time until the refund status link is bound, stopping after the
      // last item if it never appears.
      for (int i = 0; i < detail.getAdapter().getItemCount() && activity.findViewById(R.id.tv_track_refund_status) == null; i++) {
        detail.scrollToPosition(i);
        AccountsScreens.settle();
      }
      assertTrue(texts(screen(activity).getView()).containsAll(List.of("₹ 310.00", "₹ 72.00")));
      click(activity.findViewById(R.id.tv_track_refund_status));
      assertTrue(screen(activity) instanceof RefundListFragment);
      assertTrue(texts(screen(activity).getView()).containsAll(List.of("Source", "₹ 72.00", "ARN7420001", "21-11-2026")));

      // Leaves the refund list and returns to the order detail, where the reorder button is.
      activity.onBackPressed();
      AppSession.idle();
      click(activity.findViewById(R.id.btn_reorder));
      // Confirms the reorder dialog; the toast counts the order's two products.
      click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button));
      assertEquals("2 item(s) added to your basket", ShadowToast.getTextOfLatestToast());
      assertTrue(screen(activity) instanceof BasketFragment);
      assertTrue(texts(screen(activity).getView()).containsAll(List.of("Hill Leaf Assam Tea 250 g", "Good Grain Sona Rice 1 kg")));
    }
  }

  /**
   * A depth-first search that returns the first RecyclerView it meets, checking the view itself
   * before its children in order. It returns null when there is none, and callers do not check for
   * that.
   */
  private static RecyclerView findList(View view) {
    if (view instanceof RecyclerView) {
      return (RecyclerView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        RecyclerView found = findList(((android.view.ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
