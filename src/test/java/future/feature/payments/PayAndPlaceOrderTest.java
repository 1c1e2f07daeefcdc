package future.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.payu.a.c.PayuSandbox;
import com.payu.a.c.e_2;

import future.AppSession;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.cart.remote.CartRemoteClient;
import future.feature.payments.payu.PayuActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    PayuSandbox.reset();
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

  @Test
  public void unpaidPayuOrderTurnsToCashOnDeliveryOnTheServer() {
    assertEquals("confirmed COD", payByNetBanking());
  }

  @Test
  public void paidPayuOrderIsPaidOnTheServer() {
    PayuSandbox.setPaid(true);
    assertEquals("confirmed NetBanking", payByNetBanking());
  }

  /**
   * Pays by net banking through the PayU page, agreeing to cash on delivery should it fail; the app
   * shows the order either way: its status and payment type as the server learnt them from PayU.
   */
  private String payByNetBanking() {
    PayuSandbox.setNetBanks(java.util.Collections.singletonList(new e_2("ICICI", "ICIB")));
    PaymentsActivity activity = openPayments("SKU1001");
    click(activity, activity.getString(R.string.text_internet_banking));
    AppSession.await(() -> {
      layOut(activity.getWindow().getDecorView());
      android.view.ViewGroup banks = activity.findViewById(R.id.netbanking_list);
      return banks == null || banks.getChildCount() == 0 ? null : banks.getChildAt(0);
    }).performClick();
    activity.findViewById(R.id.buttonPay).performClick();
    AppSession.idle();
    activity.getSupportFragmentManager().findFragmentByTag("payments_popup_tag").getView().findViewById(R.id.button_ok).performClick();
    Intent payu = AppSession.await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent;
    PayuActivity page = Robolectric.buildActivity(PayuActivity.class, payu).create().get();
    shadowOf(activity).receiveResult(payu, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    AppSession.await(() -> activity.isFinishing() ? true : null);
    assertEquals(100, shadowOf(activity).getResultCode());
    String order = shadowOf(activity).getResultIntent().getStringExtra("txnid");
    AtomicReference<String> status = new AtomicReference<>();
    session.app().getConfigApi().fetchOrderDetail("2001", order).enqueue("order", new CallbackX<OrderDetailSchema, HttpError>() {
      @Override
      public void onResponse(OrderDetailSchema response) {
        status.set(response.getResponseData().getOrderStatus() + " " + response.getResponseData().getPaymentType());
      }

      @Override
      public void onFailure(HttpError error, Throwable t) {
        status.set("error");
      }
    });
    return AppSession.await(status::get);
  }

  /** Puts the items in the basket through the app's cart, then opens payments as checkout does. */
  private PaymentsActivity openPayments(String... skus) {
    AppForeground.foreground(session);
    for (String sku : skus) {
      AtomicReference<String> added = new AtomicReference<>();
      session.app().getCart().updateItemQuantity(sku, 1, AppSession.STORE_CODE, new CartRemoteClient.RequestListener() {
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
  public static void click(PaymentsActivity activity, String text) {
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
  public static void layOut(View root) {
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
