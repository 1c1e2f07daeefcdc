/*
 * Base for bottom sheet dialog fragments that builds a CartScreenFactory lazily from the basket
 * session and sets up the sheet's behavior once the dialog is shown. Each subclass decides through
 * shouldExpandFully whether the sheet opens fully expanded, and the collapsed state is skipped
 * either way. State changes are forwarded to an optional listener.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.di.CartComponent;
import app.di.CartScreenFactory;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import future.feature.basket.BasketSession;

/**
 * Base bottom sheet dialog that provides the cart screen factory.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    private SheetStateListener sheetListener;
    private CartScreenFactory cartScreen;
    /**
     * Built on the first call and reused after that. The casts throw ClassCastException unless
     * toBasket returns a CartComponent and the context is an AppCompatActivity.
     */
    protected CartScreenFactory getCartScreen() {
        if (cartScreen == null) {
            CartComponent component = (CartComponent) BasketSession.getInstance().toBasket();
            cartScreen = new CartScreenFactory(component, (AppCompatActivity) getContext());
        }
        return cartScreen;
    }

    public abstract boolean shouldExpandFully();

    public void setSheetListener(SheetStateListener listener) {
        this.sheetListener = listener;
    }

    public interface SheetStateListener {
        void onStateChanged(@NonNull View bottomSheet, int newState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Setup waits for the show listener, when the dialog's content, including the
        // design_bottom_sheet container, is in place.
        dialog.setOnShowListener(dialogInterface -> configureSheet(dialog, dialogInterface));
        return dialog;
    }

    private void configureSheet(BottomSheetDialog dialog, DialogInterface dialogInterface) {
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        // With collapsed skipped, a downward drag from the expanded sheet hides it instead of
        // stopping at the peek height.
        behavior.setSkipCollapsed(true);
        if (shouldExpandFully()) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
                //no-op
            }

            @Override
            public void onStateChanged(@NonNull View view, int state) {
                // The listener is read at each event, so one set after the dialog is shown still
                // receives later changes.
                if (sheetListener != null) {
                    sheetListener.onStateChanged(view, state);
                }
            }
        });

    }

}
