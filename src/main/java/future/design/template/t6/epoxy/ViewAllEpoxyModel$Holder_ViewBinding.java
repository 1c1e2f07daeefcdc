/*
 * Finds the view-all row's container and label by ID, stores them on a ViewAllEpoxyModel.Holder,
 * and nulls them on unbind. A missing or mistyped view throws at lookup, and a second unbind
 * throws IllegalStateException.
 */
package future.design.template.t6.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class ViewAllEpoxyModel$Holder_ViewBinding implements Unbinder {
  private ViewAllEpoxyModel.Holder target;

  public ViewAllEpoxyModel$Holder_ViewBinding(ViewAllEpoxyModel.Holder target, View source) {
    this.target = target;

    target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_view_all, "field 'llViewAll'", LinearLayout.class);
    target.tvViewAll =
        Utils.findRequiredViewAsType(source, R.id.tv_view_all, "field 'tvViewAll'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllEpoxyModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llViewAll = null;
    target.tvViewAll = null;
  }
}
