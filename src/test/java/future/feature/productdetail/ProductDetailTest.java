/*
 * Makes one walk through a product detail page, using Shopper helpers to open the product, click,
 * read text and settle pending work. It reads brand and variant, then scrolls the recommendation
 * rail to its end before looking for the items bound last. It follows View all and comes back,
 * opens and closes the image zoom, then adds the product and checks the basket. tearDown has
 * Shopper leave the session before closing it.
 */
package future.feature.productdetail;

import static future.feature.cart.Shopper.click;
import static future.feature.cart.Shopper.shown;
import static future.feature.cart.Shopper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import future.AppSession;
import future.feature.cart.Shopper;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A product's detail page, opened from its listing: images and zoom, similar items, add to cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProductDetailTest {

  /**
   * A field initializer, so each test instance, and so each test method, starts its own session.
   */
  private final AppSession session = AppSession.start();

  @After
  public void tearDown() {
    Shopper.leave(session);
    session.close();
  }

  @Test
  public void detailShowsTheServersProductAndAddsItToTheBasket() {
    MainActivity activity = Shopper.home(session);
    Shopper.openProduct(activity, "Rice", "Good Grain Basmati Rice 5 kg");

    assertEquals("Good Grain", text(activity, R.id.product_brand));
    assertEquals("5 kg", text(activity, R.id.product_detail_variant));
    // The server's recommendations: members also buy the store's oil, and the other rice is similar.
    RecyclerView rails = activity.findViewById(R.id.similarOrInterested_rv);
    assertTrue(MainScreen.texts(rails).contains("Sunflower Oil 1 l"));
    // RecyclerView binds rows near the end only once they come into view, so the rail jumps to its
    // last position and settles before the check.
    rails.scrollToPosition(rails.getAdapter().getItemCount() - 1);
    Shopper.settle();
    assertTrue(MainScreen.texts(rails).toString(), MainScreen.texts(rails).contains("Sona Rice 1 kg"));
    MainScreen.tap(rails, "View all");
    Shopper.settle();
    assertTrue(MainScreen.texts(activity.findViewById(R.id.viewpager_product_list)).contains("Good Grain Sona Rice 1 kg"));
    // Back from the View all listing to the detail page.
    activity.onBackPressed();
    Shopper.settle();

    // The product's image (the stand-in's placeholder) opens the zoom.
    ViewPager images = activity.findViewById(R.id.pager);
    // The product has one image, so the pager has one page, and the zoom pager below has one as
    // well.
    assertEquals(1, images.getAdapter().getCount());
    images.findViewById(R.id.image).performClick();
    Shopper.settle();
    // The zoom dialog is found by its fragment tag.
    ZoomImageDialogFragment zoom = (ZoomImageDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("product-detail");
    assertEquals("Basmati Rice 5 kg", ((TextView) zoom.requireView().findViewById(R.id.tv_toolbar_header)).getText().toString());
    assertEquals(1, ((ViewPager) zoom.requireView().findViewById(R.id.pager)).getAdapter().getCount());
    zoom.requireView().findViewById(R.id.imageViewCloseFullScreen).performClick();
    Shopper.settle();

    click(activity, R.id.btn_add_to_cart);
    // The cart badge shows one after a single add.
    assertEquals("1", text(activity, R.id.tv_cart_quantity));
    click(activity, R.id.proceed_to_basket);
    assertEquals("Good Grain Basmati Rice 5 kg", text(activity, R.id.tv_basket_product));
    assertTrue(shown(activity, R.id.btn_select_delivery));
  }
}
