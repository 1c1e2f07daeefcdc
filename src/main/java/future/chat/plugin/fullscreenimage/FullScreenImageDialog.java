/*
 * Bottom-sheet dialog that shows one image full screen. newInstance stores the URL in the fragment
 * arguments under "image_url", and onCreate reads it back and registers the dialog as its own
 * sheet-state listener. onCreateView then builds the image view from the chat provider's view
 * factory. The sheet starts expanded, and dragging it to collapsed or hidden dismisses the dialog.
 */
package future.chat.plugin.fullscreenimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.chat.plugin.common.base.BaseBottomSheetDialogFragment;
import future.chat.plugin.common.base.BaseBottomSheetDialogFragment.StateChangeListener;

public class FullScreenImageDialog extends BaseBottomSheetDialogFragment implements StateChangeListener {

    private String imageUrl;

    public static FullScreenImageDialog newInstance(String imageUrl) {
        FullScreenImageDialog fullScreenImageDialog = new FullScreenImageDialog();
        Bundle bundle = new Bundle();
        // Keeping the URL in the arguments rather than only in a field lets it survive fragment
        // recreation, where the system calls the no-argument constructor.
        bundle.putString("image_url", imageUrl);
        fullScreenImageDialog.setArguments(bundle);
        return fullScreenImageDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("image_url");
        }
        setStateListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getChatProvider().createViewFactory().createFullScreenImageView(imageUrl).getRootView();
    }

    @Override
    public boolean shouldStartExpanded() {
        return true;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Close the dialog once the sheet is collapsed or hidden
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }
}
