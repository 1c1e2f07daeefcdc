package future.commons.fragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import future.commons.base.BaseActivity;
import future.commons.di.ActivityComponent;

/**
 * Hands the screens the component of their host activity, which must be a BaseActivity, and the
 * NavController of the nav host they sit in. The screens ask for the component under several
 * names, and go back under several names.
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

  protected ActivityComponent getAppServiceLocator() {
    return getCompositionRoot();
  }

  protected ActivityComponent getControllerFactory() {
    return getCompositionRoot();
  }

  /**
   * Null when this fragment is not inside a nav host.
   */
  protected NavController getNavController() {
    try {
      return NavHostFragment.findNavController(this);
    } catch (IllegalStateException notInNavHost) {
      return null;
    }
  }

  /**
   * Goes up one destination; does nothing outside a nav host.
   */
  protected void navigateUp() {
    NavController navController = getNavController();
    if (navController != null) {
      navController.navigateUp();
    }
  }

  protected void goBack() {
    navigateUp();
  }

  protected void navigateBack() {
    navigateUp();
  }
}
