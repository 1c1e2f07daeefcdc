/*
 * Hosts the quick-buy screen. On view creation it takes the previous-purchase, user and cart
 * repositories from the app service locator and builds the view and its controller. On each start
 * it hooks the controller to the fragment lifecycle. It forwards the view's back navigation,
 * errors and load-more requests to the controller, and it reloads when user-state callbacks report
 * privacy acceptance.
 */
package future.feature.quickbuy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.cart.CartRepository;
import future.feature.quickbuy.ui.RealQuickBuyFragment;
import future.feature.quickbuy.data.PreviousBoughtRepository;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserStateListener;

public class QuickBuyFragment extends BaseFragment implements RealQuickBuyFragment.Navigator, UserStateListener {

  private QuickByController controller;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PreviousBoughtRepository previousBoughtRepository = getAppServiceLocator().getPreviousBoughtRepository();
    UserRepository userRepository = getAppServiceLocator().getUserRepository();
    CartRepository cartRepository = getAppServiceLocator().getCartRepository();
    RealQuickBuyFragment realQuickBuyFragment = getAppServiceLocator().getViewFactory().createQuickBuyView(container,getFragmentManager(), cartRepository,
        getAppServiceLocator().createBasketTracker(), getAppServiceLocator().getStoreConfig(),this);
    controller =
        getAppServiceLocator().createQuickBuyController(userRepository,previousBoughtRepository, realQuickBuyFragment, cartRepository);
    // The fragment registers for user-state callbacks only when the app is reported as not in the
    // foreground, so onPrivacyAccepted can only fire in that case.
    if (!userRepository.isAppInForeground()) {
      userRepository.setStateListener(this, false);
    }
    return realQuickBuyFragment.getRootView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // This runs on every start because the controller's observer removes itself on stop. Without
    // it, a restarted fragment would neither register its listeners nor load data again.
    controller.attachObserver(getLifecycle());
  }

  @Override
  public void onPrivacyAccepted() {
    controller.refreshCart();
    // Passing false keeps the current page rather than resetting it, and the loading dialog still
    // appears when the controller is on page 1.
    controller.loadPage(false);
  }

  @Override
  public void onPrivacyPending() {
    // No action needed.
  }

  @Override
  public void onNavigateBack() {
    requireActivity().onBackPressed();
  }

  @Override
  public void onError(String message) {
    controller.showMessage(message);
  }

  @Override
  public void onLoadMore() {
    controller.loadNextPage();
  }
}
