/*
 * Runs the whole scan-and-go purchase in Robolectric through AppSession: log in, scan the store's
 * code and then a product barcode, and pay from the scan screen. No camera is used; detect() hands
 * each code straight to the processor that the scanner view set on its barcode detector, which it
 * reaches through reflection. The wallet cannot cover the cart, so the pay button starts
 * PaymentsActivity as a top-up. The test passes results back by hand with receiveResult: from
 * PayuActivity to the top-up screen, then from the top-up screen to ScanActivity. Last, it asks
 * the server's order detail how the order was paid.
 */
package future.feature.scan;

import static future.feature.payments.PayAndPlaceOrderTest.click;
import static future.feature.payments.PayAndPlaceOrderTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.payu.a.c.PayuSandbox;
import com.payu.a.c.e_2;

import future.AppSession;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.orderdetails.network.schema.OrderDetailSchema;
import future.feature.payments.AppForeground;
import future.feature.payments.PaymentsActivity;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.payu.PayuActivity;

import in.pkd.easyday.futuregroup.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * In the store, the shopper scans the store's code, then a product's barcode, and the
 * product lands in the scan-and-go cart on the server, whose total the pay button shows. The camera is not there: the
 * codes go to the scanner's detector the way its frames' detections do. The wallet holds less than
 * the cart: the pay button opens the add-money screen for the amount it lacks, and the
 * paid top-up pays the order from the wallet on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndGoTest {

  @Test
  public void scannedCartIsPaidAfterToppingUpTheShortfall() throws Exception {
    try (AppSession session = AppSession.start()) {
      // PayuSandbox is set to report the payment as paid, with one net bank to offer. The finally
      // block resets it so this state does not carry into other tests.
      PayuSandbox.setPaid(true);
      PayuSandbox.setNetBanks(Collections.singletonList(new e_2("ICICI", "ICIB")));
      AppForeground.background();
      session.login(AppSession.MEMBER_MOBILE);
      AppForeground.foreground(session);
      // Granted before ScanActivity launches; the barcodes themselves come from detect(), not from
      // frames.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
      ScanActivity activity = session.launch(ScanActivity.class, ScanActivity.createIntent(RuntimeEnvironment.getApplication()));

      // The store code sent is STORE_CODE + "||" + a store name, fed to ScanAndGoFragment's
      // private storeView.
      detect(field(fragment(activity, ScanAndGoFragment.class), "storeView"), AppSession.STORE_CODE + "||Stub Market Central");
      AppSession.idle();
      // The wait idles the looper and retries until ScanProductFragment exists, then returns its
      // productView; a null result means not ready yet.
      detect(AppSession.await(() -> {
        AppSession.idle();
        Fragment f = fragment(activity, ScanProductFragment.class);
        return f == null ? null : field(f, "productView");
      }), "8900000010016");

      // The server's scan-and-go cart: the scanned product at its member price, on the pay button.
      TextView pay = AppSession.await(() -> {
        // Each poll advances the main looper by 50 ms. The button is returned only once its text
        // shows the server's cart total for one item.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        TextView button = activity.findViewById(R.id.buttonPayFor2Items);
        return button.getText().toString().equals("Pay ₹599.00 for 1 items") ? button : null;
      });
      // Scanning alone leaves the scan screen open.
      assertFalse(activity.isFinishing());

      // The wallet's ₹250 falls ₹349 short: the pay button (live once the balance is in) opens the top-up.
      Intent topUp = AppSession.await(() -> {
        // The click is repeated inside the wait until a started activity appears. The shortfall is
        // 599.00 minus the wallet's 250, which is 349.
        pay.performClick();
        AppSession.idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
      });
      assertEquals(PaymentsIntentFactory.PaymentSource.TOP_UP, topUp.getSerializableExtra("payment_source"));
      assertEquals(PaymentsIntentFactory.InitiatedFrom.SCAN_SCREEN, topUp.getSerializableExtra("initiated_from"));
      PaymentsActivity topUpScreen = session.launch(PaymentsActivity.class, topUp);
      // Waits until the add-money field is present and prefilled, laying out the window on each
      // try.
      EditText amount = AppSession.await(() -> {
        layOut(topUpScreen.getWindow().getDecorView());
        EditText field = topUpScreen.findViewById(R.id.editTextAddMoney);
        return field == null || field.getText().length() == 0 ? null : field;
      });
      // Prefilled with exactly the shortfall, and the amount-range hint stays hidden.
      assertEquals("349.0", amount.getText().toString());
      assertFalse(topUpScreen.findViewById(R.id.amountRangeText).isShown());

      // Chooses internet banking by its label, then the first bank in the list, which is the
      // single bank set on PayuSandbox.
      click(topUpScreen, topUpScreen.getString(R.string.text_internet_banking));
      AppSession.await(() -> {
        layOut(topUpScreen.getWindow().getDecorView());
        ViewGroup banks = topUpScreen.findViewById(R.id.netbanking_list);
        return banks == null || banks.getChildCount() == 0 ? null : banks.getChildAt(0);
      }).performClick();
      AppSession.idle();
      topUpScreen.findViewById(R.id.buttonPay).performClick();
      Intent payu = AppSession.await(() -> shadowOf(topUpScreen).getNextStartedActivityForResult()).intent;
      // PayuActivity is built from the started intent, and its result code and intent go back to
      // the top-up screen.
      PayuActivity page = Robolectric.buildActivity(PayuActivity.class, payu).create().get();
      shadowOf(topUpScreen).receiveResult(payu, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
      AppSession.await(() -> topUpScreen.isFinishing() ? true : null);
      // The top-up screen finishes with result code 100, and its result intent carries the txnid
      // later used as the order id.
      assertEquals(100, shadowOf(topUpScreen).getResultCode());
      String order = shadowOf(topUpScreen).getResultIntent().getStringExtra("txnid");

      // The same result, delivered to ScanActivity, finishes it and passes the txnid on as its own
      // result.
      shadowOf(activity).receiveResult(topUp, shadowOf(topUpScreen).getResultCode(), shadowOf(topUpScreen).getResultIntent());
      assertTrue(activity.isFinishing());
      assertEquals(order, shadowOf(activity).getResultIntent().getStringExtra("txnid"));
      AtomicReference<String> placed = new AtomicReference<>();
      // Status and payment type are joined into one string for a single assertion. A failure
      // stores "error" so the wait still ends.
      session.app().getConfigApi().fetchOrderDetail(session.app().getUserRepository().getCustomerId(), order)
          .enqueue("order", new CallbackX<OrderDetailSchema, HttpError>() {
            @Override
            public void onResponse(OrderDetailSchema response) {
              placed.set(response.getResponseData().getOrderStatus() + " " + response.getResponseData().getPaymentType());
            }

            @Override
            public void onFailure(HttpError error, Throwable t) {
              placed.set("error");
            }
          });
      assertEquals("confirmed Wallet", AppSession.await(placed::get));
    } finally {
      PayuSandbox.reset();
    }
  }

  /** One frame's detections, handed to the processor the scanner view set on its detector. */
  @SuppressWarnings("unchecked")
  private static void detect(Object scannerView, String code) throws Exception {
    // Every declared field of Detector whose type is Processor is read; if there were several, the
    // last one read would win.
    Detector<Barcode> detector = (Detector<Barcode>) field(scannerView, "barcodeDetector");
    Detector.Processor<Barcode> processor = null;
    for (Field f : Detector.class.getDeclaredFields()) {
      if (f.getType() == Detector.Processor.class) {
        f.setAccessible(true);
        processor = (Detector.Processor<Barcode>) f.get(detector);
      }
    }
    // Raw and display values are both the code. The single detection sits under key 1, with empty
    // frame metadata and the detector reported as operational.
    Barcode barcode = new Barcode();
    barcode.rawValue = code;
    barcode.displayValue = code;
    SparseArray<Barcode> items = new SparseArray<>();
    items.put(1, barcode);
    processor.receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
  }

  /**
   * Returns the first fragment of the given type among the activity's support fragments, or null
   * while none exists; callers poll on that null.
   */
  private static Fragment fragment(ScanActivity activity, Class<?> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return f;
      }
    }
    return null;
  }

  private static Object field(Object owner, String name) {
    try {
      // Only fields declared on the object's own runtime class are found. A lookup or access
      // failure becomes an AssertionError that fails the test.
      Field f = owner.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(owner);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
