package future.commons.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import future.commons.base.BarContainerProvider;

import java.util.function.Supplier;

/**
 * Fragment transactions inside the view supplied by BarContainerProvider. The container id is
 * read on every call, not stored.
 */
public class FragmentRouter {
  private final BarContainerProvider containerProvider;
  private final FragmentManager fragmentManager;

  public FragmentRouter(Activity activity, BarContainerProvider containerProvider, FragmentManager fragmentManager) {
    this.containerProvider = containerProvider;
    this.fragmentManager = fragmentManager;
  }

  /**
   * Replaces the fragment in the container. When clearStack is set the back stack is emptied
   * first; after the state is saved nothing is shown.
   */
  public void showFragment(Fragment fragment, boolean addToBackStack, boolean clearStack) {
    if (clearStack) {
      if (fragmentManager.isStateSaved()) {
        return;
      }
      fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    if (addToBackStack) {
      transaction.addToBackStack(null);
    }
    transaction.replace(getContainerId(), fragment, null);

    if (fragmentManager.isStateSaved()) {
      transaction.commitAllowingStateLoss();
    } else {
      transaction.commit();
    }
  }

  /**
   * Shows the fragment kept under the route tag and hides the current one. The supplier runs only
   * when no fragment carries the tag yet, so later calls reuse the same instance.
   */
  public void navigate(Supplier<Fragment> fragmentSupplier, String route) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Fragment visible = fragmentManager.getPrimaryNavigationFragment();
    if (visible != null) {
      transaction.hide(visible);
    }

    Fragment fragment = fragmentManager.findFragmentByTag(route);
    if (fragment == null) {
      fragment = fragmentSupplier.get();
      transaction.add(getContainerId(), fragment, route);
    } else {
      transaction.show(fragment);
    }
    transaction.setPrimaryNavigationFragment(fragment);
    transaction.setReorderingAllowed(true);
    transaction.commitNowAllowingStateLoss();
  }

  /**
   * The route tag of the fragment shown last by navigate, or null before the first one.
   */
  public String getCurrentRoute() {
    Fragment current = fragmentManager.getPrimaryNavigationFragment();
    return current == null ? null : current.getTag();
  }

  private int getContainerId() {
    return containerProvider.getBarContainer().getId();
  }
}
