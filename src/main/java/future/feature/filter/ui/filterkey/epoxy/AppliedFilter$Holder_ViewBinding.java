/*
 * Binds the flow layout of an AppliedFilter holder from its item view by id, failing if the view
 * is missing or of another type. unbind clears the field and throws IllegalStateException on a
 * second call.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;

import in.pkd.easyday.futuregroup.R;

public class AppliedFilter$Holder_ViewBinding implements Unbinder {
  private AppliedFilter.Holder target;

  public AppliedFilter$Holder_ViewBinding(AppliedFilter.Holder target, View source) {
    this.target = target;

    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    AppliedFilter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
  }
}
