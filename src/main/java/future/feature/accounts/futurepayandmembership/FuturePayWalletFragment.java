/*
 * Shows the FuturePay wallet screen: it fetches the balance and the first page of transactions
 * through FuturePayWalletRepository and renders the results into RealFuturePayWalletView. Loading
 * starts in onCreateView when the app is in the foreground; otherwise it waits for
 * onPrivacyAccepted from the user repository. Repository results reach this fragment only while it
 * is registered, between onStart and onStop. The balance and transaction requests run
 * independently but share the progressShown flag, which decides between the error state and the
 * wallet screen. Top-ups go through the transaction controller.
 */
package future.feature.accounts.futurepayandmembership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.accounts.futurepayandmembership.ui.RealFuturePayWalletView;
import future.feature.accounts.network.model.FuturePayWalletResponse;
import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.accounts.network.model.MembershipTransactionResponse;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.userrespository.UserStateListener;
import future.feature.util.AppUtils;

public class FuturePayWalletFragment extends BaseFragment implements FuturePayWalletRepository.FuturePayWalletListener,
        RealFuturePayWalletView.WalletActions, UserStateListener {

    private RealFuturePayWalletView walletView;
    private FuturePayWalletRepository walletRepository;
    /**
     * True while the error state is on screen: the first failure sets it and shows the error, and
     * any later success clears it and switches back to the wallet screen. Example: the balance
     * fails first (flag true, error shown), then transactions arrive (flag false, wallet screen
     * shown).
     */
    private boolean progressShown;
    /**
     * 1-based page index sent as a string; loadWallet resets it, and each further page request
     * increments it first.
     */
    private int pageNumber = 1;
    private FuturePayWalletTransactionController transactionController;
    /**
     * Captured by loadWallet so that loadMoreTransactions requests later pages with the same
     * number that fetched page 1.
     */
    private String contactNumber = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        walletView = getCompositionRoot().getViewFactory().newFuturePayWalletView(container, true, this);
        transactionController = getCompositionRoot().getFuturePayWalletTransactionController(walletView);
        walletRepository = getCompositionRoot().getFuturePayWalletRepository();
        // When the app is not in the foreground nothing is requested here; onPrivacyAccepted
        // performs the first load once this listener is notified.
        if (getCompositionRoot().getUserRepository().isAppInForeground()) {
            loadWallet();
        } else {
            getCompositionRoot().getUserRepository().setStateListener(this, false);
        }
        return walletView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        walletRepository.registerListener(this);
        // The controller's observer removes itself on stop, so it is attached again on every
        // start.
        transactionController.attachLifecycle(getLifecycle());
    }

    @Override
    public void onStop() {
        super.onStop();
        walletRepository.unregisterListener(this);
    }

    private void loadWallet() {
        contactNumber = getCompositionRoot().getUserRepository().getProfile().getContactNumber();
        walletRepository.loadWalletBalance(contactNumber);
        // Paging restarts at page 1 whenever the wallet is reloaded, for example after privacy
        // acceptance.
        pageNumber = 1;
        walletRepository.loadWalletTransactions(String.valueOf(pageNumber), contactNumber, AppUtils.getAndroidId(getContext()));
        walletView.setLoading(true);
        walletView.showShimmer();
    }

    @Override
    public void onWalletLoaded(FuturePayWalletResponse schema) {
        walletView.showWalletHistory(schema);
        walletView.hideShimmer();
        if (progressShown) {
            progressShown = false;
            walletView.showWalletScreen();
        }
    }

    @Override
    public void onWalletError() {
        walletView.hideShimmer();
        // The error state is shown only once, so a failure of the other request does not redraw
        // it.
        if (!progressShown) {
            progressShown = true;
            walletView.showErrorState();
        }
    }

    @Override
    public void onWalletBalanceLoaded(ResponseData responseData) {
        // No wallet is linked any more: drop the locally held link state
        if (responseData.getLinkedwallet() == 0) {
            getCompositionRoot().getUserRepository().setFuturePayCustomer(false);
            getCompositionRoot().createFlowRouter().openHome();
            getCompositionRoot().getCartRepository().notifyCartChanged();
            getCompositionRoot().getUserRepository().setFuturePayCustomerFlag(false);
        }
        // The banner is still filled with the returned balance even after the unlink branch above
        // has opened home.
        walletView.showBanner(responseData.getAvailableBalance());
        walletView.hideShimmer();
        if (progressShown) {
            progressShown = false;
            walletView.showWalletScreen();
        }
    }

    @Override
    public void onBalanceError() {
        walletView.hideShimmer();
        if (!progressShown) {
            progressShown = true;
            walletView.showErrorState();
        }
    }

    @Override
    public void onBackPressed() {
        navigateUp();
    }

    @Override
    public void onAddMoneyClick() {
        transactionController.startTopUp();
    }

    @Override
    public void loadMoreTransactions() {
        walletView.setLoading(true);
        // Example: after the first page, pageNumber goes from 1 to 2 and "2" is sent with the same
        // contact number and device id.
        pageNumber++;
        walletRepository.loadWalletTransactions(String.valueOf(pageNumber), contactNumber, AppUtils.getAndroidId(getContext()));
    }

    @Override
    public void onPrivacyAccepted() {
        loadWallet();
    }

    /**
     * The membership callbacks belong to the shared listener interface and have no role on the
     * wallet screen.
     */
    @Override
    public void onMembershipDetailLoaded(MembershipDetailResponse responseData) {

    }

    @Override
    public void onMembershipTransactionsLoaded(MembershipTransactionResponse responseData) {

    }

    @Override
    public void onRenewPriceLoaded(String renewMembership, String storeCode) {

    }

    @Override
    public void onMembershipBalanceError() {

    }

    @Override
    public void onMembershipTransactionError() {

    }

    @Override
    public void onRenewClick() {

    }

    @Override
    public void onPrivacyPending() {

    }
}
