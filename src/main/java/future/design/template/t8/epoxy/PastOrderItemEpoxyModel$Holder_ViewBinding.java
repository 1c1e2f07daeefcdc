/*
 * Connects a PastOrderItemEpoxyModel.Holder to its name and variant text views by id, and unbind
 * clears them; one binding can be unbound only once.
 */
package future.design.template.t8.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class PastOrderItemEpoxyModel$Holder_ViewBinding implements Unbinder {
  private PastOrderItemEpoxyModel.Holder target;

  public PastOrderItemEpoxyModel$Holder_ViewBinding(PastOrderItemEpoxyModel.Holder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if tv_name is missing or is not an AppCompatTextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tv_variant, "field 'tvVariant'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PastOrderItemEpoxyModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeat call hits the check above.
    this.target = null;

    target.tvName = null;
    target.tvVariant = null;
  }
}
