/*
 * Opens My orders from the account list's first row and checks that the server's orders are listed
 * with the newest on top.
 */
package future.feature.accounts.myorder;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.row;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import future.AppSession;
import future.feature.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "My orders" lists the member's orders from the server, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

  @Test
  public void myOrdersShowsTheServersOrdersNewestFirst() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);

      row(activity, 0);

      assertTrue(screen(activity) instanceof MyOrdersFragment);
      // Waits until the older order 300001 is rendered, so both orders are present when their
      // positions are compared.
      List<String> shown = AppSession.await(() -> {
        List<String> t = texts(screen(activity).getView());
        return t.contains("Order ID: 300001") ? t : null;
      });
      assertTrue(shown.indexOf("Order ID: 300002") < shown.indexOf("Order ID: 300001"));
      // The text right after an order ID is its formatted date, including the trailing space the
      // screen renders.
      assertEquals("10/12/2026, 06:40 PM ", shown.get(shown.indexOf("Order ID: 300002") + 1));
      assertTrue(shown.contains("₹750.00"));
    }
  }
}
