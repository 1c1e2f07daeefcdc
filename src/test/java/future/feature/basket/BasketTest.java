package future.feature.basket;

import static future.feature.cart.Shopper.click;
import static future.feature.cart.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.cart.CartRepository;
import future.feature.cart.Shopper;
import future.feature.checkout.CheckoutScreens;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;
import future.feature.retry.RetryFragment;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The basket, reached from a listing, with the server's items and bill, an item's offers,
 * the did-you-forget tabs, and the renewal prompt checkout opens with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BasketTest {

  private final AppSession session = AppSession.start();

  @After
  public void tearDown() {
    Shopper.leave(session);
    session.close();
  }

  @Test
  public void basketShowsTheCartsItemsAndBillAndChangesQuantity() {
    MainActivity activity = Shopper.home(session);
    CartRepository cart = session.app().getCart();
    click(activity, R.id.categoriesFragment);
    MainScreen.tap(activity.findViewById(R.id.vp_categories), "Rice");
    View sona = AppSession.await(() -> row(activity.findViewById(R.id.rv_product_listing), "Good Grain Sona Rice 1 kg"));
    sona.findViewById(R.id.btn_add_to_cart).performClick();
    Shopper.settle();
    sona.findViewById(R.id.iv_cart_plus).performClick();
    Shopper.settle();
    click(activity, R.id.go_to_basket);

    assertEquals("Good Grain Sona Rice 1 kg", text(activity, R.id.tv_basket_product));
    assertEquals("2", text(activity, R.id.tv_quantity));
    assertEquals("₹184.00", text(activity, R.id.tv_to_pay).trim());

    click(activity, R.id.iv_cart_plus);
    assertEquals(3, cart.getItemQuantity("SKU1002"));
    assertEquals("₹256.00", text(activity, R.id.tv_to_pay).trim());

    // The item's seeded promotion, behind its offers label.
    click(activity, R.id.tv_offers);
    PromotionsDialogFragment offers = (PromotionsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("offers-dialog");
    assertEquals(List.of("Free 200 g poha with every pack"), MainScreen.texts(offers.requireView()));
    offers.dismiss();
    Shopper.settle();

    // Did you forget: the server's tabs; Under ₹99 lists the store's cheap rice.
    assertEquals(List.of("Recently viewed", "Under ₹99", "Offers"), MainScreen.texts(activity.findViewById(R.id.tabs_product_list)));
    MainScreen.tap(activity.findViewById(R.id.tabs_product_list), "Under ₹99");
    Shopper.settle();
    assertTrue(MainScreen.texts(activity.findViewById(R.id.viewpager_product_list)).contains("Good Grain Sona Rice 1 kg"));
    assertFalse(MainScreen.texts(activity.findViewById(R.id.viewpager_product_list)).contains("Good Grain Basmati Rice 5 kg"));

    // Checkout first asks the member to renew, with the basket's amount after the membership balance.
    click(activity, R.id.btn_select_delivery);
    assertTrue(MainScreen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0).contains("you pay ₹216.00 for this basket"));
  }

  /**
   * Checkout's start: "Select delivery" opens the checkout-type sheet, which says what home delivery
   * misses under its minimum and offers store pickup; the basket's savings show no stray "&".
   */
  @Test
  public void selectDeliveryOpensTheCheckoutTypeSheet() {
    MainActivity activity = CheckoutScreens.basketWithOil(Shopper.home(session), 1);
    assertEquals("₹0.00", text(activity, R.id.tv_total_saving));

    DialogFragment sheet = CheckoutScreens.selectDelivery(activity, "checkoutTypePopUp");
    assertEquals("Add items worth ₹35.00 more to place the order",
        ((TextView) sheet.getDialog().findViewById(R.id.home_delivery_charge)).getText().toString());
    assertTrue(sheet.getDialog().findViewById(R.id.store_pickup).hasOnClickListeners());
  }

  /** Opened offline, the basket offers a retry; after the screen turns, retry once online closes the offer. */
  @Test
  public void retryOfferedOfflineStillClosesAfterTheScreenTurns() {
    MainActivity activity = Shopper.home(session);
    AppSession.setOnline(false);
    click(activity, R.id.iv_cart);
    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("retryDialog") instanceof RetryFragment);

    AppSession.setOnline(true);
    MainActivity turned = Shopper.recreate();
    DialogFragment retry = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("retryDialog");
    retry.requireDialog().findViewById(future.base.res.R.id.retry).performClick();
    Shopper.settle();
    assertNull(turned.getSupportFragmentManager().findFragmentByTag("retryDialog"));
  }

  /** The listing's row showing the product, or null. */
  private static View row(RecyclerView list, String product) {
    for (int i = 0; list != null && i < list.getChildCount(); i++) {
      if (MainScreen.texts(list.getChildAt(i)).contains(product)) {
        return list.getChildAt(i);
      }
    }
    return null;
  }
}
