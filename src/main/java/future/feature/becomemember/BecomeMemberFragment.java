/*
 * Hosts the become-member screen. The builder stores the onboarding flag in the fragment
 * arguments, and onCreateView reads it back, builds the view and controller through the component
 * and starts the controller. onDestroyView stops the controller before the view goes away.
 */
package future.feature.becomemember;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.becomemember.ui.BecomeMemberView;

/**
 * Become-member destination of both nav graphs; its argument tells whether onboarding opened it.
 */
public class BecomeMemberFragment extends BaseFragment {

  /**
   * Argument key written by the builder and read in onCreateView.
   */
  private static final String FROM_ON_BOARDING = "fromOnBoarding";

  private BecomeMemberController controller;

  public static class BecomeMemberBuilder {
    private boolean fromOnBoarding;

    public BecomeMemberBuilder setFromOnBoarding(boolean fromOnBoarding) {
      this.fromOnBoarding = fromOnBoarding;
      return this;
    }

    public BecomeMemberFragment build() {
      Bundle args = new Bundle();
      args.putBoolean(FROM_ON_BOARDING, fromOnBoarding);
      BecomeMemberFragment fragment = new BecomeMemberFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }

  /**
   * Returns the arguments bundle, which holds the flag under FROM_ON_BOARDING.
   */
  public Bundle toBundle() {
    return getArguments();
  }

  /**
   * OnBoardingNavigator navigates here without arguments, so no arguments means onboarding.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Arguments without the key also count as onboarding because the default is true; only an
    // explicit false selects the app flow.
    boolean fromOnBoarding =
        getArguments() == null || getArguments().getBoolean(FROM_ON_BOARDING, true);
    // The sign-out lambda reads controller only when it is called, and controller is assigned on
    // the next line.
    BecomeMemberView view = getComponent().getViewFactory()
        .createBecomeMemberView(container, () -> controller.signOut(), fromOnBoarding);
    controller = getComponent().createBecomeMemberController(getParentFragmentManager(), view);
    controller.start(fromOnBoarding);
    return view.getRootView();
  }

  @Override
  public void onDestroyView() {
    // Stopping first unregisters the controller, so later presenter callbacks no longer reach this
    // view.
    controller.stop();
    super.onDestroyView();
  }
}
