package future.commons.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import future.commons.base.BaseActivity;
import future.commons.di.ActivityComponent;

/**
 * Bottom sheet that reports the sheet's state changes to the callback set with setDialogCallback;
 * the callback also decides whether the sheet can be dragged away. The host activity must be a
 * BaseActivity.
 */
public class DismissibleBottomSheetFragment extends BottomSheetDialogFragment {

  private DialogCallback dialogCallback;

  public interface DialogCallback {
    void onStateChanged(View bottomSheet, int newState);

    boolean allowDismiss();
  }

  protected void setDialogCallback(DialogCallback dialogCallback) {
    this.dialogCallback = dialogCallback;
  }

  protected ActivityComponent getDialogComponent() {
    return ((BaseActivity) requireActivity()).getCompositionRoot();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // The sheet container exists once the dialog is shown.
    dialog.setOnShowListener(di -> {
      if (dialogCallback == null) {
        return;
      }
      FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
      BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
      behavior.setHideable(dialogCallback.allowDismiss());
      behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
          dialogCallback.onStateChanged(bottomSheet, newState);
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
      });
    });
    return dialog;
  }
}
