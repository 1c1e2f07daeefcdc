/*
 * Drives the basket screen. It shows cart rows through an Epoxy controller, a bill-total panel, an
 * empty-cart panel and tabbed product suggestions in a ViewPager. User actions are forwarded to
 * every registered BasketPresenter. The presenter feeds state in through showCart (membership),
 * showDialog (store mode) and showBaskets (cart). Checkout and showBaskets dereference membership
 * and storeType, so those setters must run before the cart is shown or checkout is tapped.
 * Checkout chooses between going straight to payment, a renewal dialog and a custom snackbar. The
 * choice depends on membership flags, the cart's loyalty balance and final price, and stored
 * renewal preferences. The confirmed and renewPending flags carry those choices across later taps.
 */
package future.feature.basket.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import future.app.res.R;
import future.commons.factory.ListenerBase;
import future.feature.basket.AnalyticsTracker;
import future.feature.basket.BasketController;
import future.feature.basket.BasketEpoxyController;
import future.feature.basket.BasketSession;
import future.feature.basket.DeliveryType;
import future.feature.basket.DidYouForgetFragment;
import future.commons.adapter.TabPagerAdapter;
import future.feature.cart.CartSummary;
import future.feature.cart.util.CartPriceCalculator;
import future.feature.cart.network.model.BasketModel;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartItem;
import future.feature.connectivity.NetworkUtils;
import future.feature.util.AppUtils;

