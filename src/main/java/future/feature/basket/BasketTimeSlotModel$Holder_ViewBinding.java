/*
 * Links the header, sub-header and delivery-type icon fields of a BasketTimeSlotModel.Holder to
 * views under a header row, and sets them back to null on unbind. Each lookup fails if its id is
 * missing or the view has another type.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class BasketTimeSlotModel$Holder_ViewBinding implements Unbinder {
  private BasketTimeSlotModel.Holder target;

  public BasketTimeSlotModel$Holder_ViewBinding(BasketTimeSlotModel.Holder target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.delivery_time_header, "field 'tvHeader'", AppCompatTextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.delivery_time_sub_header, "field 'tvSubHeader'", AppCompatTextView.class);
    target.ivDeliveryType = Utils.findRequiredViewAsType(source, R.id.iv_delivery_type, "field 'ivDeliveryType'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BasketTimeSlotModel.Holder target = this.target;
    // A second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvSubHeader = null;
    target.ivDeliveryType = null;
  }
}
