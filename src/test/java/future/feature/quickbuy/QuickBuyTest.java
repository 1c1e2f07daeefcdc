package future.feature.quickbuy;

import static future.feature.cart.Shopper.click;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.cart.Shopper;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Quick buy, opened from the empty basket, lists what the member bought before and adds one to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class QuickBuyTest {

  private final AppSession session = AppSession.start();

  @After
  public void tearDown() {
    Shopper.leave(session);
    session.close();
  }

  @Test
  public void previouslyBoughtProductsAreListedAndOneGoesToTheCart() {
    MainActivity activity = Shopper.home(session);
    click(activity, R.id.iv_cart);
    click(activity, R.id.btn_shop_from_previous_order);

    RecyclerView list = activity.findViewById(R.id.quick_buy_recycler);
    // The header and the two bought products in stock; the third (SKU1004) is out of stock at 4101.
    assertEquals(3, list.getAdapter().getItemCount());
    View basmati = list.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("Good Grain Basmati Rice 5 kg", ((TextView) basmati.findViewById(R.id.product_name)).getText().toString());
    assertEquals("Sunfield Sunflower Oil 1 l",
        ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.product_name)).getText().toString());

    basmati.performClick();
    Shopper.settle();
    assertEquals("1", ((TextView) basmati.findViewById(R.id.quick_product_count)).getText().toString());
    assertEquals(1, session.app().getCart().getItemQuantity("SKU1001"));
  }
}
