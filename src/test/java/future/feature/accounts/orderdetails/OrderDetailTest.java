package future.feature.accounts.orderdetails;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.row;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static future.feature.accounts.AccountsScreens.withText;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 23: an order opened from "My orders" shows its items, and is cancelled there with a reason. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

  @Test
  public void aPlacedOrderIsOpenedAndCancelledWithAReason() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      row(activity, 0);
      View order = AppSession.await(() -> withText(screen(activity).getView(), "Order ID: 300002"));
      click((View) order.getParent());

      assertTrue(screen(activity) instanceof OrderDetailFragment);
      AppSession.await(() -> texts(screen(activity).getView()).contains("Sona Rice 1 kg") ? true : null);
      RecyclerView list = findList(screen(activity).getView());
      list.scrollToPosition(list.getAdapter().getItemCount() - 1);
      AppSession.idle();
      click(activity.findViewById(R.id.order_cancel));
      OrderCancelDialogFragment dialog = AppSession.await(() -> (OrderCancelDialogFragment)
          activity.getSupportFragmentManager().findFragmentByTag("order-cancel-reason"));
      AppSession.idle();
      View window = dialog.getDialog().getWindow().getDecorView();
      click(withText(window, "Ordered by mistake"));
      click(window.findViewById(R.id.cancel));

      AppSession.idle();
      activity.onBackPressed();
      AppSession.idle();
      assertTrue(screen(activity) instanceof future.feature.accounts.myorder.MyOrdersFragment);
      AppSession.await(() -> texts(screen(activity).getView()).contains("Cancelled") ? true : null);
    }
  }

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
