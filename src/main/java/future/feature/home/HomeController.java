/*
 * Drives the home screen: it listens to the view, the toolbar presenter and several repositories,
 * and turns their callbacks into loads and navigation. A lifecycle observer added through
 * attachLifecycle wires every listener on create and starts loadHome; on destroy it cancels
 * pending requests and removes the listeners. loadHome observes the preferred store LiveData, and
 * each store update reloads the cart store, store config, category names and home data, while the
 * user's state picks the first screen: greetings, delivery store, membership or tracking. Order
 * feedback, rating reasons and the feedback screen follow one another as a chain of callbacks.
 */
package future.feature.home;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import timber.log.Timber;
import future.commons.di.ActivityComponent;
import future.commons.factory.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.savedaddresslist.SavedAddressAnalytics;
import future.feature.cart.CartRepository;
import future.feature.cart.CartSummary;
import future.feature.deliverystore.DeliveryStoreFragment;
import future.feature.home.repository.CategoryNameRepository;
import future.feature.home.repository.HomeDataRepository;
import future.feature.home.repository.OrderFeedbackRepository;
import future.feature.home.repository.PreferredStoreRepository;
import future.feature.home.repository.RatingReasonsRepository;
import future.feature.home.network.model.CategoryName;
import future.feature.basket.network.model.FilterValueData;
import future.feature.home.network.model.Filters;
import future.feature.basket.network.model.FiltersData;
import future.feature.basket.network.model.ItemData;
import future.feature.home.network.model.OrderFeedback;
import future.feature.basket.network.model.PriceFilterData;
import future.feature.home.network.model.RatingReasons;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.ui.HomeView;
import future.feature.home.ui.ToolbarView;
import future.feature.reschedule.ScheduledOrdersRepository;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.storeconfig.StoreConfigRepository;
import future.feature.userrespository.UserCache;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserStateListener;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Actions go here
 */
