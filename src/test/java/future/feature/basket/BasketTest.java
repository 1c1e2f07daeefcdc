package future.feature.basket;

import static future.feature.cart.Shopper.click;
import static future.feature.cart.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import future.AppSession;
import future.feature.cart.CartRepository;
import future.feature.cart.Shopper;
import future.feature.checkout.CheckoutScreens;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17: the basket, opened by the navigator, with the server's items and bill. */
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
    cart.updateItemQuantity("SKU1002", 2, AppSession.STORE_CODE, null);
    Shopper.settle();

    activity.getActivityComponent().createFlowRouter().openBasket(false, false);
    Shopper.settle();
    assertEquals("Good Grain Sona Rice 1 kg", text(activity, R.id.tv_basket_product));
    assertEquals("2", text(activity, R.id.tv_quantity));
    assertEquals("₹184.00", text(activity, R.id.tv_to_pay).trim());

    click(activity, R.id.iv_cart_plus);
    assertEquals(3, cart.getItemQuantity("SKU1002"));
    assertEquals("₹256.00", text(activity, R.id.tv_to_pay).trim());
  }

  /**
   * Job 19's start: "Select delivery" opens the checkout-type sheet, which says what home delivery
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
}
