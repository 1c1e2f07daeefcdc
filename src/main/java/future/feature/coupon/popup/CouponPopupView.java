/*
 * Coupon bottom-sheet content with three panels: entering a code, a success message, and a prompt
 * to confirm removal. showState picks the enter or the remove panel. The apply tap shows a
 * progress bar and hands the typed code to every registered listener; the owner then calls
 * showError or showApplied, and both hide the bar again. The info icon toggles a tooltip through
 * the listeners, tracked by tooltipShown. The apply button is hidden while the tooltip is up, and
 * otherwise it is shown only for codes longer than four characters.
 */
package future.feature.coupon.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Objects;

import future.commons.factory.ListenerBase;
import future.core.ui.R;

public class CouponPopupView extends ListenerBase<CouponView.CouponViewListener> implements CouponView {

    private ConstraintLayout enterLayout;
    private ConstraintLayout successLayout;
    private ConstraintLayout deleteLayout;
    private AppCompatEditText editText;
    private AppCompatButton applyButton;
    private AppCompatTextView headerText;
    private AppCompatTextView subHeaderText;
    private AppCompatImageView infoButton;
    private ProgressBar progressBar;
    private AppCompatTextView errorText;
    private AppCompatTextView deleteHeaderText;
    /**
     * True while a tooltip has been requested and not yet dismissed through this view's own taps.
     */
    private boolean tooltipShown;

    public CouponPopupView(LayoutInflater inflater, ViewGroup parent) {
        setRootView(inflater.inflate(R.layout.fragment_coupon_popup, parent, false));
        bindViews();
    }

    /**
     * Looks up every child once and attaches the click and text handlers. The constructor calls it
     * right after inflating, so the fields are set before any show method runs.
     */
    private void bindViews() {
        View view = getRootView();
        enterLayout = view.findViewById(R.id.layoutEnterCoupon);
        successLayout = view.findViewById(R.id.layoutSuccessCoupon);
        deleteLayout = view.findViewById(R.id.layoutDeleteCoupon);
        editText = view.findViewById(R.id.editTextEnterCoupon);
        applyButton = view.findViewById(R.id.buttonApplyCoupon);
        progressBar = view.findViewById(R.id.progressBarCoupon);
        errorText = view.findViewById(R.id.textViewError);
        headerText = view.findViewById(R.id.tv_header_coupon);
        subHeaderText = view.findViewById(R.id.tv_sub_header);
        infoButton = view.findViewById(R.id.coupon_info);
        deleteHeaderText = view.findViewById(R.id.deleteCouponHeader);
        enterLayout.setOnClickListener(v -> onEnterLayoutClicked(v));
        infoButton.setOnClickListener(v -> onInfoClicked(v));
        applyButton.setOnClickListener(v -> onApplyClicked(v));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checked after every edit, so the apply button follows the current code
                // length.
                updateApplyVisibility(s);
            }
        });
        // The Yes and No labels of the remove panel are needed only for their click handlers, so
        // they are not kept in fields.
        AppCompatTextView positive = view.findViewById(R.id.textViewYes);
        AppCompatTextView negative = view.findViewById(R.id.textViewNo);
        positive.setOnClickListener(v -> onYesClicked(v));
        negative.setOnClickListener(v -> onNoClicked(v));
    }

    private void onEnterLayoutClicked(View v) {
        // Tapping the entry panel closes any tooltip. The apply button is re-evaluated inside the
        // loop, so it updates only when at least one listener is registered.
        tooltipShown = false;
        for (CouponViewListener couponViewListener : getListeners()) {
            updateApplyVisibility(editText.getText());
            couponViewListener.onTooltipDismissed();
        }
    }

    private void onInfoClicked(View v) {
        for (CouponViewListener listener : getListeners()) {
            // A second tap on the info icon closes the tooltip and restores the apply button by
            // length. A first tap opens the tooltip only while no apply request is in progress,
            // that is, while the progress bar is gone.
            if(tooltipShown) {
                tooltipShown = false;
                updateApplyVisibility(editText.getText());
                listener.onTooltipDismissed();
            } else if(progressBar.getVisibility() == View.GONE) {
                tooltipShown = true;
                listener.onTooltipRequested(infoButton, enterLayout);
                // Hidden while the tooltip is shown; the next dismiss re-applies the length rule.
                applyButton.setVisibility(View.GONE);
            }
        }
    }

    private void onApplyClicked(View v) {
        // Stays visible until showError or showApplied hides it, and it blocks opening the tooltip
        // in the meantime.
        progressBar.setVisibility(View.VISIBLE);
        for (CouponViewListener listener : getListeners()) {
            // Sends the raw text as typed, with no trimming.
            listener.onCouponApplied(editText.getText().toString());
        }
    }

    private void onYesClicked(View v) {
        for (CouponViewListener listener : getListeners()) {
            listener.onCouponRemoved();
        }
    }

    private void onNoClicked(View v) {
        for (CouponViewListener listener : getListeners()) {
            listener.onCloseRequested();
        }
    }

    private void updateApplyVisibility(Editable s) {
        // More than four characters shows the button: "SAVE5" (5) shows it, and "SAVE" (4) hides
        // it.
        if(s.length() > 4) {
            applyButton.setVisibility(View.VISIBLE);
        } else {
            applyButton.setVisibility(View.GONE);
        }
    }

    private void showKeyboard() {
        // Skipped when there is no root view; the context is required to be non-null and fails
        // fast otherwise.
        if(getRootView() != null) {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hideKeyboard() {
        if(getRootView() != null) {
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void showError(String errorMessage) {
        progressBar.setVisibility(View.GONE);
        editText.clearFocus();
        // Hiding the keyboard is posted so that it runs after the focus change has been processed;
        // then the root view takes focus.
        editText.post(() -> clearFocusAndHide());
        errorText.setVisibility(View.VISIBLE);
        // A null message falls back to a generic error text; an empty one is shown as is.
        String text = errorMessage == null ? getString(R.string.unexpected_error) : errorMessage;
        errorText.setText(text);
    }

    private void clearFocusAndHide() {
        hideKeyboard();
        getRootView().requestFocus();
    }

    @Override
    public void showApplied(String couponCode, String discount) {
        enterLayout.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // The header inserts the coupon code into a format string, and the sub-header puts the
        // rupee symbol before the discount, so a discount of "50" shows the symbol followed by 50.
        headerText.setText(String.format(getString(R.string.yay_applied), couponCode));
        subHeaderText.setText(String.format("%s%s", getString(R.string.rupee_symbol), discount));
    }

    @Override
    public void showState(CouponDialog.CouponSource source, String appliedCoupon) {
        // Any source other than ENTER_COUPON shows the removal prompt naming appliedCoupon;
        // neither branch changes the success panel.
        if(source == CouponDialog.CouponSource.ENTER_COUPON) {
            enterLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
            editText.requestFocus();
            // The keyboard request is posted so that it runs after the panel is visible and the
            // field has focus.
            enterLayout.post(() -> showKeyboardDelayed());
        } else {
            enterLayout.setVisibility(View.GONE);
            deleteHeaderText.setText(String.format(getString(R.string.coupon_applied), appliedCoupon));
            deleteLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showKeyboardDelayed() {
        showKeyboard();
    }
}
