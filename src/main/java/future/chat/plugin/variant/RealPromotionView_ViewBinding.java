/*
 * Binds RealPromotionView's recycler view field to offers_recycler_view in the source view,
 * throwing if that view is missing or of another type, and clears the field on unbind.
 */
package future.chat.plugin.variant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.chat.plugin.R;

public class RealPromotionView_ViewBinding implements Unbinder {
  private RealPromotionView target;

  public RealPromotionView_ViewBinding(RealPromotionView target, View source) {
    this.target = target;

    target.promotionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.offers_recycler_view, "field 'promotionsRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RealPromotionView target = this.target;
    // The first unbind clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionsRecyclerView = null;
  }
}
