/*
 * Binds the four coupon-row views of a CouponItemModel.Holder from an inflated view tree, and
 * clears them again. The constructor looks up each view by id and casts it to its widget type.
 * unbind nulls the same four holder fields and forgets the holder.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class CouponItemModel$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards, which marks the bindings as cleared.
   */
  private CouponItemModel.Holder target;

  public CouponItemModel$Holder_ViewBinding(CouponItemModel.Holder target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the expected type; the string names the field in
    // the error raised when it does not.
    target.textViewCouponTitle = Utils.findRequiredViewAsType(source, R.id.textViewCouponTitle, "field 'textViewCouponTitle'", AppCompatTextView.class);
    target.textViewCouponSubTitle = Utils.findRequiredViewAsType(source, R.id.textViewCouponSubTitle, "field 'textViewCouponSubTitle'", AppCompatTextView.class);
    target.imageViewCoupon = Utils.findRequiredViewAsType(source, R.id.imageViewCoupon, "field 'imageViewCoupon'", AppCompatImageView.class);
    target.containerCoupon = Utils.findRequiredViewAsType(source, R.id.containerCoupon, "field 'containerCoupon'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CouponItemModel.Holder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCouponTitle = null;
    target.textViewCouponSubTitle = null;
    target.imageViewCoupon = null;
    target.containerCoupon = null;
  }
}
