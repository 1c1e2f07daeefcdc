package future.commons.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import future.commons.base.BaseActivity;
import future.commons.di.ActivityComponent;

/**
 * Dialog counterpart of BaseFragment: the host activity must be a BaseActivity.
 */
public class BaseDialogFragment extends DialogFragment {

  protected ActivityComponent getCompositionRoot() {
    return ((BaseActivity) requireActivity()).getCompositionRoot();
  }

  protected ActivityComponent getActivityComponent() {
    return getCompositionRoot();
  }

  protected ActivityComponent getComponent() {
    return getCompositionRoot();
  }

  protected ActivityComponent getControllerFactory() {
    return getCompositionRoot();
  }

  /**
   * Whether back or a tap outside may close the dialog; read once when the dialog is created.
   */
  public boolean isDismissible() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(isDismissible());
  }
}
