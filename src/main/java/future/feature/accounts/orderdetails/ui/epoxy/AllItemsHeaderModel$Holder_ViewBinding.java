/*
 * Looks up the three text views of an all-items header row inside a root view and stores them on
 * the holder, then clears them again in unbind. The constructor assigns the fields in order and
 * stops at the first id that is missing or of the wrong type. unbind may run once per binding, and
 * a later call throws.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class AllItemsHeaderModel$Holder_ViewBinding implements Unbinder {
  private AllItemsHeaderModel.Holder target;

  public AllItemsHeaderModel$Holder_ViewBinding(AllItemsHeaderModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // AppCompatTextView, and the quoted field name goes into that error message.
    target.tvAllItemsValue = Utils.findRequiredViewAsType(source, R.id.tv_all_items_value, "field 'tvAllItemsValue'", AppCompatTextView.class);
    target.tvCancelledItems = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_items, "field 'tvCancelledItems'", AppCompatTextView.class);
    target.tvCancelledItemsValue = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_items_value, "field 'tvCancelledItemsValue'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AllItemsHeaderModel.Holder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllItemsValue = null;
    target.tvCancelledItems = null;
    target.tvCancelledItemsValue = null;
  }
}
