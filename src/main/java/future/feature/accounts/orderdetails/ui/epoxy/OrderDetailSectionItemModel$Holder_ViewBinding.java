/*
 * Connects the OrderDetailSectionItemModel.Holder fields to views in an inflated item layout, and
 * later detaches them. The constructor looks up each view under the given root by id and stores it
 * in the matching holder field. unbind nulls those fields and the stored target, so each binding
 * object can be unbound only once.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderDetailSectionItemModel$Holder_ViewBinding implements Unbinder {
  private OrderDetailSectionItemModel.Holder target;

  public OrderDetailSectionItemModel$Holder_ViewBinding(OrderDetailSectionItemModel.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from source or
    // the view has another type, so the layout must contain all seven ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.order_sub_title, "field 'subTitle'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.order_weight, "field 'weight'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.order_qty, "field 'qty'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'price'", TextView.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.section_img, "field 'productImg'", ImageView.class);
    target.tvOffers = Utils.findRequiredViewAsType(source, R.id.tv_offers, "field 'tvOffers'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailSectionItemModel.Holder target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.weight = null;
    target.qty = null;
    target.price = null;
    target.productImg = null;
    target.tvOffers = null;
  }
}
