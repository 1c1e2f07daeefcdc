/*
 * Sets the toolbar field of a RealScanView from the source view as a required lookup and nulls it
 * on unbind. A second unbind throws because the target has already been cleared.
 */
package future.feature.scan.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealScanView_ViewBinding implements Unbinder {
  private RealScanView target;

  public RealScanView_ViewBinding(RealScanView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealScanView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
