package future.feature.onboarding.masterpage;

import androidx.lifecycle.LiveData;

import future.feature.onboarding.OnBoardingNavigator;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;
import future.feature.onboarding.masterpage.ui.OnBoardingMasterView;

import java.util.List;

/**
 * First onboarding screen: shows the carousel pages from the master page call and opens the
 * mobile number or terms screen on request.
 */
public class OnBoardingMasterPresenter
    implements MasterPageRepository.MasterPageListener, OnBoardingMasterView.Listener {

  private final OnBoardingNavigator navigator;
  private final MasterPageRepository repository;
  private OnBoardingMasterView view;

  public OnBoardingMasterPresenter(OnBoardingNavigator navigator, MasterPageRepository repository,
      LiveData<Boolean> ready) {
    this.navigator = navigator;
    this.repository = repository;
  }

  public void start(OnBoardingMasterView view) {
    this.view = view;
    view.registerListener(this);
    repository.registerListener(this);
    repository.fetchMasterPage();
  }

  public void stop() {
    view.unregisterListener(this);
    repository.unregisterListener(this);
  }

  @Override
  public void onPagesLoaded(List<MasterPageSchema.ResponseData.Images> pages) {
    view.showPages(pages);
  }

  @Override
  public void onPagesFailed() {
  }

  /**
   * A user who is already logged in was routed away by OnBoardingController, so login here always
   * starts from the mobile number.
   */
  @Override
  public void onLoginRequested() {
    navigator.navigateToMobileInput();
  }

  @Override
  public void onTermsRequested() {
    navigator.navigateToTerms();
  }
}
