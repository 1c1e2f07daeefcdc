/*
 * Drives the home toolbar. Collaborators come from the ActivityComponent, bind supplies the
 * ToolbarView and HomeListener, and observeLifecycle attaches a lifecycle observer. On start it
 * registers as the toolbar listener and observes cart count and preferred store; on stop it
 * removes both again; on resume it sets the notification icon from a remote-config flag. Toolbar
 * clicks go to the navigator, to analytics or to the HomeListener. bind has to run before any
 * lifecycle callback or notify method, because these use view without a null check.
 */
package future.feature.home;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.moe.pushlibrary.MoEHelper;

import future.chat.network.model.Role;
import future.chat.plugin.chat.ChatMetaInfo;
import future.chat.plugin.chat.UserInfo;
import future.commons.di.ActivityComponent;
import future.commons.factory.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.network.model.UserProfile;
import future.feature.cart.CartRepository;
import future.feature.home.ui.ToolbarView;
import future.feature.notification.NotificationAnalytics;
import future.feature.search.SearchAnalytics;
import future.feature.userrespository.UserRepository;

public class HomePresenter implements ToolbarView.ToolbarListener {

    private final AppNavigator navigator;
    private final UserRepository userRepository;
    private final CartRepository cartManager;
    private final SearchAnalytics analytics;
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    private final NotificationAnalytics notificationAnalytics;
    /**
     * Null until bind; bind may be called again to replace the view and listener.
     */
    private ToolbarView view;
    private HomeListener listener;

    public HomePresenter(ActivityComponent component) {
        navigator = component.createFlowRouter();
        userRepository = component.getUserRepository();
        cartManager = component.getCartRepository();
        analytics = component.getSearchAnalytics();
        remoteConfig = component.getRemoteConfig();
        notificationAnalytics = component.createNotificationAnalytics();
    }

    void bind(ToolbarView view, HomeListener listener) {
        this.view = view;
        this.listener = listener;
    }

    void observeLifecycle(Lifecycle lifecycle) {
        // Each call adds one more observer, so calling it twice for the same lifecycle registers
        // the listener and LiveData observers twice.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(LifecycleOwner owner) {
                view.setNotificationVisible(remoteConfig.getBoolean("notification_inbox_prod"));
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                // Everything registered here is removed again in onStop, so repeated attach and detach
                // never leaves duplicate observers or listeners.
                view.registerListener(HomePresenter.this);
                // LiveData delivers its latest value, if one is set, when an observer becomes
                // active, so the cart badge and store label are filled on every start.
                cartManager.getCartCount().observe(owner, this::onCartCountUpdated);
                userRepository.getPreferredStoreLiveData().observe(owner, this::onStoreChanged);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                view.unregisterListener(HomePresenter.this);
                // removeObservers drops every observer tied to this owner on that LiveData, not
                // only the one added in onStart.
                userRepository.getPreferredStoreLiveData().removeObservers(owner);
                cartManager.getCartCount().removeObservers(owner);
            }

            private void onStoreChanged(PreferredStoreDetails storeDetails) {
                // The delivered details are ignored; the label is rebuilt from the repository's
                // current preferred store and saved address.
                notifyStoreChanged();
            }

            private void onCartCountUpdated(Integer newCartCount) {
                view.setCartCount(newCartCount);
            }
        });
    }

    void notifyStoreChanged() {
        // Combines the preferred store's name with the saved address's tag; notifyStoreNameChanged
        // keeps the tag but takes the name from its caller.
        view.setStoreInfo(userRepository.getPreferredStore().getStoreName(),
                userRepository.getSavedAddress().getTag());
    }

    /**
     * Shows the given store name and keeps the address tag.
     */
    void notifyStoreNameChanged(String storeName) {
        view.setStoreInfo(storeName, userRepository.getSavedAddress().getTag());
    }

    @Override
    public void onSearchClicked() {
        navigator.openSearch();
        analytics.trackPageSelection("Home Page");
    }

    @Override
    public void onNotificationClicked() {
        // The inbox-opened event carries the customer id and a value from the MoEHelper instance
        // built from the toolbar root view's context.
        notificationAnalytics.trackInboxOpened(userRepository.getCustomerId(), MoEHelper.getInstance(view.getRootView().getContext()).c());
        navigator.openNotificationInbox();
    }

    @Override
    public void onCartClicked() {
        navigator.openBasket(false, false);
    }

    @Override
    public void onStoreAddressClicked() {
        // Clicks are dropped when no listener has been bound.
        if (listener != null) {
            listener.onStoreAddressClicked();
        }
    }

    /**
     * Opens the chat as this customer at the preferred store.
     */
    @Override
    public void onChatClicked() {
        UserProfile profile = userRepository.getProfile();
        // First and last name are joined by one space; a null part shows up as the text null
        // through string concatenation.
        String name = profile.getFirstName() + " " + profile.getLastName();
        String customerId = userRepository.getCustomerId();
        // The same customer id and name go into both the user info and the chat meta info, and the
        // store code is read at click time.
        navigator.openChat(
                UserInfo.builder().setId(customerId).setName(name).setRole(Role.CUSTOMER)
                        .setStoreCode(userRepository.getPreferredStore().getStoreCode()).build(),
                ChatMetaInfo.builder().setId(customerId).setName(name)
                        .setPhone(profile.getContactNumber()).build());
    }

    /**
     * Receives store-address clicks that onStoreAddressClicked forwards.
     */
    public interface HomeListener {
        void onStoreAddressClicked();
    }
}
