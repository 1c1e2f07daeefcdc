/*
 * Sets the three view fields of a RealScanStoreView from the inflated layout and nulls them again
 * on unbind. The surface view is looked up as optional and may end up null, while the scanner
 * layout and scanner bar are required lookups.
 */
package future.feature.scan.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealScanStoreView_ViewBinding implements Unbinder {
  private RealScanStoreView target;

  public RealScanStoreView_ViewBinding(RealScanStoreView target, View source) {
    this.target = target;

    target.surfaceView = Utils.findOptionalViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.qrCodeScannerLayout = Utils.findRequiredViewAsType(source, R.id.scannerLayout, "field 'qrCodeScannerLayout'", LinearLayout.class);
    target.scannerBar = Utils.findRequiredView(source, R.id.scannerBar, "field 'scannerBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RealScanStoreView target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.qrCodeScannerLayout = null;
    target.scannerBar = null;
  }
}
