/*
 * Fills the flow holder's title and flow layout fields by resource id from a source view, and
 * clears them on unbind. Required-view lookup fails when a view is missing or has the wrong type.
 */
package future.feature.home.ui.homeepoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;

import in.pkd.easyday.futuregroup.R;

public class FlowContainer$Holder_ViewBinding implements Unbinder {
  private FlowContainer.Holder target;

  public FlowContainer$Holder_ViewBinding(FlowContainer.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.flow_title, "field 'title'", AppCompatTextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_container, "field 'flowLayout'", FlowLayout.class);
  }

  @Override 
  public void unbind() {
    FlowContainer.Holder target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.flowLayout = null;
  }
}
