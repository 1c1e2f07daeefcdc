/*
 * Holds the signed-in user's profile, saved address, preferred store, selected location and
 * FuturePay flag in memory, with plain getters and setters and no persistence. The constructor
 * fills profile, address and store with empty objects, so callers can read their fields before any
 * fetch has returned. UserState lists the session states that are saved by name and later matched
 * back by name.
 */
package future.feature.userrespository;

import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.network.model.UserProfile;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * cache for user details.
 */

public class UserCache {
    private UserProfile profile;
    private UserSavedAddress savedAddress;
    private PreferredStoreDetails preferredStore;
    /**
     * Starts null, unlike the other objects, so readers must handle a missing location.
     */
    private PlaceLocation selectedLocation;

    private List<HomeDeliverableStoreList.StoreDetails> stores;
    private boolean futurePayCustomer;

    public UserCache() {
        profile = new UserProfile();
        savedAddress = new UserSavedAddress();
        preferredStore = new PreferredStoreDetails();
        stores = new ArrayList<>();
        futurePayCustomer = false;
    }

    public UserProfile getProfile() {
        return profile;
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }

    public PreferredStoreDetails getPreferredStore() {
        return preferredStore;
    }

    public void setPreferredStore(PreferredStoreDetails preferredStore) {
        this.preferredStore = preferredStore;
    }

    public UserSavedAddress getSavedAddress() {
        return savedAddress;
    }

    public void setSavedAddress(UserSavedAddress savedAddress) {
        this.savedAddress = savedAddress;
    }

    public boolean isFuturePayCustomer() {
        return futurePayCustomer;
    }

    public void setFuturePayCustomer(boolean futurePayCustomer) {
        this.futurePayCustomer = futurePayCustomer;
    }

    public void setSelectedLocation(PlaceLocation selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public PlaceLocation getSelectedLocation() {
        return selectedLocation;
    }

    /**
     * Stored values are the constant names, matched back ignoring case, so renaming a constant
     * makes values saved earlier fall back to NOT_LOGGED_IN.
     */
    public enum UserState {
        NOT_LOGGED_IN,
        OTP_VERIFIED,
        HAS_PREFERRED_STORE,
        NO_PREFERRED_STORE,
        NO_PREFERRED_STORE_NO_ADDRESS,
        NO_PREFERRED_STORE_NO_ADDRESS_HAS_LOCATION,
        NO_PREFERRED_STORE_HAS_ADDRESS, NON_MEMBER_USER
    }

}
