package future.feature.scan;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import future.AppSession;
import future.feature.payments.AppForeground;

import in.pkd.easyday.futuregroup.R;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 34: in the store, the shopper scans the store's code, then a product's barcode, and the
 * product lands in the scan-and-go cart on the server, whose total the pay button shows. The camera is not there: the
 * codes go to the scanner's detector the way its frames' detections do.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAndGoTest {

  @Test
  public void scannedStoreThenProductFillsTheCart() throws Exception {
    try (AppSession session = AppSession.start()) {
      AppForeground.background();
      session.login(AppSession.MEMBER_MOBILE);
      AppForeground.foreground(session);
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
      ScanActivity activity = session.launch(ScanActivity.class, ScanActivity.createIntent(RuntimeEnvironment.getApplication()));

      detect(field(fragment(activity, ScanAndGoFragment.class), "storeView"), AppSession.STORE_CODE + "||Stub Market Central");
      AppSession.idle();
      detect(AppSession.await(() -> {
        AppSession.idle();
        Fragment f = fragment(activity, ScanProductFragment.class);
        return f == null ? null : field(f, "productView");
      }), "8900000010016");

      // The server's scan-and-go cart: the scanned product at its member price, on the pay button.
      AppSession.await(() -> {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        TextView pay = activity.findViewById(R.id.buttonPayFor2Items);
        return pay.getText().toString().equals("Pay ₹599.00 for 1 items") ? pay : null;
      });
      assertFalse(activity.isFinishing());
    }
  }

  /** One frame's detections, handed to the processor the scanner view set on its detector. */
  @SuppressWarnings("unchecked")
  private static void detect(Object scannerView, String code) throws Exception {
    Detector<Barcode> detector = (Detector<Barcode>) field(scannerView, "barcodeDetector");
    Detector.Processor<Barcode> processor = null;
    for (Field f : Detector.class.getDeclaredFields()) {
      if (f.getType() == Detector.Processor.class) {
        f.setAccessible(true);
        processor = (Detector.Processor<Barcode>) f.get(detector);
      }
    }
    Barcode barcode = new Barcode();
    barcode.rawValue = code;
    barcode.displayValue = code;
    SparseArray<Barcode> items = new SparseArray<>();
    items.put(1, barcode);
    processor.receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
  }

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
      Field f = owner.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(owner);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
