/*
 * Contract between the coupon dialog and its content view: the dialog pushes states and results
 * in, and the view reports user actions back through CouponViewListener.
 */
package future.feature.coupon.popup;

import android.view.View;
import android.view.ViewGroup;

import future.commons.factory.ListenerRegistry;

public interface CouponView extends ListenerRegistry<CouponView.CouponViewListener> {

    void showState(CouponDialog.CouponSource source, String appliedCoupon);

    void showError(String errorMessage);

    void showApplied(String couponCode, String discount);

    interface CouponViewListener {

        void onTooltipRequested(View anchor, ViewGroup parent);

        void onCouponApplied(String coupon);

        void onTooltipDismissed();

        void onCouponRemoved();

        void onCloseRequested();
    }
}
