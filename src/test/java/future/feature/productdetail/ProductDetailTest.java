package future.feature.productdetail;

import static future.feature.cart.Shopper.click;
import static future.feature.cart.Shopper.shown;
import static future.feature.cart.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import future.AppSession;
import future.feature.cart.Shopper;
import future.feature.main.MainActivity;
import future.feature.retrydialog.RetryDialogFragment;

import in.pkd.easyday.futuregroup.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 14: a product's detail page, opened by the navigator, and its add to cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProductDetailTest {

  private final AppSession session = AppSession.start();

  @After
  public void tearDown() {
    Shopper.leave(session);
    session.close();
  }

  @Test
  public void detailShowsTheServersProductAndAddsItToTheBasket() {
    MainActivity activity = Shopper.home(session);
    Shopper.openProduct(activity, "SKU1001", "Basmati Rice 5 kg");

    assertEquals("Good Grain", text(activity, R.id.product_brand));
    assertEquals("5 kg", text(activity, R.id.product_detail_variant));

    click(activity, R.id.btn_add_to_cart);
    assertEquals("1", text(activity, R.id.tv_cart_quantity));
    click(activity, R.id.proceed_to_basket);
    assertEquals("Good Grain Basmati Rice 5 kg", text(activity, R.id.tv_basket_product));
    assertTrue(shown(activity, R.id.btn_select_delivery));
  }

  @Test
  public void aProductTheServerDoesNotKnowOffersARetry() {
    MainActivity activity = Shopper.home(session);
    Shopper.openProduct(activity, "SKU9999", "Gone");

    assertTrue(activity.getSupportFragmentManager().findFragmentByTag("retryDialog")
        instanceof RetryDialogFragment);
  }
}
