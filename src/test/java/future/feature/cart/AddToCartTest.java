/*
 * Drives the product page as a user would and checks the quantities the cart shows. Each test logs
 * the seeded member in through Shopper.home, opens the sunflower oil from the Oil category and
 * clicks add, plus and minus. Shopper.click lets the main looper's clock move on after each click,
 * so the debounced updates and the server's answers arrive before the views are read. The
 * tear-down order is fixed: Shopper.leave destroys the activity that Shopper.home built, and only
 * then is the session closed.
 */
package future.feature.cart;

import static future.feature.cart.Shopper.click;
import static future.feature.cart.Shopper.shown;
import static future.feature.cart.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quantity of an item changed with the product page's plus and minus. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AddToCartTest {

  /**
   * JUnit makes a new instance for each test method, so every test gets its own freshly started
   * session.
   */
  private final AppSession session = AppSession.start();

  @After
  public void tearDown() {
    // Shopper.leave acts on the activity that Shopper.home stored, so each test must have called
    // home before tear-down runs.
    Shopper.leave(session);
    session.close();
  }

  @Test
  public void plusAndMinusOnTheProductPageReachTheServersCart() {
    MainActivity activity = Shopper.home(session);
    Shopper.openProduct(activity, "Oil", "Sunfield Sunflower Oil 1 l");

    // Add puts one in the cart; plus, plus and minus then take it to 2, then 3, then 2, which both
    // quantity views must show.
    click(activity, R.id.btn_add_to_cart);
    click(activity, R.id.iv_cart_plus);
    click(activity, R.id.iv_cart_plus);
    click(activity, R.id.iv_cart_minus);
    assertEquals("2", text(activity, R.id.tv_quantity));
    assertEquals("2", text(activity, R.id.tv_cart_quantity));

    // The basket reads the cart back, so a 2 there shows that the server's cart holds what the
    // product page last set.
    click(activity, R.id.proceed_to_basket);
    assertEquals("2", text(activity, R.id.tv_quantity));
    // The payable text is trimmed because only the amount for two units is compared, not the
    // padding around it.
    assertEquals("₹370.00", text(activity, R.id.tv_to_pay).trim());
  }

  @Test
  public void minusToZeroTakesTheItemOutAndHidesTheBasketButton() {
    MainActivity activity = Shopper.home(session);
    Shopper.openProduct(activity, "Oil", "Sunfield Sunflower Oil 1 l");

    // Add gives a quantity of 1, and the single minus takes it to 0, which must remove the line
    // rather than keep a zero.
    click(activity, R.id.btn_add_to_cart);
    click(activity, R.id.iv_cart_minus);

    assertTrue(shown(activity, R.id.btn_add_to_cart));
    assertFalse(shown(activity, R.id.proceed_to_basket));
    // The app-wide cart must no longer count the SKU this test uses for the oil.
    assertEquals(0, session.app().getCart().getItemQuantity("SKU1003"));
  }
}
