/*
 * Connects a PastOrderEpoxyModel.Holder to its card views. The constructor looks up five views by
 * id in source and stores them in the holder's fields, and unbind clears them again; one binding
 * can be unbound only once.
 */
package future.design.template.t8.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.design.R;

public class PastOrderEpoxyModel$Holder_ViewBinding implements Unbinder {
  private PastOrderEpoxyModel.Holder target;

  public PastOrderEpoxyModel$Holder_ViewBinding(PastOrderEpoxyModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.tvOrderPlacedOn = Utils.findRequiredViewAsType(source, R.id.tv_order_placed_on, "field 'tvOrderPlacedOn'", AppCompatTextView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'tvItemCount'", AppCompatTextView.class);
    target.tvViewItems = Utils.findRequiredViewAsType(source, R.id.tv_view_items, "field 'tvViewItems'", AppCompatTextView.class);
    target.btnAddToShoppingList = Utils.findRequiredViewAsType(source, R.id.btn_add_to_shopping_list, "field 'btnAddToShoppingList'", AppCompatButton.class);
    target.epoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'epoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    PastOrderEpoxyModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the check above and throw.
    this.target = null;

    target.tvOrderPlacedOn = null;
    target.tvItemCount = null;
    target.tvViewItems = null;
    target.btnAddToShoppingList = null;
    target.epoxyRecyclerView = null;
  }
}
