/*
 * An Epoxy model for the basket's coupon row, whose look and tap action depend on whether the cart
 * has a coupon code. bind hands off to bindHolder, which attaches the tap listener and then fills
 * in the title, subtitle and icon for either the no-coupon state or the applied state.
 * onCouponClick reads the cart again when tapped, so it calls applyCoupon or removeCoupon to match
 * the state shown, as long as the cart has not changed since binding. The Holder's view fields are
 * filled by the generated view binding.
 */
package future.feature.basket;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.core.res.R;
import future.design.BaseHolder;
import future.feature.cart.network.model.Cart;

public abstract class CouponItemModel extends EpoxyModelWithHolder<CouponItemModel.Holder> {

    /**
     * Must be set before bind runs, because both bindHolder and the tap handler read its coupon
     * code.
     */
    @EpoxyAttribute
    Cart cart;
    /**
     * Receives the apply or remove request when the row is tapped; fixed for the life of the
     * model.
     */
    private final CouponActions listener;

    public CouponItemModel(CouponActions listener) {
        this.listener = listener;
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);
        holder.containerCoupon.setOnClickListener(this::onCouponClick);
        // An empty code means no coupon: the subtitle is hidden, the title prompts to apply a
        // coupon, and a right arrow is shown.
        if (cart.mCouponCode().isEmpty()) {
            holder.textViewCouponSubTitle.setVisibility(View.GONE);
            holder.imageViewCoupon.setImageResource(R.drawable.ic_arrow_right);
            holder.textViewCouponTitle.setText(holder.textViewCouponTitle.getContext().getString(R.string.text_apply_coupon));
            holder.textViewCouponSubTitle.setVisibility(View.GONE);
        } else {
            // The applied state puts the code into the params_applied text and the cart's discount
            // into the savings text, then shows the subtitle and a cancel icon.
            holder.textViewCouponTitle.setText(String.format(holder.textViewCouponTitle.getContext().getString(R.string.params_applied), cart.mCouponCode()));
            holder.textViewCouponSubTitle.setText(String.format(holder.textViewCouponTitle.getContext().getString(R.string.savings_with_coupon), cart.discountAmount()));
            holder.textViewCouponSubTitle.setVisibility(View.VISIBLE);
            holder.imageViewCoupon.setImageResource(R.drawable.ic_cancel);
        }
    }

    @Override
    public void bind(Holder holder) {
        this.bindHolder(holder);
    }

    /**
     * Checks the same empty-code test as bindHolder, so a tap on the no-coupon row asks to apply a
     * coupon and a tap on the applied row asks to remove it.
     */
    private void onCouponClick(View v) {
        if (cart.mCouponCode().isEmpty()) {
            listener.applyCoupon();
        } else {
            listener.removeCoupon();
        }
    }

    /**
     * Callbacks the row uses to ask for a coupon to be applied or removed.
     */
    interface CouponActions {
        void applyCoupon();

        void removeCoupon();
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.textViewCouponTitle)
        AppCompatTextView textViewCouponTitle;
        @BindView(R.id.textViewCouponSubTitle)
        AppCompatTextView textViewCouponSubTitle;
        @BindView(R.id.imageViewCoupon)
        AppCompatImageView imageViewCoupon;
        @BindView(R.id.containerCoupon)
        ConstraintLayout containerCoupon;
    }
}
