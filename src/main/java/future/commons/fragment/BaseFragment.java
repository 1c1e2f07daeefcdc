package future.commons.fragment;

import androidx.fragment.app.Fragment;

import future.commons.base.BaseActivity;
import future.commons.di.ActivityComponent;

/**
 * Hands the screens the component of their host activity, which must be a BaseActivity. The
 * screens ask for it under several names.
 */
public class BaseFragment extends Fragment {

  protected ActivityComponent getCompositionRoot() {
    return ((BaseActivity) requireActivity()).getCompositionRoot();
  }

  protected ActivityComponent getActivityComponent() {
    return getCompositionRoot();
  }

  protected ActivityComponent getComponent() {
    return getCompositionRoot();
  }

  protected ActivityComponent getFragmentComponent() {
    return getCompositionRoot();
  }

  protected ActivityComponent getFactoryProvider() {
    return getCompositionRoot();
  }
}
