/*
 * Coordinates the become-member screen between its view, the presenter and two navigators. start
 * registers this object as a listener on both view and presenter, then asks for the benefits and
 * the SKU. Presenter callbacks fill the view or route onward, and view callbacks start payment,
 * skip membership or sign out. The stored SKU and the onboarding flag are the state the pay and
 * routing steps read, so start must run before any callback, and stop undoes its registrations.
 */
package future.feature.becomemember;

import androidx.fragment.app.FragmentManager;

import future.auth.AuthProvider;
import future.commons.factory.AppNavigator;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.becomemember.network.model.LoyaltySku;
import future.feature.becomemember.network.model.MemberBenefits;
import future.feature.becomemember.ui.BecomeMemberView;
import future.feature.becomemember.ui.RealBecomeMemberView;
import future.feature.cart.CartRepository;
import future.feature.dialog.LoadingDialog;
import future.feature.onboarding.OnBoardingNavigator;
import future.feature.userrespository.UserRepository;

import java.util.List;

/**
 * Become-member screen: shows the benefits and price, puts the membership SKU in the cart and
 * opens checkout. Opened from onboarding it routes with the onboarding navigator, else with the
 * app navigator.
 */
public class BecomeMemberController implements BecomeMemberView.BecomeMemberListener,
    BecomeMemberPresenter.Listener, RealBecomeMemberView.SignOutListener {

  private final OnBoardingNavigator onBoardingNavigator;
  private final FragmentManager fragmentManager;
  private final BecomeMemberView view;
  private final BecomeMemberPresenter presenter;
  private final UserRepository userRepository;
  private final CartRepository cartRepository;
  private final AuthProvider authProvider;
  private final AppNavigator appNavigator;
  /**
   * Created once per controller; shown while the add-to-cart request is pending and dismissed on
   * both its success and its failure.
   */
  private final LoadingDialog loadingDialog = LoadingDialog.newInstance();
  /**
   * Set by start; each routing step reads it to choose between the onboarding navigator and the
   * app navigator.
   */
  private boolean fromOnBoarding;
  /**
   * Filled by onLoyaltySkuLoaded and null until then.
   */
  private LoyaltySku loyaltySku;

  public BecomeMemberController(OnBoardingNavigator onBoardingNavigator,
      FragmentManager fragmentManager, BecomeMemberView view, BecomeMemberPresenter presenter,
      UserRepository userRepository, CartRepository cartRepository, AuthProvider authProvider,
      AppNavigator appNavigator) {
    this.onBoardingNavigator = onBoardingNavigator;
    this.fragmentManager = fragmentManager;
    this.view = view;
    this.presenter = presenter;
    this.userRepository = userRepository;
    this.cartRepository = cartRepository;
    this.authProvider = authProvider;
    this.appNavigator = appNavigator;
  }

  public void start(boolean fromOnBoarding) {
    this.fromOnBoarding = fromOnBoarding;
    view.registerListener(this);
    presenter.registerListener(this);
    presenter.fetchMemberBenefits();
    presenter.fetchLoyaltySku();
  }

  public void stop() {
    view.unregisterListener(this);
    presenter.unregisterListener(this);
  }

  /**
   * The membership SKU goes into the cart first; then checkout opens, or, without a preferred
   * store, the address is asked for, and saving it opens checkout (EditAddressFragment).
   */
  @Override
  public void onPayRequested() {
    // Pay taps that arrive before the SKU response do nothing, because there is no SKU code to
    // send yet.
    if (loyaltySku == null) {
      return;
    }
    loadingDialog.show(fragmentManager, "BecomeMemberController");
    // The store code is sent even when it is null; onMembershipAddedToCart checks it afterwards to
    // choose between the location step and checkout.
    presenter.addMembershipToCart(userRepository.getCustomerId(),
        userRepository.getPreferredStore().getStoreCode(), loyaltySku.newMembership());
  }

  @Override
  public void onNonMemberContinueRequested() {
    if (fromOnBoarding) {
      onBoardingNavigator.openMainAndFinish();
    } else {
      appNavigator.navigateBack();
    }
  }

  @Override
  public void signOut() {
    // Local user state is cleared and onboarding is opened before cart listeners are told and the
    // auth provider logs out.
    userRepository.onLoggedOut();
    appNavigator.openOnboarding();
    cartRepository.notifyCartChanged();
    authProvider.logout();
  }

  @Override
  public void onMemberBenefitsLoaded(List<MemberBenefits> memberBenefits) {
    view.showMemberBenefits(memberBenefits);
  }

  @Override
  public void onLoyaltySkuLoaded(LoyaltySku loyaltySku) {
    this.loyaltySku = loyaltySku;
    view.showPayAmount(loyaltySku.newMembershipPrice());
  }

  @Override
  public void onMembershipAddedToCart() {
    // Closes the dialog that onPayRequested showed before any navigation happens.
    dismissLoading();
    // Tells cart observers that the cart now holds the membership SKU.
    cartRepository.notifyCartChanged();
    // A null store code means no store is chosen yet, so a location screen opens with this
    // fragment's class name passed along; otherwise checkout opens. For example, from onboarding
    // with a null code, navigateToChangeLocation(false, BECOME_MEMBER, ...) runs.
    if (userRepository.getPreferredStore().getStoreCode() == null) {
      if (fromOnBoarding) {
        onBoardingNavigator.navigateToChangeLocation(false, SourceScreen.BECOME_MEMBER,
            BecomeMemberFragment.class.getName());
      } else {
        appNavigator.openChangeLocation(SourceScreen.BECOME_MEMBER, AddressState.NEW,
            BecomeMemberFragment.class.getName());
      }
    } else if (fromOnBoarding) {
      onBoardingNavigator.navigateToCheckout();
    } else {
      appNavigator.openCheckout();
    }
  }

  @Override
  public void onFailure(String message) {
    dismissLoading();
    // A null message only closes the dialog and shows nothing.
    if (message != null) {
      view.showMessage(message);
    }
  }

  private void dismissLoading() {
    // isAdded avoids dismissing a dialog that was never shown, such as when a benefits or SKU
    // fetch fails before any pay tap.
    if (loadingDialog.isAdded()) {
      loadingDialog.dismiss();
    }
  }
}
