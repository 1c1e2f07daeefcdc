/*
 * Hosts the first onboarding screen, building its view with the child fragment manager so the
 * carousel pages nest inside this fragment, then starts a fresh presenter on it.
 */
package future.feature.onboarding.masterpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.onboarding.masterpage.ui.OnBoardingMasterView;

/**
 * Start destination of the onboarding graph.
 */
public class OnBoardingMasterFragment extends BaseFragment {

  private OnBoardingMasterView view;
  private OnBoardingMasterPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    view = getComponent().getViewFactory().createOnBoardingMasterView(container,
        getChildFragmentManager(), getComponent().onBoardingAnalytics());
    presenter = getComponent().createOnBoardingMasterPresenter();
    presenter.start(view);
    return view.getRootView();
  }

  @Override
  public void onDestroyView() {
    // Stopping before teardown unregisters the presenter from view and repository, so a late page
    // response skips this view.
    presenter.stop();
    super.onDestroyView();
  }
}
