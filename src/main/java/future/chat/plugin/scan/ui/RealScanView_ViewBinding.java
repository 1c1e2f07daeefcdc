/*
 * Fills and clears the surfaceView field of a RealScanView. The constructor looks the view up by
 * id in the given root, and unbind drops both the field and the target, so a second unbind throws.
 */
package future.chat.plugin.scan.ui;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.chat.plugin.R;

public class RealScanView_ViewBinding implements Unbinder {
  private RealScanView target;

  public RealScanView_ViewBinding(RealScanView target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    RealScanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
  }
}
