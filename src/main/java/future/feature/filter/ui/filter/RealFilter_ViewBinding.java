/*
 * Looks up the toolbar, the two frames and the two buttons of the filter screen in the given view
 * by id and stores them in the RealFilter fields. A missing view or a wrong type makes the lookup
 * fail, naming the field in the message.
 */
package future.feature.filter.ui.filter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealFilter_ViewBinding implements Unbinder {
  private RealFilter target;

  public RealFilter_ViewBinding(RealFilter target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.keyFrame = Utils.findRequiredViewAsType(source, R.id.frame_key, "field 'keyFrame'", FrameLayout.class);
    target.valuesFrame = Utils.findRequiredViewAsType(source, R.id.frame_values, "field 'valuesFrame'", FrameLayout.class);
    target.clearAllButton = Utils.findRequiredViewAsType(source, R.id.clearAllBtn, "field 'clearAllButton'", AppCompatButton.class);
    target.applyButton = Utils.findRequiredViewAsType(source, R.id.applyBtn, "field 'applyButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    RealFilter target = this.target;
    // A second unbind finds the target null and throws, so bindings can be cleared only once. The
    // target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.keyFrame = null;
    target.valuesFrame = null;
    target.clearAllButton = null;
    target.applyButton = null;
  }
}
