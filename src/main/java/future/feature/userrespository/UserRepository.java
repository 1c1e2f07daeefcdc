package future.feature.userrespository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.network.model.UserProfile;
import future.feature.cart.CartSummary;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.listener.Listener;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;

/**
 * Facade to local storage and remote API call
 * prefetches user related details and provides a simple interface to access the anything which is user defined(store, address)
 */
public interface UserRepository {
    void setPreferredStore(PreferredStoreDetails preferredStoreDetails);
    String getCustomerId();
    void onUserLoggedIn(String token);
    void setFuturePayCustomer(boolean futurePayCustomer);
    UserProfile getProfile();
    UserSavedAddress getSavedAddress();
    PreferredStoreDetails getPreferredStore();
    UserCache.UserState getUserState();
    void setUserState(UserCache.UserState state);
    boolean isOnboarded();
    UserCache getCache();
    /**
     * Returns a flag that is independent of the cached state kept by setFuturePayCustomer and
     * syncFuturePayCustomer.
     */
    boolean isFuturePayCustomer();
    boolean syncFuturePayCustomer();
    void setLocation(PlaceLocation details);
    PlaceLocation getLocation();
    /**
     * Re-fetches profile, preferred store and saved address, then recomputes the session once all
     * three succeed.
     */
    void reloadUserData();
    void fetchProfile();
    /**
     * The listener is notified at most once, after the next complete reload.
     */
    void setStateListener(UserStateListener listener, boolean blocking);
    boolean isAppInForeground();
    void onLoggedOut();
    LiveData<PreferredStoreDetails> getPreferredStoreLiveData();
    /**
     * Carries the membership summary built from each fetched profile.
     */
    MutableLiveData<CartSummary> getCartLiveData();
    void savePreferredStore(PreferredStoreDetails store);
    void updateProfile(ProfileDetails details, Listener listener);
    void setFuturePayCustomerFlag(boolean futurePayCustomer);
    void setBecomeMember(boolean becomeMember);
    CartSummary buildMembership();
    /**
     * Whether the profile pincode was already pushed from an address saved in this session.
     */
    boolean isPincodeSaved();
    void setPincodeSaved(boolean pincodeSaved);
}
