package future.feature.basket;

import static future.feature.cart.Shopper.click;
import static future.feature.cart.Shopper.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import future.AppSession;
import future.feature.cart.Shopper;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A coupon applied (a wrong code first, which the dialog answers with the server's reason) and
 * removed from the basket's coupon row, shown once the store's config turns coupons on; the basket
 * opened with a product page's cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class CouponTest {

  private final AppSession session = AppSession.start();

  @After
  public void tearDown() {
    Shopper.leave(session);
    session.close();
  }

  @Test
  public void couponAppliedAndRemovedFromTheBasket() {
    MainActivity activity = Shopper.home(session);
    Shopper.openProduct(activity, "Rice", "Good Grain Basmati Rice 5 kg");
    click(activity, R.id.btn_add_to_cart);
    // The toolbar's cart: its action view takes the tap.
    ((View) activity.findViewById(R.id.iv_cart).getParent()).performClick();
    Shopper.settle();
    assertEquals("Apply coupon", text(activity, R.id.textViewCouponTitle));

    click(activity, R.id.containerCoupon);
    apply(activity, "WRONG1");
    assertEquals("Coupon WRONG1 is not valid", ((TextView) dialog(activity).findViewById(R.id.textViewError)).getText().toString());
    apply(activity, "FLAT50");
    assertEquals("FLAT50 applied", text(activity, R.id.textViewCouponTitle));
    assertEquals("₹549.00", text(activity, R.id.tv_to_pay).trim());

    click(activity, R.id.containerCoupon);
    dialog(activity).findViewById(R.id.textViewYes).performClick();
    Shopper.settle();
    assertEquals("Apply coupon", text(activity, R.id.textViewCouponTitle));
    assertEquals("₹599.00", text(activity, R.id.tv_to_pay).trim());
  }

  /** Types the code into the coupon dialog and taps apply. */
  private static void apply(MainActivity activity, String code) {
    ((EditText) dialog(activity).findViewById(R.id.editTextEnterCoupon)).setText(code);
    dialog(activity).findViewById(R.id.buttonApplyCoupon).performClick();
    Shopper.settle();
  }

  private static View dialog(MainActivity activity) {
    DialogFragment coupon = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CouponPopUp");
    return coupon.getDialog().getWindow().getDecorView();
  }
}
