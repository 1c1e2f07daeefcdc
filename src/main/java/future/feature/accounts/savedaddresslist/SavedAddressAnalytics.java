/*
 * Sends saved-address screen events to an EventTracker, each as a named event with a Bundle of
 * string parameters. The preferred store code is read once from the UserRepository at construction
 * and reused by most events, so a later store change does not show up in those events. The success
 * events and trackChangeAddress take the store code as an argument instead. trackStoreChange reads
 * the repository at call time and records both the current store and the newly chosen one,
 * together with the address id and first address line.
 */
package future.feature.accounts.savedaddresslist;

import android.os.Bundle;

import future.commons.analytics.EventTracker;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.userrespository.UserRepository;

public class SavedAddressAnalytics {
    private final EventTracker tracker;
    private final UserRepository userRepository;
    /**
     * Cached at construction and never refreshed, so it stays the store that was preferred when
     * this object was built.
     */
    private final String storeCode;

    public SavedAddressAnalytics(EventTracker tracker, UserRepository userRepository) {
        this.tracker = tracker;
        this.userRepository = userRepository;
        // getPreferredStore() must return a store here, or construction fails with a
        // NullPointerException.
        this.storeCode =  userRepository.getPreferredStore().getStoreCode();
    }

    public void trackAddressLanding(String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        bundle.putString("page_selection", screen);
        tracker.logEventWithParams("address_landing", bundle);
    }

    public void trackAddAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        tracker.logEventWithParams("add_address", bundle);
    }

    /**
     * Logs the store code passed by the caller rather than the cached one, so the caller decides
     * which store the event reports.
     */
    public void trackAddAddressSuccess(String preferredStore) {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", preferredStore);
        tracker.logEventWithParams("add_address_success", bundle);
    }

    public void trackAddAddressFailure() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        tracker.logEventWithParams("add_address_fail", bundle);
    }

    public void trackEditAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        tracker.logEventWithParams("edit_address", bundle);
    }

    /**
     * Like the add-success event, this takes the store code from the caller instead of the cached
     * field.
     */
    public void trackEditAddressSuccess(String preferredStore) {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", preferredStore);
        tracker.logEventWithParams("edit_address_success", bundle);
    }

    public void trackEditAddressFailure() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        tracker.logEventWithParams("edit_address_fail", bundle);
    }

    public void trackRemoveAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", storeCode);
        tracker.logEventWithParams("remove_address", bundle);
    }

    /**
     * The current store's code and name come from the repository at call time, not from the cached
     * code. newStore and the address describe the new selection, so neither may be null.
     */
    public void trackStoreChange(DeliveryStore newStore, SelectedSavedAddress selectedSavedAddress) {
        Bundle bundle = new Bundle();
        bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
        bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
        bundle.putString("selected_store", newStore.getStoreCode());
        bundle.putString("selected_store_name", newStore.getStoreName());
        bundle.putString("address key", selectedSavedAddress.addressId());
        bundle.putString("address", selectedSavedAddress.address1());
        tracker.logEventWithParams("store_change_against_address", bundle);
    }

    /**
     * Reports the store code the caller passes in. The controller passes the newly chosen store's
     * code after a store or default address change.
     */
    public void trackChangeAddress(String preferredStore) {
        Bundle bundle = new Bundle();
        bundle.putString("preferred store", preferredStore);
        tracker.logEventWithParams("change_address", bundle);
    }
}
