package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import future.AppSession;
import future.feature.cart.remote.CartRemoteClient;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 20: pay for the basket on the payments screen, and the server places the order. */
@RunWith(RobolectricTestRunner.class)
public class PayAndPlaceOrderTest {

  private AppSession session;

  @Before
  public void setUp() {
    AppForeground.background();
    session = AppSession.start();
    session.login(AppSession.MEMBER_MOBILE);
  }

  @After
  public void tearDown() {
    AppForeground.release(session);
    session.close();
  }

  @Test
  public void cashOnDeliveryPlacesTheOrder() {
    PaymentsActivity activity = openPayments("SKU1001");
    click(activity, activity.getString(R.string.text_cash_on_delivery));
    activity.findViewById(R.id.buttonPay).performClick();

    AppSession.await(() -> activity.isFinishing() ? true : null);
    assertEquals(100, shadowOf(activity).getResultCode());
    assertEquals("500001", shadowOf(activity).getResultIntent().getStringExtra("txnid"));
  }

  /** Puts the items in the basket through the app's cart, then opens payments as checkout does. */
  private PaymentsActivity openPayments(String... skus) {
    AppForeground.foreground(session);
    for (String sku : skus) {
      AtomicReference<String> added = new AtomicReference<>();
      session.app().getCart().updateItemQuantity(sku, 1, "ST101", new CartRemoteClient.RequestListener() {
        @Override
        public void onSuccess(String s, int q) {
          added.set(s);
        }
      });
      AppSession.await(() -> {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        return added.get();
      });
    }
    return session.launch(PaymentsActivity.class, PaymentsIntentFactory.paymentIntent(RuntimeEnvironment.getApplication(),
        PaymentsIntentFactory.PaymentSource.PLACE_ORDER, PaymentsIntentFactory.InitiatedFrom.DELIVERY_SLOT, 1010, false, ""));
  }

  /** Clicks the row showing this text, once the list has it. */
  static void click(PaymentsActivity activity, String text) {
    View view = AppSession.await(() -> {
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      layOut(activity.getWindow().getDecorView());
      ArrayList<View> found = new ArrayList<>();
      activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
      return found.isEmpty() ? null : found.get(0);
    });
    assertTrue(view.performClick());
  }

  /** Lays the screen out tall enough for every list row to be bound. */
  static void layOut(View root) {
    forceLayout(root);
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 8000);
  }

  private static void forceLayout(View view) {
    view.forceLayout();
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        forceLayout(((android.view.ViewGroup) view).getChildAt(i));
      }
    }
  }
}
