/*
 * Bottom-sheet dialog that hosts a coupon view and routes its events. It stores the requested mode
 * and any applied coupon in its arguments, rebuilds the mode when the view is created, and
 * forwards apply or remove results to an ApplyListener set by the caller. The caller pushes
 * results back through showError and showApplied, which delegate to the view. The sheet dismisses
 * itself when it is collapsed or hidden.
 */
package future.feature.coupon.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.BaseBottomSheetDialog;
import future.commons.tooltip.Tooltip;
import future.core.ui.R;

public class CouponDialog extends BaseBottomSheetDialog implements BaseBottomSheetDialog.SheetStateListener, CouponView.CouponViewListener {

    private Tooltip tooltip;
    private CouponView couponView;
    private ApplyListener listener;

    public void setListener(ApplyListener listener) {
        this.listener = listener;
    }

    /**
     * The source is stored by its enum name so that it round-trips through the string comparison
     * in onCreateView.
     */
    public static CouponDialog newInstance(CouponSource source, String appliedCoupon) {
        Bundle bundle = new Bundle();
        bundle.putString("source", String.valueOf(source));
        bundle.putString("coupon", appliedCoupon);
        CouponDialog couponDialog = new CouponDialog();
        couponDialog.setArguments(bundle);
        return couponDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clearing these flags and asking for a visible soft-input state lets the dialog window
        // take focus and show the keyboard for the coupon field.
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        couponView = getCartScreen().createCouponView(inflater, container);
        // Registers this dialog for sheet state changes, which arrive in onStateChanged.
        setSheetListener(this);
        if (getArguments() != null) {
            // Only ENTER_COUPON is recognised; any other stored name maps to DELETE_COUPON,
            // including COUPON_APPLIED or a missing value.
            CouponSource source = getArguments().getString("source", "").equalsIgnoreCase(CouponSource.ENTER_COUPON.toString()) ? CouponSource.ENTER_COUPON : CouponSource.DELETE_COUPON;
            couponView.showState(source, getArguments().getString("coupon", ""));
        }
        return couponView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The coupon view's callbacks reach this dialog only between onStart and onStop.
        couponView.registerListener(this);
    }

    @Override
    public void onTooltipRequested(View anchor, ViewGroup parent) {
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_16);
        View content = getLayoutInflater().inflate(R.layout.tooltip_custom, null);
        // The tooltip is kept in a field so that onTooltipDismissed can close it. It is attached
        // to the tooltip_windows container inside this dialog's view.
        tooltip = new Tooltip.Builder(getActivity())
                .anchor(anchor, 3)
                .content(content)
                .style(new Tooltip.Style(padding, padding, ContextCompat.getColor(getActivity(), R.color.color_e5e5ea), 4))
                .container((ViewGroup) getView().findViewById(R.id.tooltip_windows))
                .outside(true)
                .build();
    }

    @Override
    public void onTooltipDismissed() {
        // Null until a tooltip has been requested, so a dismiss before any request does nothing.
        if (tooltip != null) {
            tooltip.dismiss();
        }
    }

    @Override
    public void onCouponApplied(String coupon) {
        if(listener != null) {
            listener.onApplyOrRemoved(coupon);
        }
    }

    @Override
    public void onCouponRemoved() {
        if(listener != null) {
            // Removal is reported as an empty coupon string through the same callback used for
            // applying.
            listener.onApplyOrRemoved("");
        }
    }

    @Override
    public void onCloseRequested() {
        if(getDialog() != null) {
            getDialog().dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the view does not call back into a stopped
        // dialog.
        couponView.unregisterListener(this);
    }

    public void showError(String errorMessage) {
        couponView.showError(errorMessage);
    }

    public void showApplied(String couponCode, String discount) {
        couponView.showApplied(couponCode, discount);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Collapsing or hiding the sheet closes the dialog instead of leaving it in that state.
        if((newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) && getDialog() != null) {
            getDialog().dismiss();
        }
    }

    public interface ApplyListener {
        void onApplyOrRemoved(String coupon);
    }


    @Override
    public boolean shouldExpandFully() {
        return false;
    }

    public enum CouponSource {
        ENTER_COUPON,
        COUPON_APPLIED,
        DELETE_COUPON
    }

}
