/*
 * Fills every view field of the order-status holder from a source view. The fields cover the
 * status header and delivery time, the track and close actions, and four timeline steps, each with
 * a dot image, a label, a time and a constraint Group, plus three connector lines. unbind nulls
 * the same fields, so the holder keeps no view references after the binding is released.
 * OrderStatusEpoxyController reads these fields in bind and in its click handlers, so each id must
 * exist in the layout used for that model.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class OrderStatusEpoxyController$Holder_ViewBinding implements Unbinder {
  private OrderStatusEpoxyController.Holder target;

  public OrderStatusEpoxyController$Holder_ViewBinding(OrderStatusEpoxyController.Holder target,
      View source) {
    this.target = target;

    // The header field is bound to the tv_expected_delivery_time id. The model writes either a
    // custom status header or the expected-delivery string into it.
    target.tvOrderStatusHeader = Utils.findRequiredViewAsType(source, R.id.tv_expected_delivery_time, "field 'tvOrderStatusHeader'", AppCompatTextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", AppCompatTextView.class);
    target.tvTrack = Utils.findRequiredViewAsType(source, R.id.tv_track, "field 'tvTrack'", AppCompatTextView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", AppCompatTextView.class);
    target.ivStateZero = Utils.findRequiredViewAsType(source, R.id.iv_state_zero, "field 'ivStateZero'", AppCompatImageView.class);
    target.ivStateOne = Utils.findRequiredViewAsType(source, R.id.iv_state_one, "field 'ivStateOne'", AppCompatImageView.class);
    target.ivStateTwo = Utils.findRequiredViewAsType(source, R.id.iv_state_two, "field 'ivStateTwo'", AppCompatImageView.class);
    target.ivStateThree = Utils.findRequiredViewAsType(source, R.id.iv_state_three, "field 'ivStateThree'", AppCompatImageView.class);
    // The connector lines are looked up as plain Views with no type check, since the model only
    // changes their background.
    target.viewLineOne = Utils.findRequiredView(source, R.id.view_line_one, "field 'viewLineOne'");
    target.viewLineTwo = Utils.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
    target.viewLineThree = Utils.findRequiredView(source, R.id.view_line_three, "field 'viewLineThree'");
    target.tvStateZero = Utils.findRequiredViewAsType(source, R.id.tv_state_zero, "field 'tvStateZero'", AppCompatTextView.class);
    target.tvStateOne = Utils.findRequiredViewAsType(source, R.id.tv_state_one, "field 'tvStateOne'", AppCompatTextView.class);
    target.tvStateTwo = Utils.findRequiredViewAsType(source, R.id.tv_state_two, "field 'tvStateTwo'", AppCompatTextView.class);
    target.tvStateThree = Utils.findRequiredViewAsType(source, R.id.tv_state_three, "field 'tvStateThree'", AppCompatTextView.class);
    target.tvStateZeroTime = Utils.findRequiredViewAsType(source, R.id.tv_state_zero_time, "field 'tvStateZeroTime'", AppCompatTextView.class);
    target.tvStateOneTime = Utils.findRequiredViewAsType(source, R.id.tv_state_one_time, "field 'tvStateOneTime'", AppCompatTextView.class);
    target.tvStateTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_state_two_time, "field 'tvStateTwoTime'", AppCompatTextView.class);
    target.tvStateThreeTime = Utils.findRequiredViewAsType(source, R.id.tv_state_three_time, "field 'tvStateThreeTime'", AppCompatTextView.class);
    // A ConstraintLayout Group applies its visibility to every view it references, so the model
    // shows or hides a whole timeline step with one call on these fields.
    target.groupStateZero = Utils.findRequiredViewAsType(source, R.id.group_state_zero, "field 'groupStateZero'", Group.class);
    target.groupStateOne = Utils.findRequiredViewAsType(source, R.id.group_state_one, "field 'groupStateOne'", Group.class);
    target.groupStateTwo = Utils.findRequiredViewAsType(source, R.id.group_state_two, "field 'groupStateTwo'", Group.class);
    target.groupStateThree = Utils.findRequiredViewAsType(source, R.id.group_state_three, "field 'groupStateThree'", Group.class);
  }

  @Override
  public void unbind() {
    OrderStatusEpoxyController.Holder target = this.target;
    // After the first unbind the target is null, and a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatusHeader = null;
    target.tvDeliveryTime = null;
    target.tvTrack = null;
    target.tvClose = null;
    target.ivStateZero = null;
    target.ivStateOne = null;
    target.ivStateTwo = null;
    target.ivStateThree = null;
    target.viewLineOne = null;
    target.viewLineTwo = null;
    target.viewLineThree = null;
    target.tvStateZero = null;
    target.tvStateOne = null;
    target.tvStateTwo = null;
    target.tvStateThree = null;
    target.tvStateZeroTime = null;
    target.tvStateOneTime = null;
    target.tvStateTwoTime = null;
    target.tvStateThreeTime = null;
    target.groupStateZero = null;
    target.groupStateOne = null;
    target.groupStateTwo = null;
    target.groupStateThree = null;
  }
}
