/*
 * Coordinates the accounts screen: it answers taps from AccountsView by tracking an event and
 * navigating, and answers AccountsUseCase results by updating the user repository and the view.
 * LifeCycleObserver ties this work to the fragment lifecycle: on start it registers both listeners
 * and begins the wallet check, and on stop it tears them down. The customer-care flow spans
 * several calls. callCustomerCare records a pending action and shows a loading dialog, the use
 * case answers asynchronously, and onCustomerNumber or onCustomerCareFailed dismisses the dialog
 * and then dials or reports an error.
 */
package future.feature.accounts.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.iid.FirebaseInstanceId;

import future.commons.di.ActivityComponent;
import future.commons.factory.AppNavigator;
import future.commons.network.model.MessageHttpError;
import future.feature.accounts.AccountsTracker;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.main.ui.AccountsView;
import future.feature.cart.CartRepository;
import future.feature.dialog.LoadingDialog;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;
import future.auth.AuthProvider;
import future.notification.NotificationManager;

import in.pkd.easyday.futuregroup.R;

public class AccountsController
    implements AccountsUseCase.AccountsUseCaseListener, AccountsView.AccountsListener {

  private final LifeCycleObserver lifeCycleObserver;
  private final AccountsView view;
  private final FragmentManager fragmentManager;
  private final AuthProvider authManager;
  private final LoadingDialog dialog;
  private final AccountsTracker accountsTracker;
  private final Context context;
  private final UserRepository userRepository;
  private final AppNavigator navigator;
  private final AccountsUseCase useCase;
  private final CartRepository cartManager;
  private final NotificationManager notificationManager;
  /**
   * Action awaiting the customer-care number, compared against the call and whatsapp strings; it
   * stays empty until callCustomerCare sets it.
   */
  private String pendingAction = "";

  public AccountsController(AccountsView view, FragmentManager fragmentManager,
      ActivityComponent component) {
    this.view = view;
    this.fragmentManager = fragmentManager;
    this.navigator = component.createFlowRouter();
    this.useCase = component.createAccountsRepository();
    this.userRepository = component.getUserRepository();
    this.cartManager = component.getCartRepository();
    this.accountsTracker = component.createAccountsTracker();
    this.notificationManager = component.getNotificationManager();
    this.authManager = component.getAuthProvider();
    this.context = view.getRootView().getContext();
    lifeCycleObserver = new LifeCycleObserver();
    // One dialog instance is reused for every customer-care request and found again by its tag.
    dialog = LoadingDialog.newInstance();
  }

  @Override
  public void openEditProfile() {
    navigator.openEditProfile(FromScreen.ACCOUNT);
  }

  @Override
  public void openMyOrders() {
    trackEvent("my_order");
    navigator.openMyOrders();
  }

  @Override
  public void openFpWallet() {
    trackEvent("fp_wallet");
    navigator.openFuturePay();
  }

  @Override
  public void openMembership() {
    trackEvent("my_membership");
    navigator.openMembership();
  }

  @Override
  public void openDeliveryAddress() {
    trackEvent("saved_address");
    // A saved address id that is non-null and non-empty opens the saved list; otherwise the user
    // goes to change location in the NEW state.
    if (userRepository.getSavedAddress().getAddressId() != null && !userRepository.getSavedAddress()
        .getAddressId().isEmpty()) {
      navigator.openSavedAddresses(SourceScreen.ACCOUNT, AccountsFragment.class.getName());
    } else {
      navigator
          .openChangeLocation(SourceScreen.ACCOUNT, AddressState.NEW,
              AccountsFragment.class.getName());
    }
  }

  @Override
  public void openPrimaryScreen() {
    navigator.popToBasket();
  }

  @Override
  public void callCustomerCare() {
    trackEvent("call_customer_care");
    // When the view reports false, nothing beyond the tracking event happens, not even the dialog.
    if (view.shouldShowFuturePay()) {
      pendingAction = context.getString(R.string.call);
      // The dialog is shown before the lookup, so the synchronous failure path in
      // callIfAddressSaved can dismiss it.
      showCallDialog();
      callIfAddressSaved();
    }
  }

  @Override
  public void openHelpAndSupport() {
    trackEvent("help_and_support");
    navigator.openHelpAndSupport("");
  }

  @Override
  public void openTermsAndConditions() {
    trackEvent("terms_and_conditions");
    navigator.openTermsAndConditions();
  }

  @Override
  public void signOut() {
    // The current token is read and unregistered first; local logout, navigation to onboarding,
    // the cart notification and auth logout then follow in that order.
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    notificationManager.unregisterDeviceToken(refreshedToken);
    trackEvent("sign_out");
    userRepository.onLoggedOut();
    navigator.openOnboarding();
    cartManager.notifyCartChanged();
    authManager.logout();
  }

  @Override
  public void hideDialog() {
    navigator.openBecomeMember(false);
  }

  @Override
  public void onCustomerNumber(String customerNumber) {
    dismissDialog();
    // An empty number dismisses the dialog but neither dials nor opens WhatsApp.
    if (pendingAction.equals(context.getString(R.string.call)) && !customerNumber.isEmpty()) {
      navigator.dialPhone(customerNumber);
    } else if (pendingAction.equals(context.getString(R.string.whatsapp))
        && !customerNumber.isEmpty()) {
      navigator.openWhatsApp(
          AppUtils.withIndiaCode(customerNumber),
          context.getString(R.string.whatsapp_message));
    }
  }

  @Override
  public void onCustomerCareFailed() {
    dismissDialog();
    view.showConnectionError();
  }

  @Override
  public void onWalletLoaded(FuturePayScheme futurePayScheme) {
    userRepository.setFuturePayCustomer(true);
    view.setFuturePayEnabled(true);
  }

  @Override
  public void onWalletError(MessageHttpError errorData) {
    // Only a 418 response turns Future Pay off
    if (errorData != null && Integer.parseInt(errorData.getResponseCode()) == 418) {
      userRepository.setFuturePayCustomer(false);
      view.setFuturePayEnabled(false);
    }
  }

  private void onLifecycleCreate() {
    view.registerListener(this);
    useCase.registerListener(this);
    view.onStart();
    // With no contact number, no fetch runs and bindProfile gets false. With a number, a cached
    // true is passed now; otherwise fetchWalletBalance runs, and onWalletLoaded or onWalletError
    // updates the view later.
    boolean showFuturePayMember = false;
    String phoneNumber = userRepository.getProfile().getContactNumber();
    if (!TextUtils.isEmpty(phoneNumber)) {
      if (userRepository.isFuturePayCustomer()) {
        showFuturePayMember = true;
      } else {
        useCase.fetchWalletBalance(phoneNumber);
      }
    }
    view.bindProfile(userRepository.getProfile(), showFuturePayMember);
  }

  private void onLifecycleDestroy() {
    view.onStop();
    view.unregisterListener(this);
    // After unregistering, the use case's listener loops no longer reach this controller.
    if (useCase != null) {
      useCase.cancelRequests();
      useCase.unregisterListener(this);
    }
  }

  void attachLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifeCycleObserver);
  }

  private void showCallDialog() {
    if (fragmentManager != null) {
      String dialogTag = "AccountsController";
      Fragment prevFragment = fragmentManager.findFragmentByTag(dialogTag);
      if (null != prevFragment) {
        fragmentManager.beginTransaction().remove(prevFragment).commit();
      }
      fragmentManager.beginTransaction().addToBackStack(null);
      dialog.show(fragmentManager.beginTransaction(), dialogTag);
      // Running the transaction now makes dialog.isAdded() true before callIfAddressSaved can fail
      // synchronously and call dismissDialog.
      fragmentManager.executePendingTransactions();
    }
  }

  private void dismissDialog() {
    // Dismissed only while added, so a result arriving after the dialog has closed does nothing
    // here.
    if (dialog != null && dialog.isAdded()) {
      dialog.dismiss();
    }
  }

  private void trackEvent(String id) {
    if (null != accountsTracker) {
      accountsTracker.trackEvent(id);
    }
  }

  private void callIfAddressSaved() {
    UserSavedAddress savedAddress = userRepository.getSavedAddress();
    // Latitude and longitude must both be non-null and non-empty; if either is missing, the
    // network call is skipped and failure is reported directly.
    if (savedAddress.getLat() != null &&
        !savedAddress.getLat().isEmpty() &&
        savedAddress.getLon() != null &&
        !savedAddress.getLon().isEmpty()) {
      useCase.fetchCustomerCareNumber();
    } else {
      onCustomerCareFailed();
    }
  }

  /**
   * Adding this observer while the fragment is started replays onStart, so each attachLifecycle
   * call from AccountsFragment.onStart runs onLifecycleCreate.
   */
  class LifeCycleObserver implements DefaultLifecycleObserver {
    @Override
    public void onStart(LifecycleOwner owner) {
      onLifecycleCreate();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      onLifecycleDestroy();
      // Removing itself on stop lets the next onStart add it afresh; adding an observer that is
      // already registered would not replay the start event, so onLifecycleCreate would not run
      // again.
      owner.getLifecycle().removeObserver(lifeCycleObserver);
    }
  }
}
