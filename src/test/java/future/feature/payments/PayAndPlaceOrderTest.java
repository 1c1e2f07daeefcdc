/*
 * Drives checkout from MainActivity into PaymentsActivity through the CheckoutScreens and
 * AccountsScreens helpers, polling with AppSession.await until asynchronous loads appear. setUp
 * puts the process lifecycle in the background before each session starts, and tearDown resets
 * PayuSandbox so a paid flag cannot leak into the next test. The cash-on-delivery, order-merge and
 * net-banking runs all wait for PaymentsActivity to finish and read its result intent's txnid. The
 * net-banking helper then asks the config api for the order's status and payment type.
 */
package future.feature.payments;

import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.payu.a.c.PayuSandbox;

import future.AppSession;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.AccountsScreens;
import future.feature.accounts.orderdetails.OrderDetailFragment;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.checkout.CheckoutScreens;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * From the basket, a delivery type and a slot, then pay on the payments screen; the
 * server places the order and the app shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PayAndPlaceOrderTest {

  private AppSession session;

  @Before
  public void setUp() {
    // Must run before AppSession.start, so the session opens with the process already in the
    // background state.
    AppForeground.background();
    session = AppSession.start();
  }

  @After
  public void tearDown() {
    // Reset before the session closes, so a paid flag set by one test does not carry into the
    // next.
    PayuSandbox.reset();
    session.close();
  }

  @Test
  public void cashOnDeliveryPlacesTheOrder() {
    MainActivity main = CheckoutScreens.basketWithOil(MainScreen.open(session), 2);
    PaymentsActivity activity = CheckoutScreens.pickTypeAndSlot(main, R.id.home_delivery);
    click(activity, activity.getString(R.string.text_cash_on_delivery));
    activity.findViewById(R.id.buttonPay).performClick();

    // Paying is asynchronous, so await polls until the activity is finishing; returning null means
    // keep waiting.
    AppSession.await(() -> activity.isFinishing() ? true : null);
    // The test expects result code 100 when payment completes.
    assertEquals(100, shadowOf(activity).getResultCode());
    assertEquals("500001", shadowOf(activity).getResultIntent().getStringExtra("txnid"));
    // Hands the payments result back to MainActivity, after which the order detail screen is
    // expected on top.
    CheckoutScreens.returnResult(main, activity);
    assertTrue(screen(main) instanceof OrderDetailFragment);
    AppSession.await(() -> texts(screen(main).getView()).contains("Sunflower Oil 1 l") ? true : null);
  }

  /** The order just placed offers to add more items; more oil in the basket is offered to it, and the server merges it in. */
  @Test
  public void aPlacedOrderTakesTheBasketsNewItems() {
    MainActivity main = CheckoutScreens.basketWithOil(MainScreen.open(session), 2);
    PaymentsActivity first = CheckoutScreens.pickTypeAndSlot(main, R.id.home_delivery);
    click(first, first.getString(R.string.text_cash_on_delivery));
    first.findViewById(R.id.buttonPay).performClick();
    AppSession.await(() -> first.isFinishing() ? true : null);
    CheckoutScreens.returnResult(main, first);
    // Leaves the order detail, and settle lets the pending fragment work finish before the
    // accounts tab is clicked.
    main.onBackPressed();
    AccountsScreens.settle();
    // In My orders the order, not packed yet, offers to add more items, which leads home.
    AccountsScreens.click(main.findViewById(R.id.accountsFragment));
    AccountsScreens.row(main, 0);
    // Waits until the list shows the placed order's id, then clicks the text's parent view, which
    // holds that order.
    View placed = AppSession.await(() -> AccountsScreens.withText(screen(main).getView(), "Order ID: 500001"));
    AccountsScreens.click((View) placed.getParent());
    TextView addMore = AppSession.await(() -> main.findViewById(R.id.btn_reorder));
    AppSession.await(() -> "Add more items".contentEquals(addMore.getText()) ? true : null);
    AccountsScreens.click(addMore);

    // Adds one more bottle; with the two already ordered, the merged order should hold three, the
    // "3.0 item(s)" awaited at the end.
    CheckoutScreens.basketWithOil(main, 1);
    // selectDelivery returns the dialog under that tag, and its text names the order to merge
    // into.
    DialogFragment popup = CheckoutScreens.selectDelivery(main, "OrderModificationPopUp");
    assertTrue(texts(popup).contains("Add to order 500001?"));
    AccountsScreens.click(popup.getDialog().findViewById(R.id.button_order_merging));
    PaymentsActivity merge = CheckoutScreens.payments(main);
    merge.findViewById(R.id.buttonPay).performClick();
    AppSession.await(() -> merge.isFinishing() ? true : null);
    // The merge returns the first order's txnid instead of creating a new order.
    assertEquals("500001", shadowOf(merge).getResultIntent().getStringExtra("txnid"));
    CheckoutScreens.returnResult(main, merge);
    // The order holds the three bottles now.
    AppSession.await(() -> texts(screen(main).getView()).contains("3.0 item(s)") ? true : null);
  }

  @Test
  public void unpaidPayuOrderTurnsToCashOnDeliveryOnTheServer() {
    // PayuSandbox is left unpaid here, so the server should record the order as cash on delivery.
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
    MainActivity main = CheckoutScreens.basketWithOil(MainScreen.open(session), 1);
    PaymentsActivity activity = CheckoutScreens.pickTypeAndSlot(main, R.id.store_pickup);
    click(activity, activity.getString(R.string.text_internet_banking));
    // Each poll lays the screen out again before looking, so a button in a list row that is bound
    // late is still found.
    AppSession.<View>await(() -> {
      layOut(activity.getWindow().getDecorView());
      return activity.findViewById(R.id.buttonViewAllBanks);
    }).performClick();
    // Picks a bank row by its label.
    click(activity, "HDFC Bank");
    activity.findViewById(R.id.buttonPay).performClick();
    AppSession.idle();
    // Confirms the popup under payments_popup_tag, which agrees to fall back to cash on delivery.
    activity.getSupportFragmentManager().findFragmentByTag("payments_popup_tag").getView().findViewById(R.id.button_ok).performClick();
    // Robolectric does not start the next activity itself, so the intent is taken from the
    // shadow's record of startActivityForResult.
    Intent payu = AppSession.await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent;
    // Only create() runs, and the result PayuActivity has set by then is read straight away.
    PayuActivity page = Robolectric.buildActivity(PayuActivity.class, payu).create().get();
    // Feeds that result back to the payments screen as if the page had returned it.
    shadowOf(activity).receiveResult(payu, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    AppSession.await(() -> activity.isFinishing() ? true : null);
    assertEquals(100, shadowOf(activity).getResultCode());
    String order = shadowOf(activity).getResultIntent().getStringExtra("txnid");
    AtomicReference<String> status = new AtomicReference<>();
    // Asks the server directly for this order of member 2001, queued under the tag "order".
    session.app().getConfigApi().fetchOrderDetail("2001", order).enqueue("order", new CallbackX<OrderDetailSchema, HttpError>() {
      @Override
      public void onResponse(OrderDetailSchema response) {
        // Joins status and payment type with a space, for example "confirmed COD".
        status.set(response.getResponseData().getOrderStatus() + " " + response.getResponseData().getPaymentType());
      }

      @Override
      public void onFailure(HttpError error, Throwable t) {
        // A failure still sets a value, so await returns and the caller's comparison fails on
        // "error".
        status.set("error");
      }
    });
    return AppSession.await(status::get);
  }

  /** Clicks the row showing this text (or the row holding it), once the list has it. */
  public static void click(PaymentsActivity activity, String text) {
    View view = AppSession.await(() -> {
      // Each poll runs the main-looper tasks due in the next 20 ms, so posted list updates land
      // before the search.
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      layOut(activity.getWindow().getDecorView());
      ArrayList<View> found = new ArrayList<>();
      // FIND_VIEWS_WITH_TEXT matches the text content of views, and the first match is used.
      activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
      return found.isEmpty() ? null : found.get(0);
    });
    // Climbs to the nearest clickable ancestor and stops at the root, since the matched text view
    // may not take clicks itself.
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    // performClick returns true only when a click listener ran, so a view with no listener fails
    // the test.
    assertTrue(view.performClick());
  }

  /** Lays the screen out tall enough for every list row to be bound. */
  public static void layOut(View root) {
    // Marks every view in the tree dirty, so measure and layout redo children that already count
    // as laid out.
    forceLayout(root);
    // Exactly 1080 by 8000 pixels, far taller than the configured screen, so lists lay out and
    // bind rows that would sit off screen.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 8000);
  }

  private static void forceLayout(View view) {
    view.forceLayout();
    // Recurses depth first; a view that is not a ViewGroup is a leaf.
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        forceLayout(((android.view.ViewGroup) view).getChildAt(i));
      }
    }
  }
}
