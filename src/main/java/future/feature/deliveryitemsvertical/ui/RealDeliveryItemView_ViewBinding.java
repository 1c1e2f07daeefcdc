/*
 * Looks up the toolbar and the recycler in a source view and assigns them to the target's
 * package-private fields. The lookup fails if either id is missing or has the wrong type. unbind
 * nulls both fields and the target reference, so a second call throws IllegalStateException.
 */
package future.feature.deliveryitemsvertical.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealDeliveryItemView_ViewBinding implements Unbinder {
  private RealDeliveryItemView target;

  public RealDeliveryItemView_ViewBinding(RealDeliveryItemView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.all_item_toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RealDeliveryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
  }
}