import app.cart.CartPreferences;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class RealBasketView extends ListenerBase<BasketView.BasketPresenter> implements BasketEpoxyController.BasketActionListener, BasketView {

    private EpoxyRecyclerView recyclerView;
    private ConstraintLayout billTotalLayout;
    private AppCompatTextView payTextView;
    private AppCompatTextView savingView;
    private AppCompatTextView savingTextView;
    private AppCompatTextView originalPriceView;
    private AppCompatTextView selectDeliveryButton;
    private RelativeLayout emptyCartLayout;

    /**
     * Taken from the "normalItem" entry in showBaskets; read by checkout, bindCart and
     * showMessage.
     */
    private Cart cart;
    /**
     * Flipped on every onLoyalMemberChanged call.
     */
    private transient boolean toggled;
    private BasketEpoxyController epoxyController;

    private final Boolean loyalMember;

    /**
     * Holds the caller's map itself, so removing "normalItem" in hideEmptyState also changes the
     * presenter's map.
     */
    private ConcurrentHashMap<String, BasketModel> basketModels;
    private final String customerId;
    /**
     * Set by showMembershipDialog and setLoading. When true, the snackbar action goes on to
     * onSelectionChanged instead of marking a renewal as pending.
     */
    private boolean confirmed;
    private Snackbar snackbar;
    /**
     * Once set by the snackbar action, the next promptRenewal skips the dialog and goes to
     * payment.
     */
    private boolean renewPending;
    private final AnalyticsTracker tracker;
    /**
     * Null until showCart runs, and read without a null check by checkout and showBaskets.
     */
    private CartSummary membership;
    private final CartPreferences prefs;
    private final FragmentManager fragmentManager;
    TabPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private NestedScrollView scrollView;
    /**
     * Set only through showDialog; passed to setView on payment and compared in showBaskets.
     */
    private BasketSession.Mode storeType;
    /**
     * Stays a single space when the constructor receives null.
     */
    private String sourceName = " ";
    private final String storeCode;


    public RealBasketView(LayoutInflater inflater, ViewGroup rootView, AnalyticsTracker tracker, String sourceName, String storeCode, boolean loyalMember, String customerId, CartPreferences prefs, FragmentManager fragmentManager) {
        this.tracker = tracker;
        this.storeCode = storeCode;
        this.loyalMember = loyalMember;
        if(sourceName!=null){ this.sourceName = sourceName;}
        this.customerId = customerId;
        this.prefs = prefs;
        this.fragmentManager = fragmentManager;
        this.toggled = false;

        View view = inflater.inflate(R.layout.fragment_basket_list, rootView, false);
        setRootView(view);
        initViews();
    }

    private void initViews() {
        View rootView = getRootView();
        recyclerView = rootView.findViewById(R.id.epoxy_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        epoxyController = new BasketEpoxyController(this, loyalMember, customerId, tracker);
        recyclerView.setController(epoxyController);
        scrollView = rootView.findViewById(R.id.nestedScrollView);
        tabLayout = rootView.findViewById(R.id.tabs_product_list);
        viewPager = rootView.findViewById(R.id.viewpager_product_list);
        billTotalLayout = rootView.findViewById(R.id.cl_bill_total);
        payTextView = rootView.findViewById(R.id.tv_to_pay);
        savingView = rootView.findViewById(R.id.tv_total_saving);
        savingTextView = rootView.findViewById(R.id.tv_total_saving_text);
        originalPriceView = rootView.findViewById(R.id.tv_price_original);
        selectDeliveryButton = rootView.findViewById(R.id.btn_select_delivery);
        AppCompatButton shopPreviousOrder = rootView.findViewById(R.id.btn_shop_from_previous_order);

        emptyCartLayout = rootView.findViewById(R.id.ll_empty_cart);

        // Checkout, reorder and tap-the-total are the three actions wired on the fixed panels; row
        // actions arrive through the Epoxy callbacks below.
        selectDeliveryButton.setOnClickListener(view -> onCheckoutClicked(view));
        shopPreviousOrder.setOnClickListener(view -> onShopPreviousOrderClicked(view));
        billTotalLayout.setOnClickListener(view -> onScrollToBottomClicked(view));

        Toolbar tool_bar = rootView.findViewById(R.id.tool_bar);
        tool_bar.setTitle(tool_bar.getContext().getString(R.string.my_basket));
        tool_bar.setNavigationIcon(R.drawable.svg_back);
        tool_bar.setNavigationOnClickListener(view -> onBackClicked(view));


    }

    /**
     * The membership path runs when membership is off, when the cart reports a loyalty balance, or
     * when the membership_disabled resource is true. Only an enabled membership with no balance
     * and the resource false goes straight to payment.
     */
    private void onCheckoutClicked(View view) {
        if (NetworkUtils.isNetworkConnected(getContext())) {
            if (!membership.isEnabled() || cart.loyaltyBalance() != null || getRootView().getResources().getBoolean(R.bool.membership_disabled)) {
                // The balance string is parsed as the savings to compare against, and a missing
                // balance counts as 0.
                double membershipSavings = parsePrice(cart.loyaltyBalance() != null ? cart.loyaltyBalance() : "0.0");
                proceedWithCheckout(membershipSavings, getRootView().getResources().getBoolean(R.bool.membership_disabled));
            } else {
                proceedToPayment();
            }
        } else {
            NetworkUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    private void onShopPreviousOrderClicked(View view) {
        // The connectivity check runs inside the loop, so when offline the toast is shown once per
        // registered listener.
        for (BasketView.BasketPresenter listener : getListeners()) {
            if (NetworkUtils.isNetworkConnected(getContext())) {
                listener.onRefresh();
            } else {
                NetworkUtils.showToast(getContext(), getString(R.string.no_internet_connection));
            }
        }
    }

    private void onScrollToBottomClicked(View view) {
        if (recyclerView.getAdapter() != null) {
            // Looks up the holder of the last adapter row and scrolls the outer NestedScrollView
            // to that row's top.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition((recyclerView.getAdapter()).getItemCount() - 1);
            scrollView.smoothScrollTo(0, holder.itemView.getTop());
        }
    }

    private void onBackClicked(View view) {

        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.onViewReady();
        }
    }

    /**
     * Example: membership visible, label not past, final price "1,250.00" and savings 200 gives
     * 1250 > 200, so promptRenewal(200) runs. The same price with savings 1500 goes straight to
     * payment.
     */
    private void proceedWithCheckout(double membershipSavings, boolean isMembershipDisabled) {
        if (isMembershipDisabled) {
            proceedToPayment();
        } else if (membership.isVisible()) {
            // The membership label is treated as a date; once it is past, the snackbar is offered
            // instead of the dialog.
            if (AppUtils.isPastDate(membership.getLabel())) {
                showMembershipDialog(getString(R.string.renew_membership_3));
            } else if (parsePrice(cart.finalCartPrice()) > membershipSavings) {
                promptRenewal(membershipSavings);
            } else {
                proceedToPayment();
            }
        } else if (membership.isEnabled() && parsePrice(cart.finalCartPrice()) > membershipSavings) {
            promptRenewal(membershipSavings);
        } else {
            proceedToPayment();
        }
    }

    /**
     * All commas are removed, so every grouping separator is handled. "1,234.50" parses to 1234.5
     * and "1,23,456.00" to 123456.0.
     */
    private double parsePrice(String finalCartPrice) {
        return Double.parseDouble(finalCartPrice.replace(",", ""));
    }

    /**
     * A member SKU already in the cart skips the prompt. Otherwise confirmed is set so that the
     * snackbar action continues to onSelectionChanged.
     */
    private void showMembershipDialog(String label) {
        if (cart != null && cart.memberSkuInCart()) {
            proceedToPayment();
        } else {
            confirmed = true;
            showSnackbar(label);
        }
    }

    /**
     * A pending renewal goes straight to payment. With no cart, nothing happens at all.
     */
    private void promptRenewal(double price) {
        if (renewPending) {
            proceedToPayment();
        } else if (cart != null) {
            // Example: total "1,500.00" and price 200 gives 1300.0, formatted as "1300.00" in the
            // device locale and inserted twice into the message.
            String str = String.format(Locale.getDefault(), "%.2f", Double.parseDouble(cart.totalCartPrice().replace(",", "")) - price);
            // The dialog appears only when membership is on, no member SKU is in the cart, and
            // either no date is stored or CartPriceCalculator reports that the renewal days have
            // passed.
            if (membership.isEnabled() && !cart.memberSkuInCart() && (prefs.getDate() == null || CartPriceCalculator.isRenewalDue(prefs.getRenewalDays(), prefs.getDate()))) {
                showRenewDialog(getContext(), String.format(getString(R.string.renew_membership_2), str, str), (dialog, which) -> onRenewDialogClick(dialog, which));
            } else {
                proceedToPayment();
            }
        }
    }

    private void onRenewDialogClick(DialogInterface dialog, int which) {
        // Renewing asks the presenters to change selection and does not proceed to payment.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            for (BasketView.BasketPresenter listener : getListeners()) {
                listener.onSelectionChanged(false, true);
            }
            dialog.dismiss();
        } else {
            // Any button other than positive stores today's date, so the prompt waits the renewal days.
            prefs.setDate(AppUtils.getTodayDashed());
            proceedToPayment();
            dialog.dismiss();
        }
    }

    /**
     * The same listener serves both buttons, so the callback tells them apart by the button code.
     */
    public static void showRenewDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Renew Now", listener);
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", listener);
        alertDialog.show();
    }

    private void showSnackbar(String label) {

        // Created with empty text; the default content is then replaced by a custom layout with a
        // transparent background and zero padding.
        snackbar = Snackbar.make(getRootView().findViewById(R.id.basket_view), "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(getContext().getResources().getColor(R.color.color_transparent));
        snackbarLayout.setPadding(0, 0, 0, 0);
        View snackView = LayoutInflater.from(getContext()).inflate(R.layout.layout_snackbar, null);
        // The bottom margin equals the bill panel's current height, so the bar sits above that
        // panel.
        if (snackView.getLayoutParams() == null) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, billTotalLayout.getHeight());
            snackView.setLayoutParams(layoutParams);
        }
        AppCompatTextView snackbarText = snackView.findViewById(R.id.snackbar_text);
        snackbarText.setText(label);
        AppCompatTextView snackbarAction = snackView.findViewById(R.id.snackbar_action);
        snackbarAction.setOnClickListener(view -> onSnackbarActionClicked(view));
        // Index 0 places the custom view ahead of the snackbar's built-in children.
        snackbarLayout.addView(snackView, 0);
        if (snackbar != null) {
            snackbar.show();
        }

    }

    private void onSnackbarActionClicked(View view) {
        if (NetworkUtils.isNetworkConnected(getContext())) {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // Without confirmed and without a past, visible label, the tap only sets renewPending,
            // which lets the next checkout skip the renewal dialog.
            if (confirmed || (AppUtils.isPastDate(membership.getLabel()) && membership.isVisible())) {
                for (BasketView.BasketPresenter listener : getListeners()) {
                    listener.onSelectionChanged(false, false);
                }
            } else {
                renewPending = true;
            }
        } else {
            NetworkUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    /**
     * Each listener receives the store mode, and one checkout event is tracked per listener.
     */
    private void proceedToPayment() {
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.setView(storeType);
            tracker.trackCheckout(cart, sourceName);
        }
    }

    @Override
    public void showBaskets(ConcurrentHashMap<String, BasketModel> models) {
        basketModels = models;
        if (models != null && models.get("normalItem") != null && models.get("normalItem").getModelData() != null) {
            cart = (Cart) models.get("normalItem").getModelData();
            bindCart(cart);
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            emptyCartLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            epoxyController.setIsLoyalMember(membership.isEnabled());
            epoxyController.setData(models);
            selectDeliveryButton.setVisibility(View.VISIBLE);
            billTotalLayout.setVisibility(View.VISIBLE);
            selectDeliveryButton.setEnabled(true);
        } else if (models != null) {
            models.remove("normalItem");
            epoxyController.setData(models);
            billTotalLayout.setVisibility(View.GONE);
        }
        // Runs even for a null map, so storeType must already be set.
        if (storeType.equals(BasketSession.Mode.STORE)) {
            selectDeliveryButton.setText(R.string.text_inform_member);
        }
    }

    @Override
    public void showEmptyState() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Shows the empty-cart panel and redraws the remaining models without the cart entry.
     */
    @Override
    public void hideEmptyState() {
        emptyCartLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        billTotalLayout.setVisibility(View.GONE);
        if (basketModels != null) {
            basketModels.remove("normalItem");
            epoxyController.setData(basketModels);
        }
    }

    @Override
    public void showMessage(String cartValue) {
        // Example: "500" against a final price of "1,250.00" gives 500 < 1250, so the snackbar is
        // dismissed. An empty value counts as 0.
        double minCartValue = (TextUtils.isEmpty(cartValue)) ? 0.00 : parsePrice(cartValue);

        if (snackbar != null) {
            if (minCartValue < parsePrice(cart.finalCartPrice())) {
                snackbar.dismiss();
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // Marks the flow as confirmed before telling the presenters, so a later snackbar action
        // also goes on to onSelectionChanged.
        confirmed = true;
        for (BasketView.BasketPresenter listener : getListeners()) {
            if (loading) {
                listener.onSelectionChanged(true, false);
            } else {
                listener.onSelectionChanged(false, false);
            }
        }
    }

    @Override
    public void showProgress() {
        proceedToPayment();
    }

    @Override
    public void showCart(CartSummary cartSummary) {
        this.membership = cartSummary;
    }

    @Override
    public void showDidYouForget(List<future.feature.cart.network.model.DidYouForgetItem> list, BasketController controller, boolean isLoyalMember) {
        // A new adapter is built on every call, with one page per item titled by item.title().
        pagerAdapter = new TabPagerAdapter(fragmentManager);

        for (future.feature.cart.network.model.DidYouForgetItem item : list) {
            DidYouForgetFragment fragment = DidYouForgetFragment.newInstance(item.id(), customerId, controller, isLoyalMember);
            pagerAdapter.addFragment(fragment, item.title());
        }

        // Keeping every page alive lets hideProgress cast and refresh whichever page is current.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void hideProgress() {
        if (viewPager != null && pagerAdapter != null) {
            // The current page is cast to DidYouForgetFragment, which holds because
            // showDidYouForget adds only that type.
            DidYouForgetFragment fragment = (DidYouForgetFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
            fragment.refreshView();
        }
    }

    @Override
    public void showDialog(BasketSession.Mode mode) {
        storeType = mode;
    }

    @Override
    public void showMessageWithAction(String action, DeliveryType deliveryType) {
        epoxyController.setDeliveryTime(action, deliveryType);
    }

    private void bindCart(Cart cart) {
        payTextView.setText(String.format("%s%s", getString(R.string.rupee_symbol), cart.finalCartPrice()));
        savingView.setText(buildSavingText(cart));
        // The text is compared exactly, so only "0.00" (or an empty coupon) counts as no saving.
        if ((TextUtils.isEmpty(cart.discountAmount()) || cart.discountAmount().equalsIgnoreCase("0.00")) && cart.memberShipDiscount().equalsIgnoreCase("0.00")) {
            savingView.setVisibility(View.GONE);
            savingTextView.setVisibility(View.GONE);
        } else {
            savingView.setVisibility(View.VISIBLE);
            savingTextView.setVisibility(View.VISIBLE);
        }
        // The struck-through original price is shown when present but never hidden here.
        if (cart.undiscountedtotal() != null && !cart.undiscountedtotal().isEmpty()) {
            originalPriceView.setText(String.format("%s%s", getString(R.string.rupee_symbol), cart.undiscountedtotal()));
            originalPriceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: membership "1,000.00" plus coupon "50.5" gives 1050.5, formatted as "1050.50", then
     * prefixed with the rupee symbol and followed by the ampersand string.
     */
    private String buildSavingText(Cart cart) {
        Double membershipAmount = Double.parseDouble(cart.memberShipDiscount().replace(",", ""));
        Double couponAmount = (cart.discountAmount() == null || TextUtils.isEmpty(cart.discountAmount())) ? 0d : Double.parseDouble(cart.discountAmount().replace(",", ""));
        Double totalSavingAmount = membershipAmount + couponAmount;
        DecimalFormat formatter = new DecimalFormat("0.00");
        return formatRupees(formatter.format(totalSavingAmount));
    }

    private String formatRupees(String priceString) {
        return getString(R.string.rupee_symbol).concat(priceString).concat(getString(R.string.ampersand_text));
    }

    @Override
    public void onLoyalMemberChanged(boolean isLoyalMember) {
        // Flips the flag; the new member state is then pushed to the controller and the list
        // redrawn if models exist.
        if (toggled) {
            toggled = false;
        } else {
            toggled = true;
        }
        epoxyController.setIsLoyalMember(isLoyalMember);
        if (basketModels != null) {
            epoxyController.setData(basketModels);
        }

    }

    @Override
    public void onStoreTimeSelected(String type, int position, String storeName) {
        // Position 0 is sent as onCouponApplied, and any other position as updateQuantity with
        // that position.
        if (position == 0) {
            for (BasketView.BasketPresenter listener : getListeners()) {
                listener.onCouponApplied(type, storeName);
            }
        } else {
            for (BasketView.BasketPresenter listener : getListeners()) {
                listener.updateQuantity(type, position, storeName);
            }
        }
    }

    @Override
    public void onAddToCart(CartItem cartItem, int position, String storeCode, String storeName) {
        // Both store codes are tracked: the one this view was built with and the one from the row.
        tracker.trackCartItemEvent("add_to_cart", cartItem, this.storeCode, storeCode, sourceName);
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.updateQuantity(cartItem.sku(), position, storeName);
        }
    }

    @Override
    public void onShopMore() {
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.onViewReady();
        }
    }

    @Override
    public void onRemoveFromCart(CartItem cartItem, int position, String value, String option) {
        tracker.trackCartItemEvent("minus_from_cart", cartItem, this.storeCode, value, sourceName);
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.removeItem(cartItem.sku(), position, option);
        }
    }

    @Override
    public void onOffersSelected(List<String> skuList) {
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.onOffersSelected(skuList);
        }
    }

    @Override
    public void onDeleteItem(CartItem cartItem, String storeCode, String storeName) {
        // Deletion is tracked, then forwarded to presenters as onCouponApplied with the item's
        // SKU.
        tracker.trackCartItemEvent("delete_from_cart", cartItem, this.storeCode, storeCode, sourceName);
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.onCouponApplied(cartItem.sku(), storeName);
        }
    }

    @Override
    public void onApplyCoupon() {
        // Applying a coupon is forwarded as onBackPressed, and removing one as onDestroy.
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.onBackPressed();
        }
    }

    @Override
    public void onRemoveCoupon() {
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.onDestroy();
        }
    }

    @Override
    public void onProceed() {
        for (BasketView.BasketPresenter listener : getListeners()) {
            listener.onSelectionChanged(true, false);
        }
    }
}
