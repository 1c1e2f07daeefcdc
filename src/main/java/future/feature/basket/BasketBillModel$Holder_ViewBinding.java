/*
 * ButterKnife-style binding for BasketBillModel.Holder. The constructor finds each view of the
 * inflated bill layout by id and assigns it to the matching holder field, and unbind clears those
 * fields again. Calls must happen in that order, and unbind may run only once per binding. The ids
 * and field names here mirror the @BindView annotations in Holder.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class BasketBillModel$Holder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    private BasketBillModel.Holder target;

    public BasketBillModel$Holder_ViewBinding(BasketBillModel.Holder target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name appears in that error message.
        target.tvItemsTotal = Utils.findRequiredViewAsType(view, R.id.tv_items_total, "field 'tvItemsTotal'", AppCompatTextView.class);
        target.offerDiscountText = Utils.findRequiredViewAsType(view, R.id.tv_discount_text, "field 'offerDiscountText'", AppCompatTextView.class);
        target.offerDiscount = Utils.findRequiredViewAsType(view, R.id.tv_discount, "field 'offerDiscount'", AppCompatTextView.class);
        target.membershipDiscountText = Utils.findRequiredViewAsType(view, R.id.tv_membership_discount_text, "field 'membershipDiscountText'", AppCompatTextView.class);
        target.membershipDiscount = Utils.findRequiredViewAsType(view, R.id.tv_membership_discount, "field 'membershipDiscount'", AppCompatTextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
        target.tvTotalSavings = Utils.findRequiredViewAsType(view, R.id.tv_total_saving_text, "field 'tvTotalSavings'", AppCompatTextView.class);
        target.tvDisclaimer = Utils.findRequiredViewAsType(view, R.id.tv_disclaimer, "field 'tvDisclaimer'", AppCompatTextView.class);
        target.tvExpandDeliveryCharge = Utils.findRequiredViewAsType(view, R.id.tv_delivery_charge_cart, "field 'tvExpandDeliveryCharge'", AppCompatTextView.class);
        target.tvExpandDelivery = Utils.findRequiredViewAsType(view, R.id.tv_delivery, "field 'tvExpandDelivery'", AppCompatTextView.class);
        target.subTotalText = Utils.findRequiredViewAsType(view, R.id.tv_sub_total_text, "field 'subTotalText'", AppCompatTextView.class);
        target.subTotal = Utils.findRequiredViewAsType(view, R.id.tv_sub_total, "field 'subTotal'", AppCompatTextView.class);
        // A ConstraintLayout Group, so its visibility also applies to every view it references.
        target.subTotalGroup = Utils.findRequiredViewAsType(view, R.id.sub_total_group, "field 'subTotalGroup'", Group.class);
        // Bound as a plain View, so no type check is made for the divider.
        target.dividerView = Utils.findRequiredView(view, R.id.view_0, "field 'dividerView'");
    }

    @Override
    public void unbind() {
        BasketBillModel.Holder target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, then every view field, so the holder no longer keeps the
        // views alive.
        this.target = null;

        target.tvItemsTotal = null;
        target.offerDiscountText = null;
        target.offerDiscount = null;
        target.membershipDiscountText = null;
        target.membershipDiscount = null;
        target.tvTotal = null;
        target.tvTotalSavings = null;
        target.tvDisclaimer = null;
        target.tvExpandDeliveryCharge = null;
        target.tvExpandDelivery = null;
        target.subTotalText = null;
        target.subTotal = null;
        target.subTotalGroup = null;
        target.dividerView = null;
    }
}
