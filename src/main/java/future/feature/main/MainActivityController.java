/*
 * Drives the main screen across the activity lifecycle through an inner observer: on create it
 * takes the cart for onboarded users, checks for a forced upgrade and asks remote config about
 * maintenance; on start it attaches listeners and may open onboarding; on stop it detaches them.
 * The activity calls it back to open order details, pop to the basket and log update events. Cart
 * errors it receives as a listener are shown as view messages.
 */
package future.feature.main;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.analytics.EventTrackerImpl;
import future.commons.di.ActivityComponent;
import future.commons.network.model.MessageHttpError;
import future.commons.factory.AppNavigator;
import future.feature.cart.CartRepository;
import future.feature.forceupgrade.ForceUpgradeManager;
import future.feature.main.view.MainView;
import future.feature.maintenance.config.MaintenanceRemoteConfig;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

public class MainActivityController implements CartRepository.CartErrorListener {

  private final MainView view;

  private final ActivityComponent activityComponent;

  private final AppNavigator navigator;

  private final UserRepository userRepository;

  private final ForceUpgradeManager upgradeManager;

  private final EventTrackerImpl analyticsTracker;

  private final LifeCycleObserver lifeCycleObserver;

  /**
   * Stays null when the user was not onboarded at lifecycle create; every cart use checks for
   * null.
   */
  private CartRepository cart;

  public MainActivityController(final MainView view, final ActivityComponent activityComponent) {
    this.view = view;
    this.activityComponent = activityComponent;
    this.navigator = activityComponent.createFlowRouter();
    this.userRepository = activityComponent.getUserRepository();
    this.upgradeManager = activityComponent.getForceUpgradeManager();
    this.analyticsTracker = new EventTrackerImpl(view.getRootView().getContext());
    this.lifeCycleObserver = new LifeCycleObserver();
  }

  private void loadCart() {
    // Checked once per create, so a user who finishes onboarding later keeps a null cart in this
    // controller.
    if (userRepository.isOnboarded()) {
      cart = activityComponent.getCartRepository();
    }
  }

  private void attachListeners() {
    view.registerListener(this);
    // Runs on every start, so onboarding opens again each time the screen starts while the user is
    // still not onboarded.
    if (!userRepository.isOnboarded()) {
      navigator.openOnboarding();
    }
    if (cart != null) {
      cart.addErrorListener(this);
      // The error listener is added before the reset, so errors raised by the reset reach onError.
      cart.reset();
    }
  }

  private void detachListeners() {
    // Mirrors attachListeners so each start and stop cycle leaves no registration behind.
    view.unregisterListener(this);
    if (cart != null) {
      cart.removeErrorListener(this);
    }
  }

  void registerLifecycleObserver(Lifecycle lifecycle) {
    lifecycle.addObserver(lifeCycleObserver);
  }

  void openScreen(String txtId) {
    if (cart != null)
      cart.clear();
    navigator.openOrderDetailsFromCheckout(txtId);
  }

  void trackEvent(final String event) {
    final Bundle bundle = new Bundle();
    // Every event carries the upgrade manager's update version under app_version.
    bundle.putString("app_version", upgradeManager.getUpdateVersion());
    analyticsTracker.logEventWithParams(event, bundle);
  }

  void refresh() {
    navigator.popToBasket();
  }

  @Override
  public void onError(MessageHttpError messageHttpError) {
    // A null error shows nothing; otherwise its response message appears through the view.
    if (messageHttpError != null) {
      view.showMessage(messageHttpError.getResponseMessage());
    }
  }

  class LifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onCreate(LifecycleOwner owner) {
      loadCart();
      // Network availability is sampled once, at create, and passed to the upgrade check.
      upgradeManager.checkForceUpgrade(AppUtils.isNetworkAvailable(view.getRootView().getContext()),
          activityComponent.getConfigApi());
      // The maintenance screen opens while remote config serves maintenance; it closes itself.
      MaintenanceRemoteConfig maintenance = activityComponent.createMaintenanceRemoteConfig();
      maintenance.registerListener(isMaintenanceOn -> {
        if (isMaintenanceOn) navigator.openMaintenance();
      });
      // The listener is registered before fetch, so a result delivered during fetch still reaches
      // it.
      maintenance.fetch();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
      attachListeners();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      detachListeners();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
      owner.getLifecycle().removeObserver(lifeCycleObserver);
    }
  }
}
