/*
 * Drives the saved-address list screen. While the lifecycle is started, it wires the list view and
 * the address service to itself, loads the customer's addresses, and turns view actions into
 * service calls, store lookups and navigation. Each request shows a progress dialog, which the
 * matching service or store callback hides. Selecting an address fetches its delivery stores. The
 * first store result after an address load only passes the stores to the view; later results show
 * a message, pick the single store, or open a store selector. Updating an address either sets it
 * as default on the server or only changes the preferred store, then leaves through the listener.
 */
package future.feature.accounts.savedaddresslist;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.di.ActivityComponent;
import future.commons.factory.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.main.AccountsFragment;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;
import future.feature.changeaddressdialog.ChangeAddressDialogFragment;
import future.feature.deliverystore.DeliveryStoreFragment;
import future.feature.deliverystore.DeliveryStoreRepository;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.dialog.LoadingDialog;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedAddressController
        implements SavedAddressService.SavedAddressServiceListener,
                   SavedAddressListView.SavedAddressListViewListener,
                   DeliveryStoreFragment.StoreSelectionListener,
                   DeliveryStoreRepository.StoreCallback,
                   RetryDialogListener {
    private final SavedAddressAnalytics analyticsTracker;
    private final SourceScreen sourceScreen;
    private final SavedAddressListView view;
    private final Context context;
    private final SavedAddressService addressRepository;
    private final UserRepository userRepository;
    private final DeliveryStoreRepository storeRepository;
    private final AppNavigator navigator;
    private final LoadingDialog progressDialog;
    private final FragmentManager fragmentManager;
    private final LifeCycleObserver lifeCycleObserver;
    private final SavedAddressListener listener;
    /**
     * Latest store list received. It is passed to the view again when a store is picked from the
     * selector.
     */
    private List<DeliveryStore> stores = new ArrayList<>();
    /**
     * Address whose stores were last requested. It is paired with the chosen store when that store
     * is reported to the view.
     */
    private SelectedSavedAddress selectedAddress;
    /**
     * Reset to false on each address load, so the next store result is only handed to the view.
     * That result sets it back to true.
     */
    private boolean storesRequested;
    /**
     * Fragment class name passed on to the change-location flow. It may be null.
     */
    private final String fallbackFragment;

    /**
     * Collaborators come from the activity component. Nothing is registered here; registration
     * waits for the lifecycle start wired through observeLifecycle.
     */
    public SavedAddressController(SavedAddressListView addressListView, ActivityComponent component, FragmentManager fragmentManager,
            SourceScreen sourceScreen, String fallbackFragment, SavedAddressListener listener) {
        this.view = addressListView;
        this.context = addressListView.getRootView().getContext();
        this.navigator = component.createFlowRouter();
        this.addressRepository = component.createSavedAddressRepository();
        this.userRepository = component.getUserRepository();
        this.storeRepository = component.createDeliveryStoreRepository();
        this.analyticsTracker = component.createSavedAddressAnalytics();
        this.sourceScreen = sourceScreen;
        this.fragmentManager = fragmentManager;
        this.fallbackFragment = fallbackFragment;
        this.listener = listener;
        this.progressDialog = LoadingDialog.newInstance();
        this.lifeCycleObserver = new LifeCycleObserver();
    }

    /**
     * The listener is registered before loading starts, so the service already has it when the
     * address response arrives.
     */
    private void registerListeners() {
        view.registerListener(this);
        addressRepository.registerListener(this);
        loadAddresses();
    }

    /**
     * Progress is hidden first, so no dialog is left on screen once callbacks stop reaching this
     * controller.
     */
    private void unregisterListeners() {
        hideProgress();
        view.unregisterListener(this);
        addressRepository.unregisterListener(this);
    }

    /**
     * Listeners are registered only after this has been called. The observer removes itself on
     * stop, so the fragment calls this again on every start.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    /**
     * When offline, a retry dialog opens instead of a fetch. The landing event is logged only when
     * a fetch actually starts.
     */
    private void loadAddresses() {
        if (AppUtils.isNetworkAvailable(view.getRootView().getContext())) {
            analyticsTracker.trackAddressLanding(sourceScreen.toString());
            fetchAddresses();
        } else {
            showOfflineRetry();
        }
    }

    /**
     * This controller is the dialog's retry listener, so a retry runs loadAddresses again through
     * onRetry.
     */
    private void showOfflineRetry() {
        navigator.openRetryDialog(
            AppUtils.isNetworkAvailable(view.getRootView().getContext()),
            "Saved Address Page",
            this
        );
    }

    /**
     * The progress shown here is hidden by onAddressesLoaded or onAddressesError.
     */
    private void fetchAddresses() {
        showProgress();
        addressRepository.fetchAddresses(userRepository.getCustomerId());
    }

    @Override
    public void onBackClicked() {
        hideProgress();
        listener.onAddAddress();
    }

    /**
     * Delegates straight to the navigator, passing the view's own listener, so this controller
     * never sees the dialog's result.
     */
    @Override
    public void onChangeAddressRequested(ChangeAddressDialogFragment.Listener listener) {
        navigator.showChangeAddress(listener);
    }

    /**
     * Shows the server message from the error. A failure with no error body arrives as an empty
     * error from the service.
     */
    @Override
    public void onAddressesError(OtpHttpError error) {
        hideProgress();
        showMessage(error.getResponseMessage());
    }

    /**
     * The default address is moved to the front of the same list object, so both the listener and
     * the view get the reordered list. An empty list opens the new-address flow. Outside the
     * account screen the first address is also marked as selected in the view.
     */
    @Override
    public void onAddressesLoaded(List<SelectedSavedAddress> addresses) {
        hideProgress();
        List<SelectedSavedAddress> savedAddresses = moveDefaultAddressFirst(addresses);
        listener.setAddresses(addresses);
        if (savedAddresses.isEmpty()) {
            onAddressChangeToggled(null, false);
        } else {
            if (sourceScreen != SourceScreen.ACCOUNT) {
                storesRequested = false;
                view.showAddresses(savedAddresses, false);
                view.onAddressSelected(savedAddresses.get(0));
            } else {
                storesRequested = false;
                view.showAddresses(savedAddresses, true);
            }
        }
    }

    /**
     * Swaps the first address flagged "1" for both default billing and default shipping into index
     * 0, then stops. Example: with the default at index 2 of [A, B, D], the list becomes [D, B,
     * A]. Addresses with a null flag are skipped, and with no match the order stays the same.
     */
    private List<SelectedSavedAddress> moveDefaultAddressFirst(List<SelectedSavedAddress> addresses) {
        for (int i = 0; i < addresses.size(); i++) {
            String isDefaultBilling = addresses.get(i).isDefaultBilling();
            String isDefaultShipping = addresses.get(i).isDefaultShipping();

            if (isDefaultBilling != null && isDefaultShipping != null) {
                if (isDefaultShipping.equalsIgnoreCase("1") && isDefaultBilling.equalsIgnoreCase("1")) {
                    Collections.swap(addresses, 0, i);
                    break;
                }
            }
        }
        return addresses;
    }

    /**
     * Used by the service for removal outcomes that are not a success, including a failure with an
     * empty message.
     */
    @Override
    public void onMessage(String message) {
        hideProgress();
        showMessage(message);
    }

    /**
     * The removal event is logged for every successful delete. The view is told only when the
     * address is known, because removeAddressById reports null.
     */
    @Override
    public void onAddressRemoved(SelectedSavedAddress address) {
        hideProgress();
        analyticsTracker.trackRemoveAddress();
        if (address != null) {
            view.onRemoveConfirmed(address);
        }

    }

    /**
     * Removes any dialog still attached under the same tag before showing it again, so repeated
     * requests reuse one tag.
     */
    private void showProgress() {
        Fragment fragment = fragmentManager.findFragmentByTag("SavedAddressController");
        if (fragment != null) {
            this.fragmentManager.beginTransaction().remove(fragment).commit();
        }
        this.fragmentManager.beginTransaction().addToBackStack(null);
        progressDialog.show(fragmentManager.beginTransaction(), "SavedAddressController");
    }

    private void hideProgress() {
        // Dismisses only when added, so any callback can call this even when no progress is
        // showing. An answer that comes before the dialog's first frame dismisses it too.
        if (progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Both arguments are ignored, and the change-location flow always opens in NEW state. When the
     * fallback is the accounts screen, this screen's class name is passed as the fallback instead.
     */
    @Override
    public void onAddressChangeToggled(SelectedSavedAddress address, boolean isChecked) {
        if (fallbackFragment != null && fallbackFragment.equalsIgnoreCase(AccountsFragment.class.getName())) {
            navigator.openChangeLocation(SourceScreen.SAVED_ADDRESS, AddressState.NEW, SavedAddressFragment.class.getName());
        } else {
            navigator.openChangeLocation(SourceScreen.SAVED_ADDRESS, AddressState.NEW, fallbackFragment);
        }
    }

    /**
     * Opens the edit flow with the chosen address and the saved-address source, passing null as
     * the third argument.
     */
    @Override
    public void onEditRequested(SelectedSavedAddress address) {
        navigator.openEditAddress(SourceScreen.SAVED_ADDRESS, address, null);
    }

    /**
     * Only an address with an id can be made default. Without one nothing is sent and no progress
     * is shown.
     */
    private void setAddressStore(SelectedSavedAddress address, PreferredStoreDetails preferredStore) {
        if (address.addressId() != null) {
            showProgress();
            addressRepository.setDefaultAddress(userRepository.getCustomerId(), address.addressId(), preferredStore, address);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(view.getRootView().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the service to delete the address. Progress is hidden again by onAddressRemoved or
     * onMessage.
     */
    @Override
    public void onRemoveConfirmed(SelectedSavedAddress address) {
        showProgress();
        addressRepository.removeAddress(userRepository.getCustomerId(), address);
    }

    /**
     * Remembers the address so that later store results can be paired with it. The answer arrives
     * in onStoresLoaded or onError.
     */
    @Override
    public void onAddressSelected(SelectedSavedAddress address) {
        selectedAddress = address;
        showProgress();
        storeRepository.fetchStores(address.lat(), address.lon(), this);
    }

    /**
     * A different address is set as default on the server, and its store is saved when that
     * succeeds. For the current address or a null address, only a changed store is written locally
     * before leaving. An unchanged or null store just leaves.
     */
    @Override
    public void onAddressUpdated(SelectedSavedAddress address, PreferredStoreDetails preferredStore) {
        if (address != null && !isCurrentAddress(address)) {
            setAddressStore(address, preferredStore);
        } else {
            if (preferredStore != null && !isSameStore(preferredStore)) {
                userRepository.setPreferredStore(new PreferredStoreDetails(preferredStore.getStoreId(), preferredStore.getStoreCode(), preferredStore.getStoreName(), preferredStore.getStoreStatus(), preferredStore.getStorePostalcode()));
                userRepository.setPreferredStore(preferredStore);
                analyticsTracker.trackChangeAddress(preferredStore.getStoreCode());
                onBackClicked();
            } else {
                onBackClicked();
            }
        }
    }

    /**
     * Only records the analytics event; the selection itself is handled by the view.
     */
    @Override
    public void onStoreSelected(DeliveryStore store, SelectedSavedAddress address) {
        analyticsTracker.trackStoreChange(store, address);
    }

    /**
     * A null store or a null code counts as the same store, so nothing is saved for it.
     */
    private boolean isSameStore(PreferredStoreDetails newStore) {
        if (newStore == null || newStore.getStoreCode() == null) {
            return true;
        }
        return newStore.getStoreCode().equalsIgnoreCase(userRepository.getPreferredStore().getStoreCode());
    }

    /**
     * Compares ids ignoring case. An address with a null id is never treated as the current one.
     */
    private boolean isCurrentAddress(SelectedSavedAddress address) {
        return address.addressId() != null && address.addressId().equalsIgnoreCase(userRepository.getSavedAddress().getAddressId());
    }

    /**
     * Leaves the screen even when preferredStore is null, after caching the address as the saved
     * one.
     */
    @Override
    public void onDefaultAddressSet(PreferredStoreDetails preferredStore, SelectedSavedAddress address) {
        hideProgress();
        // The store is saved on the server and written before the saved address, both before
        // leaving the screen. A null store leaves the stored one untouched.
        if (preferredStore != null) {
            analyticsTracker.trackChangeAddress(preferredStore.getStoreCode());
            savePreferredStore(preferredStore);
            saveStoreDetails(preferredStore);
        }

        userRepository.getCache().setSavedAddress(new UserSavedAddress(address, true));
        onBackClicked();
    }

    private void saveStoreDetails(PreferredStoreDetails preferredStore) {
        userRepository.setPreferredStore(preferredStore);
    }

    private void savePreferredStore(PreferredStoreDetails preferredStore) {
        userRepository.setPreferredStore(preferredStore);
        userRepository.savePreferredStore(preferredStore);
    }

    /**
     * Only hides progress and shows the message when there is one, so the user stays on this
     * screen.
     */
    @Override
    public void onDefaultAddressFailed(PreferredStoreDetails preferredStore, String message) {
        hideProgress();
        if (message != null) {
            showMessage(message);
        }
    }

    /**
     * After the first result that follows an address load, results are handled by size. An empty
     * list shows a message, a single store is chosen directly with the remembered address, and
     * more than one opens the store selector with this controller as listener. Example: three
     * stores open the selector, and the pick comes back in onStoreSelected(PreferredStoreDetails).
     */
    @Override
    public void onStoresLoaded(List<DeliveryStore> stores) {
        this.stores = stores;
        hideProgress();
        if (!storesRequested) {
            storesRequested = true;
            view.notifyAddressesLoaded(stores);
        } else if (stores != null && stores.isEmpty()) {
            showMessage(context.getResources().getString(R.string.no_store_found_current_address));
        } else if (stores != null && stores.size() == 1) {
            view.notifyAddressesLoaded(stores);
            view.onStoreSelected(stores.get(0), selectedAddress);
        } else {
            navigator.showDeliveryStoreSelector(stores, this);
        }
    }

    /**
     * Every store lookup failure shows the no-store message and asks the view to retry, whatever
     * the error.
     */
    @Override
    public void onError(Throwable error, String message) {
        hideProgress();
        showMessage(context.getResources().getString(R.string.no_store_found_current_address));
        view.onRetry();
    }

    /**
     * Builds a DeliveryStore from the picked store's id, code, name and status, with the other
     * fields blank. It is reported together with the address remembered in onAddressSelected.
     */
    @Override
    public void onStoreSelected(PreferredStoreDetails preferredStore) {
        view.notifyAddressesLoaded(stores);
        view.onStoreSelected(
            DeliveryStore.builder()
                    .storeStatus("")
                    .storeDistance("")
                    .storeLongitude("")
                    .storeLatitude("")
                    .storeCode(preferredStore.getStoreCode())
                    .storePostalcode("")
                    .storeCity("")
                    .storeAddress1("")
                    .storeId(preferredStore.getStoreId())
                    .storeName(preferredStore.getStoreName())
                    .storeStatus(preferredStore.getStoreStatus())
                    .build(),
            selectedAddress
        );
    }

    /**
     * Called from the retry dialog opened by showOfflineRetry.
     */
    @Override
    public void onRetry() {
        loadAddresses();
    }

    /**
     * Ties listener registration to start and stop. Because it removes itself on stop, a new start
     * needs observeLifecycle again.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners();
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }


    /**
     * Implemented by the fragment: onAddAddress leaves the screen, and setAddresses shares the
     * loaded list.
     */
    public interface SavedAddressListener {
        void onAddAddress();

        void setAddresses(List<SelectedSavedAddress> addresses);
    }
}
