/*
 * Shows the membership screen on the shared wallet view. It loads membership details and
 * transaction pages through FuturePayWalletRepository. Its renew flow fetches the renew price,
 * puts the renew item into the cart and opens the basket. Loading waits for the user repository's
 * privacy callback when the app is not in the foreground. Repository callbacks arrive only between
 * onStart and onStop, and onStop also cancels queued calls. A loading dialog covers the renew flow
 * from the click until the cart request answers.
 */
package future.feature.accounts.futurepayandmembership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import future.commons.fragment.BaseFragment;
import future.commons.network.model.MessageHttpError;
import future.feature.accounts.futurepayandmembership.ui.RealFuturePayWalletView;
import future.feature.accounts.network.model.FuturePayWalletResponse;
import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.accounts.network.model.MembershipTransactionResponse;
import future.feature.accounts.network.model.UserProfile;
import future.feature.cart.remote.CartRemoteClient;
import future.feature.dialog.LoadingDialog;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserStateListener;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class MembershipFragment extends BaseFragment implements FuturePayWalletRepository.FuturePayWalletListener,
        RealFuturePayWalletView.WalletActions, CartRemoteClient.RequestListener, UserStateListener {

    private RealFuturePayWalletView walletView;
    private FuturePayWalletRepository membershipRepository;
    private LoadingDialog renewDialog;
    private int pageNumber = 1;
    /**
     * Set when data is loaded and may stay null if loading never ran, which the null checks in
     * updateFullName and onMembershipDetailLoaded tolerate.
     */
    private UserProfile userProfile;
    private String fullName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wallet fragment passes true to the same factory method; this screen passes false.
        walletView = getCompositionRoot().getViewFactory().newFuturePayWalletView(container, false, this);
        renewDialog = LoadingDialog.newInstance();
        membershipRepository = getCompositionRoot().getFuturePayWalletRepository();
        loadMembership();
        return walletView.getRootView();
    }

    private void loadMembership() {
        if (getCompositionRoot().getUserRepository().isAppInForeground()) {
            loadMembershipData();
        } else {
            getCompositionRoot().getUserRepository().setStateListener(this, false);
        }
    }

    private void loadMembershipData() {
        userProfile = getCompositionRoot().getUserRepository().getProfile();
        // The balance needs the phone number, the loyalty card number and the preferred store's
        // code; the transactions use the current pageNumber and a three-month range ending today.
        membershipRepository.loadMembershipBalance(userProfile.getContactNumber(), userProfile.getCardNo(), getCompositionRoot().getUserRepository().getPreferredStore().getStoreCode());
        membershipRepository.loadMembershipTransactions(String.valueOf(pageNumber), AppUtils.getThreeMonthsAgo(), AppUtils.getTodayDashed(), userProfile.getContactNumber());
        updateFullName();
    }

    private void updateFullName() {
        if (userProfile != null) {
            // Example: first name "A" and last name "B" give "A B", which is passed to the view
            // together with the detail response.
            fullName = userProfile.getFirstName() + " " + userProfile.getLastName();
        }
    }

    @Override
    public void onMembershipDetailLoaded(MembershipDetailResponse responseData) {
        walletView.showMembershipDetails(responseData, fullName, userProfile);
        if (userProfile != null) {
            // Renew visibility comes from the profile, not from the detail response.
            walletView.setRenewVisible(userProfile.isEligibleForRenew());
        }
        walletView.hideShimmer();
    }

    @Override
    public void onMembershipBalanceError() {
        // The balance error dialog is shown whatever the fragment's state, while the transaction
        // error below is shown only when the fragment is visible and resumed.
        AppUtils.showMessageDialog(getContext(), getString(R.string.membership_balance_error));
        walletView.hideShimmer();
    }

    @Override
    public void onMembershipTransactionsLoaded(MembershipTransactionResponse responseData) {
        walletView.showMembershipHistory(responseData);
        walletView.hideShimmer();
    }

    @Override
    public void onMembershipTransactionError() {
        walletView.hideShimmer();
        if (isVisible() && isResumed()) {
            AppUtils.showMessageDialog(getContext(), getString(R.string.membership_transaction_error));
        }
    }

    @Override
    public void onBackPressed() {
        navigateUp();
    }

    @Override
    public void loadMoreTransactions() {
        walletView.setLoading(true);
        pageNumber++;
        // Requests the next page with the same kind of date range, computed again now; userProfile
        // must already have been set by loadMembershipData.
        membershipRepository.loadMembershipTransactions(String.valueOf(pageNumber), AppUtils.getThreeMonthsAgo(), AppUtils.getTodayDashed(), userProfile.getContactNumber());
        updateFullName();
    }

    @Override
    public void onRenewClick() {
        showRenewDialog();
        // The price arrives through onRenewPriceLoaded; the dialog stays up until the cart request
        // answers.
        membershipRepository.loadMembershipPrice(getCompositionRoot().getUserRepository().getPreferredStore().getStoreCode());
    }

    @Override
    public void onRenewPriceLoaded(String renewMembership, String storeCode) {
        // Adds the renew item with quantity 1 for the store the price was requested for; this
        // fragment receives the cart result through onSuccess or onError.
        getCompositionRoot().getCartRepository().updateItemQuantity(renewMembership, 1, storeCode, this);
    }

    @Override
    public void onSuccess(String storeUid, int requestId) {
        // Success and failure both close the dialog and open the basket.
        dismissRenewDialog();
        getCompositionRoot().createFlowRouter().openBasket(false, false);
    }

    @Override
    public void onError(String error, int requestId, MessageHttpError messageHttpError, Throwable throwable) {
        dismissRenewDialog();
        getCompositionRoot().createFlowRouter().openBasket(false, false);
    }

    private void showRenewDialog() {
        if (getFragmentManager() != null) {
            // Removing any fragment already held under the dialog tag keeps a second renew click
            // from stacking another dialog.
            Fragment previousFragment = getFragmentManager().findFragmentByTag("MembershipFragment");
            if (previousFragment != null) {
                getFragmentManager().beginTransaction().remove(previousFragment).commit();
            }
            getFragmentManager().beginTransaction().addToBackStack((String) null);
            renewDialog.show(getFragmentManager().beginTransaction(), "MembershipFragment");
        }
    }

    private void dismissRenewDialog() {
        // Dismissed only when visible, so a dialog that was never shown is left alone.
        if (renewDialog.isVisible()) {
            renewDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller is attached at each start, because its observer detaches itself at
        // stop.
        getCompositionRoot().getFuturePayWalletTransactionController(walletView).attachLifecycle(getLifecycle());
        membershipRepository.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Queued repository calls are cancelled and the listener removed when the screen stops.
        membershipRepository.cancelTransactions();
        membershipRepository.unregisterListener(this);
    }

    @Override
    public void onPrivacyAccepted() {
        UserRepository userRepository = getCompositionRoot().getUserRepository();
        // The cart state is updated with the membership built from the user repository before the
        // data is loaded.
        getCompositionRoot().getCartRepository().updateState(userRepository.buildMembership());
        loadMembershipData();
    }

    /**
     * The wallet callbacks belong to the shared listener interface and have no role on this
     * screen.
     */
    @Override
    public void onWalletLoaded(FuturePayWalletResponse responseData) {

    }

    @Override
    public void onWalletBalanceLoaded(ResponseData responseData) {

    }

    @Override
    public void onWalletError() {

    }

    @Override
    public void onBalanceError() {

    }

    @Override
    public void onAddMoneyClick() {

    }

    @Override
    public void onPrivacyPending() {

    }
}
