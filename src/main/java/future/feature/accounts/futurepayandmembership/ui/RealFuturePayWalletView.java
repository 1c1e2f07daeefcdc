/*
 * Renders either the wallet screen or the membership screen from one layout, chosen by the
 * isFuturePay flag given at construction. The hosting presenter pushes data in through the show
 * methods, and user actions flow back out through the WalletActions callbacks. Transaction pages
 * are appended to in-memory lists that persist for the life of the view. A scroll listener asks
 * the presenter for the next page once the end of the list is on screen. The loading flag and
 * totalRecords, both set when a history page arrives, gate those page requests.
 */
package future.feature.accounts.futurepayandmembership.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.facebook.shimmer.ShimmerFrameLayout;

import future.commons.factory.ListenerBase;
import future.feature.accounts.adapter.FuturePayWalletAdapter;
import future.feature.accounts.adapter.MembershipCardPagerAdapter;
import future.feature.accounts.adapter.MembershipTransactionAdapter;
import future.feature.accounts.network.model.FuturePayWalletResponse;
import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.accounts.network.model.MembershipTransactionList;
import future.feature.accounts.network.model.MembershipTransactionResponse;
import future.feature.accounts.network.model.TransactionHistoryItem;
import future.feature.accounts.network.model.UserProfile;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RealFuturePayWalletView extends ListenerBase<Object> implements FuturePayWalletContract {

    /**
     * Receiver for the user actions; supplied by the caller and final.
     */
    private final WalletActions presenter;
    @BindView(R.id.transaction_list)
    RecyclerView transactionList;
    @BindView(R.id.wallet_history_text)
    AppCompatTextView walletHistoryText;
    @BindView(R.id.add_money_btn)
    AppCompatButton addMoneyBtn;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.shimmer_card_layout)
    ShimmerFrameLayout shimmerCardLayout;
    @BindView(R.id.futurePayScreen)
    LinearLayoutCompat futurePayScreen;
    @BindView(R.id.ll_error_state)
    LinearLayout errorState;
    @BindView(R.id.membershipRewardsCarView)
    CardView membershipRewardsCardView;
    @BindView(R.id.textViewRewardTitle)
    AppCompatTextView textViewRewardTitle;
    @BindView(R.id.textViewRewardMessage)
    AppCompatTextView textViewRewardMessage;
    /**
     * Created in configureViews, but attached to the RecyclerView only when a history page is
     * shown; the scroll listener reads it either way.
     */
    private LinearLayoutManager layoutManager;
    /**
     * True until the first history page arrives, so no further page is requested before there is a
     * first one; cleared by showWalletHistory and showMembershipHistory, and set through
     * setLoading.
     */
    private boolean loading = true;
    /**
     * Accumulates every wallet page received; the shown code only adds to these lists.
     */
    private final List<TransactionHistoryItem> transactionHistoryItems = new ArrayList<>();
    private final List<MembershipTransactionList> membershipTransactions = new ArrayList<>();

    /**
     * Total record count reported by the server; the initial -1 keeps the check item count <
     * totalRecords false until a response sets it.
     */
    private int totalRecords = -1;
    /**
     * Whether a renew action is offered; in membership mode the button does nothing unless this is
     * true.
     */
    private boolean renewVisible;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (layoutManager != null) {

                // totalItemCount holds the number of attached child views, and lastVisibleItem
                // holds the adapter's full item count.
                int totalItemCount = layoutManager.getChildCount();
                int lastVisibleItem = layoutManager.getItemCount();
                int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The sum reaches the item count when the last row is on screen: for example, 10
                // items, 5 attached children and the first visible row at 5 give 5 + 5 >= 10.
                if (!loading && (totalItemCount + pastVisibleItem) >= lastVisibleItem) {

                    // Needs at least 4 items and a real first position;
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out.
                    if (lastVisibleItem >= 4 && pastVisibleItem >= 00) {
                        // With totalRecords 25 and 10 items held, another page is requested; once
                        // 25 are held, or while totalRecords is -1, none is.
                        if (lastVisibleItem < totalRecords) {
                            presenter.loadMoreTransactions();
                        }
                    }
                }
            }
        }
    };

    public RealFuturePayWalletView(LayoutInflater layoutInflater,
                                   ViewGroup viewGroup,
                                   boolean isFuturePay,
                                   WalletActions presenter) {
        // The root view is set before configureViews, which reads the bound view fields.
        setRootView(layoutInflater.inflate(R.layout.fragment_future_pay, viewGroup, false));
        this.presenter = presenter;
        configureViews(isFuturePay);
    }

    private void configureViews(boolean isFuturePay) {
        // Membership mode hides the add-money button; setRenewVisible can show it again,
        // relabelled as renew.
        if (!isFuturePay) {
            addMoneyBtn.setVisibility(View.GONE);
            walletHistoryText.setText(R.string.transaction_history);
            walletHistoryText.setPadding(0, 0, 0, 50);
            toolbar.setTitle(R.string.membership);
            membershipRewardsCardView.setVisibility(View.VISIBLE);
            membershipRewardsCardView.setPadding(0, 0, 0, 10);
        } else {
            toolbar.setTitle(R.string.future_pay_wallet);
            membershipRewardsCardView.setVisibility(View.GONE);
        }
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // The lambda captures the mode, so the same button triggers add-money or renew depending
        // on how the view was built.
        addMoneyBtn.setOnClickListener(view -> onAddMoneyClick(isFuturePay, view));
        transactionList.addOnScrollListener(scrollListener);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    private void onNavigationClick(View view) {
        presenter.onBackPressed();
    }

    private void onAddMoneyClick(boolean isFuturePay, View view) {
        // Without network the click is silently ignored; in membership mode it also does nothing
        // unless renewVisible is set.
        if (AppUtils.isNetworkAvailable(getContext())) {
            if (isFuturePay)
                presenter.onAddMoneyClick();
            else if (renewVisible)
                presenter.onRenewClick();
        }
    }

    public void showBanner(String bannerMessage) {

        // Banner-only card: no membership detail, and the trailing banner argument left empty.
        MembershipCardPagerAdapter adapter
                = new MembershipCardPagerAdapter(getRootView().getContext(), bannerMessage, null, true, "");
        viewPager.setAdapter(adapter);

    }

    /**
     * Appends one page of wallet transactions and rebinds the list.
     */
    public void showWalletHistory(FuturePayWalletResponse futurePayWalletResponse) {
        this.loading = false;

        // totalRecords arrives as text; a null or empty value keeps the previous count, and
        // non-numeric text makes Integer.parseInt throw NumberFormatException.
        if (futurePayWalletResponse.getTotalRecords() != null && !futurePayWalletResponse.getTotalRecords().isEmpty()) {
            totalRecords = Integer.parseInt(futurePayWalletResponse.getTotalRecords());
        }
        walletHistoryText.setVisibility(View.VISIBLE);

        if (futurePayWalletResponse.getTransactionHistory() != null) {
            transactionHistoryItems.addAll(futurePayWalletResponse.getTransactionHistory());


        }
        // A new adapter is built over the whole accumulated list on each page.
        FuturePayWalletAdapter walletAdapter = new FuturePayWalletAdapter(getRootView().getContext(), transactionHistoryItems);
        transactionList.setLayoutManager(layoutManager);
        transactionList.setAdapter(walletAdapter);

    }

    public void showMembershipDetails(MembershipDetailResponse membershipDetail, String bannerMessage, UserProfile userProfile) {

        //Update Reward Message
        updateRewardMessage(membershipDetail, userProfile);

        // Membership card: the detail object is supplied, and the banner message is passed as the
        // last argument instead.
        MembershipCardPagerAdapter adapter
                = new MembershipCardPagerAdapter(getRootView().getContext(), null, membershipDetail, false, bannerMessage);
        viewPager.setAdapter(adapter);
    }

    /**
     * Passing false only clears the flag; it does not hide a button already shown.
     */
    public void setRenewVisible(boolean isVisible) {
        renewVisible = isVisible;
        if (isVisible) {
            addMoneyBtn.setVisibility(View.VISIBLE);
            addMoneyBtn.setText(getString(R.string.renew_membership));
        }
    }

    private void updateRewardMessage(MembershipDetailResponse membershipDetail, UserProfile userProfile) {
        // An end date in the past, or a profile that is not a loyal member, overrides every
        // balance rule and returns early with the expired texts.
        if (AppUtils.isPastDate(userProfile.getMembershipEndDate())
                || !userProfile.isIsLoyalMember()) {

            textViewRewardTitle.setText(getString(R.string.text_membership_expired));
            textViewRewardMessage.setText(getString(R.string.text_please_renew_now));
            return;
        }

        if (userProfile.isEligibleForRenew()) {
            // Here the title is chosen by the profile's balance, but the message amount is
            // computed from the membership detail balance; both branches format the same message.
            if (userProfile.getAvailableBalance() < 5000) {
                textViewRewardTitle.setText(getString(R.string.text_membership_balance_is_low));
                textViewRewardMessage.setText(String.format(getString(R.string.saved_renew),
                        getString(R.string.rupee_symbol), AppUtils.calculateInstallment(membershipDetail.getAvailableBalance(), 10)));
            } else {
                textViewRewardTitle.setText(getString(R.string.text_membership_about_to_expire));
                textViewRewardMessage.setText(String.format(getString(R.string.saved_renew),
                        getString(R.string.rupee_symbol), AppUtils.calculateInstallment(membershipDetail.getAvailableBalance(), 10)));
            }

        } else {
            // Not eligible to renew, so the detail balance picks the text: 3000 gives the
            // low-balance title, exactly 50000 the zero-balance reward text, and 20000 the
            // saved-so-far title.
            if (membershipDetail.getAvailableBalance() < 5000) {
                textViewRewardTitle.setText(getString(R.string.text_membership_balance_is_low));
                textViewRewardMessage.setText(String.format(getString(R.string.saved_renew),
                        getString(R.string.rupee_symbol), AppUtils.calculateInstallment(membershipDetail.getAvailableBalance(), 10)));
            } else if (membershipDetail.getAvailableBalance() == 50000) {
                textViewRewardTitle.setText(getString(R.string.text_membership_zero_balance_reward_msg));
                textViewRewardMessage.setText(getString(R.string.text_start_shopping_and_saving));
            } else {
                textViewRewardTitle.setText(String.format(getString(R.string.saved_so_far),
                        getString(R.string.rupee_symbol), AppUtils.calculateInstallment(membershipDetail.getAvailableBalance(), 10)));
                textViewRewardMessage.setText(getString(R.string.text_with_your_membership));
            }
        }

    }

    public void showMembershipHistory(MembershipTransactionResponse membershipTransactionResponse) {
        this.loading = false;
        // Unlike the wallet path, the count comes straight from the response and always overwrites
        // the previous value.
        totalRecords = membershipTransactionResponse.getRecordCount();
        walletHistoryText.setVisibility(View.VISIBLE);
        this.membershipRewardsCardView.setVisibility(View.VISIBLE);

        if (membershipTransactionResponse.getTransactionList() != null) {
            membershipTransactions.addAll(membershipTransactionResponse.getTransactionList());
        }

        MembershipTransactionAdapter membershipTransactionAdapter =
                new MembershipTransactionAdapter(getRootView().getContext(), membershipTransactions);
        transactionList.setLayoutManager(layoutManager);
        transactionList.setAdapter(membershipTransactionAdapter);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showShimmer() {
        this.shimmerCardLayout.setVisibility(View.VISIBLE);
    }

    public void hideShimmer() {
        this.shimmerCardLayout.setVisibility(View.GONE);
    }

    /**
     * showErrorState and showWalletScreen toggle the same two containers in opposite directions.
     */
    public void showErrorState() {
        futurePayScreen.setVisibility(View.GONE);
        errorState.setVisibility(View.VISIBLE);
    }

    public void showWalletScreen() {
        futurePayScreen.setVisibility(View.VISIBLE);
        errorState.setVisibility(View.GONE);
    }

    /**
     * Callbacks the view makes into its presenter; the scroll listener drives
     * loadMoreTransactions, and onRenewClick fires only in membership mode with renew enabled.
     */
    public interface WalletActions {

        void onBackPressed();

        void onAddMoneyClick();

        void loadMoreTransactions();

        void onRenewClick();
    }
}
