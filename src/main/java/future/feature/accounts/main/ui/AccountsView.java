/*
 * Declares what the accounts screen shows and which user actions it reports through
 * AccountsListener.
 */
package future.feature.accounts.main.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.accounts.network.model.UserProfile;

/**
 * The accounts screen: the profile header and the rows whose clicks reach AccountsListener.
 */
public interface AccountsView extends ListenerRegistry<AccountsView.AccountsListener> {
  void onStart();

  void onStop();

  /**
   * Takes the wallet availability flag together with the profile, so the header and the wallet row
   * are bound in one call.
   */
  void bindProfile(UserProfile userProfile, boolean isFuturePayAvailable);

  void showConnectionError();

  boolean shouldShowFuturePay();

  /**
   * Lets the wallet row be switched on or off after the profile is bound.
   */
  void setFuturePayEnabled(boolean available);

  interface AccountsListener {
    void openEditProfile();

    void openMyOrders();

    void openFpWallet();

    void openMembership();

    void hideDialog();

    void openDeliveryAddress();

    void openPrimaryScreen();

    void callCustomerCare();

    void openHelpAndSupport();

    void openTermsAndConditions();

    void signOut();
  }
}
