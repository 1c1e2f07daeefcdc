/*
 * Base for chat bottom sheets that opens them fully expanded when a subclass asks and lets one
 * outside listener follow sheet state changes. The sheet behavior is set up only once the dialog
 * is shown, because the design_bottom_sheet view is looked up in the dialog's content at that
 * point. Subclasses decide the start state through shouldStartExpanded and get a lazily built
 * ChatProvider.
 */
package future.chat.plugin.common.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import future.chat.plugin.common.di.ChatProvider;
import future.chat.plugin.common.entry.ChatSession;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private ChatProvider chatProvider;
    private StateChangeListener stateListener;

    /**
     * requireActivity throws if the fragment is not attached, and the cast fails unless the host
     * is an AppCompatActivity; the provider is then kept for later calls.
     */
    protected ChatProvider getChatProvider() {
        if (chatProvider == null) {
            chatProvider = new ChatProvider(ChatSession.getInstance().getDependencies(), (AppCompatActivity) requireActivity());
        }
        return chatProvider;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Setup waits for the show event so that the bottom sheet view can be found in the dialog.
        dialog.setOnShowListener(di -> setupBehavior(dialog, di));
        return dialog;
    }

    private void setupBehavior(BottomSheetDialog dialog, DialogInterface di) {
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<?> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With collapsing skipped, a sheet being dragged down goes straight to hidden instead of
        // stopping at the collapsed height.
        bottomSheetBehavior.setSkipCollapsed(true);
        if (shouldStartExpanded()) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View view, float v) {
            }

            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // The field is read on each state change, so a listener set after the sheet is
                // shown still gets later changes; with no listener the change is dropped.
                if (BaseBottomSheetDialogFragment.this.stateListener != null) {
                    BaseBottomSheetDialogFragment.this.stateListener.onStateChanged(view, i);
                }
            }
        });
    }

    /**
     * True opens the sheet in STATE_EXPANDED; false leaves the behavior's default start state.
     */
    public abstract boolean shouldStartExpanded();

    public void setStateListener(StateChangeListener listener) {
        this.stateListener = listener;
    }

    public interface StateChangeListener {
        void onStateChanged(@NonNull View view, int state);
    }
}
