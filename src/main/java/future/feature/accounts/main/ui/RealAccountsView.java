/*
 * Accounts screen view: it inflates the layout, builds the list through an Epoxy controller when a
 * profile is bound, and turns each row click into a call on every registered listener. Most
 * actions require network access and are silently dropped when offline; my orders, saved addresses
 * and customer care go through regardless. bindProfile must run before setFuturePayEnabled can
 * affect the list, because the controller exists only after binding.
 */
package future.feature.accounts.main.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;

import future.commons.factory.ListenerBase;
import future.feature.accounts.main.ui.epoxy.AccountClickListener;
import future.feature.accounts.main.ui.epoxy.AccountsEpoxyController;
import future.feature.accounts.network.model.UserProfile;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class RealAccountsView extends ListenerBase<AccountsView.AccountsListener>
    implements AccountsView, AccountClickListener {

  @BindView(R.id.epoxy_recycler)
  EpoxyRecyclerView recyclerView;

  /**
   * Created anew on every bindProfile and null until the first bind, which is why
   * setFuturePayEnabled checks it.
   */
  AccountsEpoxyController epoxyController;

  private final FuturePayProvider futurePayProvider;

  /**
   * Cached from the last bound profile so that onMembershipClick can choose its branch without
   * holding on to the profile.
   */
  boolean loyalMember;

  public RealAccountsView(LayoutInflater inflater, ViewGroup container, FuturePayProvider futurePayProvider) {
    this.futurePayProvider = futurePayProvider;
    setRootView(inflater.inflate(R.layout.accounts_fragment, container, false));
  }

  @Override
  public void onStart() {

  }

  @Override
  public void bindProfile(UserProfile userProfile, boolean isFuturePayAvailable) {
    loyalMember = userProfile.isIsLoyalMember();
    // A new controller is needed per bind because the controller keeps the profile in a final
    // field and cannot be given another one.
    epoxyController = new AccountsEpoxyController(getContext(), userProfile, this);
    // The flag must be set before models are built so that the very first build already shows or
    // hides the Future Pay row.
    epoxyController.setFuturePay(isFuturePayAvailable);
    recyclerView.setControllerAndBuildModels(epoxyController);
  }

  @Override
  public void onProfileEditClick() {
    if (AppUtils.isNetworkAvailable(getContext())) {
      // Each registered listener is called in turn; with none registered, the click does nothing.
      for (AccountsListener listener : getListeners()) {
        listener.openEditProfile();
      }
    }
  }

  @Override
  public void onMyOrdersClick() {
    for (AccountsListener listener : getListeners()) {
      listener.openMyOrders();
    }
  }

  @Override
  public void onFuturePayClick() {
    if (AppUtils.isNetworkAvailable(getContext())) {
      for (AccountsListener listener : getListeners()) {
        listener.openFpWallet();
      }
    }
  }

  @Override
  public void onMembershipClick() {
    if (AppUtils.isNetworkAvailable(getContext())) {
      for (AccountsListener listener : getListeners()) {
        // loyal members open their membership, others are offered to join
        if (loyalMember) {
          listener.openMembership();
        } else {
          listener.hideDialog();
        }
      }
    }
  }

  @Override
  public void onSavedAddressClick() {
    for (AccountsListener listener : getListeners()) {
      listener.openDeliveryAddress();
    }
  }

  @Override
  public void onScanAndGoClick() {
    if (AppUtils.isNetworkAvailable(getContext())) {
      for (AccountsListener listener : getListeners()) {
        listener.openPrimaryScreen();
      }
    }
  }

  @Override
  public void onCallClick() {
    for (AccountsListener listener : getListeners()) {
      listener.callCustomerCare();
    }
  }

  @Override
  public void onHelpClick() {
    if (AppUtils.isNetworkAvailable(getContext())) {
      for (AccountsListener listener : getListeners()) {
        listener.openHelpAndSupport();
      }
    }
  }

  @Override
  public void onTermsClick() {
    if (AppUtils.isNetworkAvailable(getContext())) {
      for (AccountsListener listener : getListeners()) {
        listener.openTermsAndConditions();
      }
    }
  }

  @Override
  public void onSignOutClick() {
    if (AppUtils.isNetworkAvailable(getContext())) {
      for (AccountsListener listener : getListeners()) {
        listener.signOut();
      }
    }

  }

  @Override
  public void onStop() {

  }

  @Override
  public void showConnectionError() {
    // Shows a short snackbar on the root view; nothing is retried.
    Snackbar.make(getRootView(), getString(R.string.can_not_connect_to_store), Snackbar.LENGTH_SHORT).show();

  }

  @Override
  public boolean shouldShowFuturePay() {
    // Delegates to the provider passed at construction, so the answer can change between calls.
    return futurePayProvider.isFuturePayEnabled();
  }

  @Override
  public void setFuturePayEnabled(boolean available) {
    // Before the first bindProfile there is no controller, and the value is dropped rather than
    // stored. requestModelBuild is needed because setFuturePay only stores the flag.
    if (epoxyController != null) {
      epoxyController.setFuturePay(available);
      epoxyController.requestModelBuild();
    }
  }

  /**
   * Supplies the current Future Pay setting to shouldShowFuturePay.
   */
  public interface FuturePayProvider {
    boolean isFuturePayEnabled();
  }
}