public class HomeController implements DeliveryStoreFragment.StoreSelectionListener,
        CategoryNameRepository.CategoryNameListener, OrderFeedbackRepository.OrderFeedbackListener,
        HomeDataRepository.HomeDataListener,
        RatingReasonsRepository.RatingReasonsListener, PreferredStoreRepository.PreferredStoreListener,
        HomePresenter.HomeListener,
        HomeView.HomeListener, ScheduledOrdersRepository.ScheduledOrdersListener,
        RetryDialogListener, UserStateListener {
    /**
     * Taken from the home view's root view and used for network checks and string resources.
     */
    private final Context context;
    private final HomeView homeView;
    private final UserRepository userRepository;
    private final CartRepository cartRepository;
    private final PreferredStoreRepository preferredStoreRepository;
    private final OrderFeedbackRepository orderFeedbackRepository;
    private final RatingReasonsRepository ratingReasonsRepository;
    private final CategoryNameRepository categoryNameRepository;
    private final ScheduledOrdersRepository scheduledOrdersRepository;
    private final HomeDataRepository homeDataRepository;
    private final HomePresenter presenter;
    private final ToolbarView toolbarView;
    private final LifeCycleObserver lifecycleObserver;
    private final HomeActionDispatcher homeActionDispatcher;
    private final AppNavigator navigator;
    private final SavedAddressAnalytics savedAddressAnalytics;
    private final FirebaseRemoteConfig remoteConfig;
    private final StoreConfigRepository storeConfig;
    /**
     * Set on create and again on destroy, and every LiveData observer here is bound to it.
     */
    private LifecycleOwner lifecycleOwner;
    private Lifecycle lifecycle;
    /**
     * Held between the feedback callback and the rating reasons callback, which opens the feedback
     * screen with both.
     */
    private OrderFeedback orderFeedback;
    /**
     * The list last shown, so a click position indexes the same orders. It is null until
     * onOrdersLoaded runs.
     */
    private List<ScheduledOrder> scheduledOrders;

    public HomeController(
            HomeView homeView,
            ToolbarView toolbarView,
            ActivityComponent component) {
        this.context = homeView.getRootView().getContext();
        this.homeView = homeView;
        this.toolbarView = toolbarView;
        this.navigator = component.createFlowRouter();
        this.homeDataRepository = component.createHomeLoader();
        this.preferredStoreRepository = component.createPreferredStoreRepository();
        this.orderFeedbackRepository = component.createOrderFeedbackRepository();
        this.ratingReasonsRepository = component.createRatingReasonsRepository();
        this.categoryNameRepository = component.createCategoryNameRepository();
        this.scheduledOrdersRepository = component.createRescheduleRepository();
        this.cartRepository = component.getCartRepository();
        this.userRepository = component.getUserRepository();
        this.presenter = component.createHomePresenter(component);
        this.homeActionDispatcher = component.createHomeActionDispatcher(component);
        this.savedAddressAnalytics = component.createSavedAddressAnalytics();
        this.remoteConfig = component.getRemoteConfig();
        this.storeConfig = component.getStoreConfig();
        // Created only here, so attachLifecycle must add it to a lifecycle before any loading
        // happens.
        this.lifecycleObserver = new LifeCycleObserver();
        // Hands the cached store code to the view right away, before any network load.
        setViewStoreCode(userRepository.getCache().getPreferredStore().getStoreCode());
    }

    /**
     * Adding the observer after the owner is already created makes the lifecycle replay onCreate
     * to it. The stored lifecycle is what registerListeners hands to the presenter, so this must
     * run before registration.
     */
    void attachLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Removes the observer without unregistering any listener; only onDestroy does that cleanup.
     */
    void detachLifecycle(Lifecycle lifecycle) {
        lifecycle.removeObserver(lifecycleObserver);
    }

    /**
     * Listeners are registered before loadHome, so the repository callbacks its fetches trigger
     * reach this controller.
     */
    private void registerListeners(LifecycleOwner owner) {
        lifecycleOwner = owner;
        homeView.registerListener(this);
        preferredStoreRepository.registerListener(this);
        homeDataRepository.registerListener(this);
        categoryNameRepository.registerListener(this);
        orderFeedbackRepository.registerListener(this);
        ratingReasonsRepository.registerListener(this);
        scheduledOrdersRepository.registerListener(this);

        presenter.bind(toolbarView, this);
        presenter.observeLifecycle(lifecycle);
        // Chat visibility follows the store config LiveData for as long as the owner is alive.
        storeConfig.getChatEnabled().observe(lifecycleOwner, toolbarView::setChatVisible);
        loadHome();
    }

    /**
     * Requests of the category, feedback, rating and scheduled order repositories are cancelled
     * first. Then all six repositories and the view drop this controller.
     */
    private void unregisterListeners(LifecycleOwner owner) {
        lifecycleOwner = owner;
        userRepository
                .getPreferredStoreLiveData()
                .removeObservers(lifecycleOwner);
        storeConfig.getChatEnabled().removeObservers(lifecycleOwner);
        homeView.unregisterListener(this);
        categoryNameRepository.cancelRequests();
        orderFeedbackRepository.cancelRequests();
        ratingReasonsRepository.cancelRequests();
        scheduledOrdersRepository.cancelRequests();
        categoryNameRepository.unregisterListener(this);
        orderFeedbackRepository.unregisterListener(this);
        ratingReasonsRepository.unregisterListener(this);
        scheduledOrdersRepository.unregisterListener(this);
        homeDataRepository.unregisterListener(this);
        preferredStoreRepository.unregisterListener(this);
    }

    private void loadHome() {
        if (AppUtils.isNetworkAvailable(context)) {
            // Old observers are removed first because this::updateStoreDetails is a new object on
            // each call. Without this, a retry would add a second observer and run every store
            // update twice.
            userRepository
                    .getPreferredStoreLiveData()
                    .removeObservers(lifecycleOwner);
            userRepository
                    .getPreferredStoreLiveData()
                    .observe(lifecycleOwner, this::updateStoreDetails);
            // When the repository reports the app as not in foreground, user data is reloaded and
            // the rest waits for onPrivacyAccepted or onPrivacyPending. Otherwise, user data and
            // scheduled orders load at once.
            if (!userRepository.isAppInForeground()) {
                userRepository.setStateListener(this, true);
                userRepository.reloadUserData();
            } else {
                loadUserData();
                loadScheduledOrders();
            }

        } else {
            // When offline, the retry dialog opens, and its onRetry calls this method again.
            showRetryDialog();
        }
    }

    /**
     * An empty code in the update falls back to the cached preferred store's code, or to "" if
     * none is cached, which updateStoreCode ignores. For example, an update with "" while the
     * cache holds "S12" reloads for "S12". The status check runs in every case.
     */
    private void updateStoreDetails(PreferredStoreDetails details) {
        updateStoreCode(TextUtils.isEmpty(details.getStoreCode())
                ? userRepository.getPreferredStore() != null ? userRepository.getPreferredStore().getStoreCode() : ""
                : details.getStoreCode());
        updateStoreStatus(details);

    }

    private void updateStoreCode(String storeCode) {
        // Empty codes start no loads, so progress is only shown when a home data callback will
        // follow to hide it.
        if (TextUtils.isEmpty(storeCode)) return;
        homeView.showProgress(true);
        setViewStoreCode(storeCode);
        cartRepository.selectStore(storeCode);
        storeConfig.fetchConfig(storeCode, true);
        categoryNameRepository.fetchCategoryNames();
        homeDataRepository.fetchHomeData();
    }

    private void showRetryDialog() {
        // Network state is read again here, so after a home data error the dialog may get an
        // online state.
        navigator.openRetryDialog(AppUtils.isNetworkAvailable(context), "Home Page", this);
    }

    /**
     * Both this and onRefresh only ask the presenter to treat the store as changed.
     */
    void onStoreChanged() {
        if (presenter != null) presenter.notifyStoreChanged();
    }

    void onRefresh() {
        if (presenter != null) presenter.notifyStoreChanged();
    }

    /**
     * Pushes the user's membership summary into the cart, then removes the cart stored for this
     * customer's id.
     */
    private void updateCartFromUser(UserRepository repository) {
        cartRepository.updateState(repository.buildMembership());
        cartRepository.removeStoreCart(repository.getCustomerId());
    }

    private void setViewStoreCode(String storeCode) {
        homeView.setStoreCode(storeCode);
    }

    /**
     * Whatever branch is taken, Crashlytics gets the store keys and the order feedback chain
     * starts for the customer.
     */
    private void loadUserData() {
        // With no store and no address, greetings open. With no store but an address or a
        // location, only the delivery store sheet opens, with no selection required. Non-members
        // are sent to membership, and when the remote flag is on, only if they have no store code.
        // Everyone else gets tracking and the push token registration.
        if (userRepository.getUserState() == UserCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS) {
            navigator.openGreetings(new Bundle());
        } else if (userRepository.getUserState() != UserCache.UserState.NO_PREFERRED_STORE_HAS_ADDRESS
                && userRepository.getUserState() != UserCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS_HAS_LOCATION) {
            if (userRepository.getUserState() == UserCache.UserState.NON_MEMBER_USER) {
                if (!isNonMemberEnabled()) {
                    navigator.openBecomeMember(false);

                } else {
                    // Relies on a cached preferred store. With the flag on, a non-member who
                    // already has a store code gets no navigation.
                    if (TextUtils.isEmpty(userRepository.getPreferredStore().getStoreCode())) {
                        navigator.openBecomeMember(true);
                    }
                }
            } else {
                String storeCode = userRepository.getPreferredStore().getStoreCode();
                homeActionDispatcher.trackEvent("home_page");
                // Only a null code skips token registration; an empty code is still passed on.
                if (null != storeCode) {
                    homeView.registerDeviceToken(storeCode, userRepository.getCustomerId());
                }
            }
        } else {
            homeView.showDeliveryStore(false);
        }
        PreferredStoreDetails preferredStoreDetails = userRepository.getPreferredStore();
        if (preferredStoreDetails != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("store", AppUtils.valueOrNotAvailable(preferredStoreDetails.getStoreName()));
            FirebaseCrashlytics.getInstance().setCustomKey("store_code", AppUtils.valueOrNotAvailable(preferredStoreDetails.getStoreCode()));
        }
        // Get Rating Details
        fetchOrderFeedback(userRepository.getCustomerId());
    }

    void showDeliveryStore(androidx.fragment.app.FragmentManager fragmentManager, boolean isSelectionRequired) {
        navigator.showDeliveryStore(fragmentManager, isSelectionRequired, null, this);
    }

    private void loadScheduledOrders() {
        scheduledOrdersRepository.fetchOrders(userRepository.getCustomerId());
    }

    /**
     * Passes true to showInactiveStore for any status other than empty or "1". For example, "0"
     * gives true, while "" and "1" give false.
     */
    private void updateStoreStatus(PreferredStoreDetails details) {
        navigator.showInactiveStore(
                TextUtils.isEmpty(details.getStoreStatus()) ||
                        "1".equalsIgnoreCase(details.getStoreStatus()) ? false : true);
    }

    public void fetchOrderFeedback(String customerId) {
        this.orderFeedbackRepository.fetchOrderFeedback(customerId);
    }

    void openPrivacyPolicy() {
        // Nothing opens without a customer id. With id "42", the path ends in
        // "privacy-policy/42/Android App".
        if (userRepository.getCache().getProfile().getCustomerId() != null) {
            String url = "https://shop.retail.example/"
                    .concat("privacy-policy/")
                    .concat(userRepository.getCache().getProfile().getCustomerId())
                    .concat("/Android App");
            navigator.openWebView("Privacy Policy", url, true);
        }
    }

    @Override
    public void onHomeDataLoaded(HomeData homeData) {
        // Hides the progress that updateStoreCode showed, then renders.
        homeView.showProgress(false);
        homeView.showHomeData(homeData);
    }

    @Override
    public void onHomeDataError() {
        // A failed load hides progress and offers a retry of the whole home load.
        homeView.showProgress(false);
        showRetryDialog();
    }

    @Override
    public void onOrdersLoaded(List<ScheduledOrder> orders) {
        Timber.d("Scheduled orders : %s", orders.size());
        this.scheduledOrders = orders;
        homeView.showScheduledOrders(orders);
    }

    @Override
    public void onOrdersError(String error) {
        Timber.d("onScheduleOrderFetchFailed %s", error);
    }

    @Override
    public void onScheduledOrderClicked(int position) {
        Timber.d("Clicked on onScheduledOrderClicked position %s", position);
        // The position must fall within the list from onOrdersLoaded, and the same list and index
        // go to the reschedule screen.
        homeActionDispatcher.trackOrderClicked(scheduledOrders.get(position));
        navigator.openReschedule(scheduledOrders, position);
    }

    @Override
    public void onWidgetClicked(Container container, Widgets widget, int position) {
        // A null link does nothing. A blank link, or one starting with '{', opens a product
        // listing built from the widget's filters. A valid URL opens the web view, and anything
        // else is parsed and handed to openUri. A widget with no image data yields "", so it opens
        // a listing.
        String deepLink = getImageDeepLink(widget);
        if (deepLink != null) {
            if (deepLink.trim().length() > 0 && deepLink.charAt(0) != '{') {
                if (URLUtil.isValidUrl(deepLink)) {
                    navigator.openWebView("", deepLink, false);
                } else {
                    Uri uri = Uri.parse(deepLink);
                    navigator.openUri(uri);
                }
            } else {
                ItemData itemData = buildItemData(container, widget, userRepository.buildMembership());
                navigator.openProductListingForItem(itemData, "Home - Explore Categories");
            }
        }
    }

    /**
     * Returns the link of the first data entry whose type is "image" in any letter case. It gives
     * "" if the list is null, empty or has no such entry, and null if that entry's link is null.
     */
    private String getImageDeepLink(Widgets widget) {
        String deepLink = "";
        if (widget.dataList() != null && !widget.dataList().isEmpty()) {
            for (Data data : widget.dataList()) {
                if (data.type().equalsIgnoreCase("image")) {
                    deepLink = data.deepLink();
                    break;
                }
            }
        }
        return deepLink;
    }

    @Override
    public void onPreferredStoreLoaded(PreferredStoreDetails details) {
        updateStoreStatus(details);
    }

    private ItemData buildItemData(Container container, Widgets widgets, CartSummary summary) {
        // Filters may be null, which leaves the search term as "" and both filter lists empty.
        Filters filters = getFilters(widgets);
        String searchTerm = "";
        if (filters != null && filters.search != null) {
            searchTerm = filters.search;
        }
        // The search term serves as both the listing title and the query, and the membership
        // fields come from the cart summary.
        return ItemData.builder()
                .plpTitle(searchTerm)
                .searchTerm(searchTerm)
                .allFilterList(toFiltersData(filters))
                .priceFilterList(toPriceFilterData(filters))
                .eligibleForRenewal(summary.isVisible())
                .availableBalance(summary.getAmount())
                .isLoyalMember(summary.isEnabled())
                .membershipEndDate(summary.getLabel())
                .id(container.dataSourceId()).build();
    }

    /**
     * Parses only the first image entry that has a non-null link, reading it as Filters JSON. A
     * parse failure is logged and, like finding no match, yields null.
     */
    private Filters getFilters(Widgets widget) {
        if (widget.dataList() != null && !widget.dataList().isEmpty()) {
            for (Data data : widget.dataList()) {
                if (data.type().equalsIgnoreCase("image") &&
                        data.deepLink() != null) {
                    try {
                        return filtersAdapter().fromJson(data.deepLink());
                    } catch (IOException e) {
                        Timber.d("Filters : %s", e.getMessage());
                    }
                    break;
                }
            }
        }
        return null;
    }

    /**
     * A new Moshi instance and adapter are built for each parse.
     */
    private JsonAdapter<Filters> filtersAdapter() {
        return new Moshi.Builder().build().adapter(Filters.class);
    }

    private List<FiltersData> toFiltersData(Filters filters) {
        List<FiltersData> result = new ArrayList<>();
        if (filters != null && filters.filter != null) {
            for (Filters.Filter filter : filters.filter) {
                result.add(FiltersData.create(filter.name, filter.values));
            }
        }
        // Empty rather than null when there are no filters, so the builder always receives a list.
        return result;
    }

    private List<PriceFilterData> toPriceFilterData(Filters filters) {
        List<PriceFilterData> result = new ArrayList<>();
        if (filters != null && filters.priceFilters != null) {
            for (Filters.PriceFilter priceFilter : filters.priceFilters) {
                result.add(PriceFilterData.create(priceFilter.name,
                        toFilterValueData(priceFilter.values)));
            }
        }
        return result;
    }

    private FilterValueData toFilterValueData(Filters.Values values) {
        return FilterValueData.create(values.from, values.to);
    }

    /**
     * Reached through the state listener set in loadHome. It repeats the foreground path of
     * loadHome, tells the presenter the store changed, and syncs the cart with the user's
     * membership.
     */
    @Override
    public void onPrivacyAccepted() {
        Timber.d("Home postFetchingUserRepoApis");
        if (presenter != null) presenter.notifyStoreChanged();
        loadUserData();
        updateCartFromUser(userRepository);
        loadScheduledOrders();
    }

    @Override
    public void onPrivacyPending() {
        // A pending acceptance opens the privacy policy page, which needs a customer id.
        openPrivacyPolicy();
    }

    @Override
    public void onStoreSelected(PreferredStoreDetails details) {
        // The store is set before fetching, so the cart and repositories read the new code, and
        // saved on the server, so the next sync of the user's data keeps it.
        userRepository.setPreferredStore(details);
        userRepository.savePreferredStore(details);
        // Triggers the full store reload, and the toolbar's store name is updated afterwards.
        updateStoreCode(details.getStoreCode());
        presenter.notifyStoreNameChanged(details.getStoreName());

    }

    @Override
    public void onCategoryNamesLoaded(CategoryName categoryName) {
        homeView.setSelectedCategory(categoryName);
    }

    @Override
    public void onCategoryNamesError() {
    }

    @Override
    public void onOrderFeedbackLoaded(OrderFeedback feedback) {
        // The feedback is kept only so it can be passed on once reasons arrive. A feedback error
        // ends the chain with nothing shown.
        this.orderFeedback = feedback;
        ratingReasonsRepository.fetchRatingReasons();
    }

    @Override
    public void onOrderFeedbackError() {
    }

    @Override
    public void onRatingReasonsLoaded(List<RatingReasons> ratingReasons) {
        navigator.openFeedback(orderFeedback, ratingReasons);
    }

    @Override
    public void onRetry() {
        // Reruns the network check and store observation from the start.
        loadHome();
    }

    @Override
    public void onStoreAddressClicked() {
        // A non-empty saved address id opens the saved address list. Otherwise the user is sent to
        // add a new address.
        if (userRepository.getSavedAddress().getAddressId() != null &&
                userRepository.getSavedAddress().getAddressId().length() > 0) {
            openSavedAddressesPage();
        } else {
            navigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET, AddressState.NEW, HomeFragment.class.getName());
        }
    }

    private void openSavedAddressesPage() {
        // Landing is tracked only when the analytics object exists.
        if (savedAddressAnalytics != null)
            savedAddressAnalytics.trackAddressLanding(context.getResources().getString(R.string.homeScreenLabel));
        navigator.openSavedAddresses(SourceScreen.HOME_SCREEN, HomeFragment.class.getName());
    }

    /**
     * Ties registration to the owner. Create registers and loads, start refreshes the preferred
     * store, and destroy tears everything down and removes this observer so it gets no later
     * events.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onCreate(LifecycleOwner owner) {
            registerListeners(owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            unregisterListeners(owner);
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            if (userRepository.getPreferredStore() != null) {
                // Runs only when a store is cached. The result reaches onPreferredStoreLoaded,
                // which rechecks the store status.
                preferredStoreRepository.fetchPreferredStore(userRepository.getCustomerId());
            }
        }

    }

    private boolean isNonMemberEnabled() {
        // Remote Config's boolean for this key, which is false when the key has no value.
        return remoteConfig.getBoolean("non_member_enabled_prod");
    }
}
