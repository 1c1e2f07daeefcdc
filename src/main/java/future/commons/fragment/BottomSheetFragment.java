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
 * Bottom sheet that reports the sheet's state changes and back presses to the callback given to
 * inject. The host activity must be a BaseActivity.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

  private BottomSheetCallback callback;

  public interface BottomSheetCallback {
    void onStateChanged(View bottomSheet, int newState);

    /**
     * True when the back press was handled; otherwise the dialog handles it.
     */
    boolean onBackPressed();
  }

  protected void inject(BottomSheetCallback callback) {
    this.callback = callback;
  }

  protected ActivityComponent getComponent() {
    return ((BaseActivity) requireActivity()).getCompositionRoot();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme()) {
      @Override
      public void onBackPressed() {
        if (callback == null || !callback.onBackPressed()) {
          super.onBackPressed();
        }
      }
    };
    // The sheet container exists once the dialog is shown.
    dialog.setOnShowListener(di -> {
      FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
      BottomSheetBehavior.from(sheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
          if (callback != null) {
            callback.onStateChanged(bottomSheet, newState);
          }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
      });
    });
    return dialog;
  }
}
