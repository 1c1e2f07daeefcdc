package future.commons.fragment;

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
}
