/*
 * Runs the add-or-edit delivery address screen. It binds an address and its deliverable stores to
 * the view, loads stores for a location through the presenter, and handles submit, save success
 * and save failure. The view and presenter call back into it only after start() has registered it
 * with both. stop() unregisters it, and both run from a lifecycle observer that removes itself on
 * stop. On submit it shows a loading dialog, may push the postcode to the profile, asks the
 * presenter to save, and sets any picked store as preferred and in the cart. Save results update
 * analytics and the cached address, then reach the owner through EditAddressListener.
 */
package future.feature.accounts.editdeliveryaddress;

import android.location.Geocoder;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.model.LatLng;

import future.commons.factory.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressView;
import future.feature.accounts.savedaddresslist.SavedAddressAnalytics;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.cart.CartRepository;
import future.feature.changeaddressdialog.ChangeAddressDialogFragment;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.listener.Listener;
import future.feature.dialog.LoadingDialog;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.GeoAddress;
import future.feature.userrespository.PlaceLocation;
import future.feature.userrespository.UserRepository;

import java.util.List;

public class EditAddressController implements EditDeliveryAddressPresenter.Listener, EditAddressView.EditAddressListener {
    private EditAddressView addressView;
    private AppNavigator appNavigator;
    /**
     * Public so the owning fragment can swap in a newly chosen address. Start, the save callbacks
     * and analytics all read it, and null means nothing is bound yet.
     */
    public SelectedSavedAddress selectedAddress;
    private SavedAddressAnalytics analyticsTracker;
    /**
     * Stores handed to the view when a new address is bound; setAddressAndStores replaces them.
     */
    private List<HomeDeliverableStoreList.StoreDetails> stores;
    /**
     * Told of the chosen address and of the final store result. It may be null, and each use
     * checks for that.
     */
    private EditAddressController.EditAddressListener listener;
    private final EditDeliveryAddressPresenter addressSaver;
    private LifeCycleObserver lifeCycleObserver;
    /**
     * A single dialog instance, shown on submit and dismissed on either save result or on stop.
     */
    private LoadingDialog loadingDialog;
    private UserRepository userRepository;
    /**
     * Passed on to the view with a new address; it is null when the fragment had no view model.
     */
    private List<SelectedSavedAddress> addresses;
    private FragmentManager fragmentManager;
    private final CartRepository cart;

    public EditAddressController(EditAddressView addressView, UserRepository userRepository,
                                 AppNavigator appNavigator,
                                 FragmentManager fragmentManager,
                                 EditDeliveryAddressPresenter addressSaver,
                                 SelectedSavedAddress selectedAddress,
                                 SavedAddressAnalytics analyticsTracker,
                                 List<HomeDeliverableStoreList.StoreDetails> stores,
                                 EditAddressListener listener, List<SelectedSavedAddress> addresses,
                                 CartRepository cart) {
        this.addressView = addressView;
        this.userRepository = userRepository;
        this.appNavigator = appNavigator;
        this.fragmentManager = fragmentManager;
        this.addressSaver = addressSaver;
        this.selectedAddress = selectedAddress;
        this.analyticsTracker = analyticsTracker;
        this.stores = stores;
        this.listener = listener;
        this.lifeCycleObserver = new LifeCycleObserver();
        this.loadingDialog = LoadingDialog.newInstance();
        this.addresses = addresses;
        this.cart = cart;
    }

    /**
     * Registers with the view and presenter, then fills the form. An EDIT address is shown as
     * saved; only a default one also loads stores for its coordinates, and any other hides the
     * preferred store. Any other state goes through bindSelectedAddress. With no address nothing
     * is shown until setAddressAndStores runs.
     */
    private void start() {
        addressView.registerListener(this);
        addressSaver.registerListener(this);
        if (selectedAddress != null) {
            if (selectedAddress.addressState() == AddressState.EDIT) {
                analyticsTracker.trackEditAddress();
                addressView.showSavedAddress(selectedAddress, false);
                if (selectedAddress.isDefaultAddress())
                    updateLocation(selectedAddress.lat(), selectedAddress.lon());
                else
                    addressView.hidePreferredStore();
            } else {
                bindSelectedAddress();
            }
        }
    }

    /**
     * Replaces the address and store list from a loaded result and rebinds. A null address leaves
     * the view as it was.
     */
    public void setAddressAndStores(SelectedSavedAddress selectedAddress, List<HomeDeliverableStoreList.StoreDetails> stores) {
        this.selectedAddress = selectedAddress;
        this.stores = stores;
        bindSelectedAddress();
    }

    private void bindSelectedAddress() {
        if (selectedAddress != null) {
            analyticsTracker.trackAddAddress();
            // lat and lon are strings, and Double.parseDouble throws if either is null or not a
            // number, so a bad coordinate fails here before anything is shown.
            addressView.showAddAddress(selectedAddress,createGeoAddress(new PlaceLocation(selectedAddress.address3(), new LatLng(Double.parseDouble(selectedAddress.lat()), Double.parseDouble(selectedAddress.lon())))),addresses);
            addressView.showStores(stores, userRepository.getPreferredStore().getStoreCode());
        }
    }

    /**
     * Dismisses any open loading dialog before unregistering, so the dialog does not stay up once
     * the screen has stopped.
     */
    private void stop() {
        hideLoadingDialog();
        addressView.unregisterListener(this);
        addressSaver.unregisterListener(this);
    }

    /**
     * Adding the observer leads to start() once the lifecycle is started. Because the observer
     * removes itself on stop, this must be called again on each start.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifeCycleObserver);
    }

    /**
     * The presenter answers through onHomeStoresLoaded or onHomeStoresError.
     */
    void updateLocation(String lat, String lon) {
        addressSaver.loadHomeDeliveryStores(lat, lon);
    }

    private void showLoadingDialog() {
        // Drop a loading dialog that is still attached before showing it again
        Fragment existingLoadingDialog = fragmentManager.findFragmentByTag("EditAddressController");
        if (existingLoadingDialog != null) {
            fragmentManager.beginTransaction().remove(existingLoadingDialog).commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        // Uses the same tag searched for above, so a second submit replaces the first dialog
        // instead of stacking another.
        loadingDialog.show(fragmentManager.beginTransaction(), "EditAddressController");
    }

    private void hideLoadingDialog() {
        // Hide runs from stop and from each save result, often with no dialog up, so it only
        // dismisses a visible one.
        if (loadingDialog.isVisible()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Last step of a save success. It closes the dialog and forwards the result to the owner,
     * which navigates on it.
     */
    @Override
    public void onStoreCancelled(boolean result) {
        hideLoadingDialog();
        if (listener != null) {
            listener.onStoreSelectionResult(result);
        }
    }

    @Override
    public void onAddressSelectionRequested(ChangeAddressDialogFragment.Listener listener) {
        // The dialog listener goes straight to the navigator, which reports the user's pick to it.
        appNavigator.showChangeAddress(listener);
    }

    private GeoAddress createGeoAddress(PlaceLocation placeLocation) {
        // The Geocoder is built from the view's context, so the view must exist before a new
        // address is bound.
        return new GeoAddress(new Geocoder(addressView.getRootView().getContext()), placeLocation);
    }

    @Override
    public void onAddressContinue(AddressState addressState, SelectedSavedAddress selectedAddress, String sourceScreen) {
        // The owner gets the address first. Then the change-location screen opens with this
        // fragment's class name as the place to return to.
        if (listener != null && selectedAddress != null) {
            listener.onAddressSelected(selectedAddress);
        }
        appNavigator.openChangeLocationFrom(
                SourceScreen.EDIT_PROFILE_BASKET, addressState, EditAddressFragment.class.getName(), sourceScreen);
    }

    @Override
    public void onHomeStoresError(String error) {
        // The error text is ignored; the view only shows its no-stores state.
        addressView.showNoStores();
    }

    @Override
    public void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> stores) {
        addressView.showStores(stores, userRepository.getPreferredStore().getStoreCode());
    }

    @Override
    public void onAddressSaveError(String error) {
        hideLoadingDialog();
        // A null message skips the toast. A null address is tracked as an add failure, the same
        // rule as in onAddressSaved.
        if (error != null) {
            Toast.makeText(addressView.getRootView().getContext(), error, Toast.LENGTH_SHORT).show();
        }
        if (selectedAddress != null && selectedAddress.addressState() == AddressState.EDIT) {
            analyticsTracker.trackEditAddressFailure();
        } else {
            analyticsTracker.trackAddAddressFailure();
        }
    }

    @Override
    public void onAddressSaved(SaveAddressRequest saveAddressRequest, HomeDeliverableStoreList.StoreDetails storeDetails) {

        // Success is tracked with the preferred store code, which onAddressSubmitted has already
        // updated when a store was picked.
        if (selectedAddress != null && selectedAddress.addressState() == AddressState.EDIT) {
            analyticsTracker.trackEditAddressSuccess(userRepository.getPreferredStore().getStoreCode());
        } else {
            analyticsTracker.trackAddAddressSuccess(userRepository.getPreferredStore().getStoreCode());
        }
        UserSavedAddress userSavedAddress = userRepository.getSavedAddress();
        // The cached saved address is overwritten only for a default address or a new one, so
        // editing a non-default address leaves the cache alone.
        if (selectedAddress != null && (selectedAddress.isDefaultAddress() || selectedAddress.addressState() == AddressState.NEW)) {
            userSavedAddress.setAddress1(saveAddressRequest.getAddress1());
            userSavedAddress.setAddress2(saveAddressRequest.getAddress2());
            // A null third line is stored as an empty string instead.
            if (saveAddressRequest.getAddress3() != null) {
                userSavedAddress.setAddress3(saveAddressRequest.getAddress3());
            } else {
                userSavedAddress.setAddress3("");
            }
            userSavedAddress.setPincode(saveAddressRequest.getPostcode());
            userSavedAddress.setLat(saveAddressRequest.getLatitude());
            userSavedAddress.setLon(saveAddressRequest.getLongitude());
            userSavedAddress.setCity(saveAddressRequest.getCity());
            userSavedAddress.setAddressId("0000");
            userSavedAddress.setRegion(saveAddressRequest.getRegion());
            userSavedAddress.setCountry(saveAddressRequest.getCountry());
            userSavedAddress.setTag(saveAddressRequest.getTag());
            // Writes the changed object back to the cache.
            userRepository.getCache().setSavedAddress(userSavedAddress);
        }
        // Reuses the store-result path with true to dismiss the dialog and let the owner navigate.
        onStoreCancelled(true);
    }

    @Override
    public void onAddressSubmitted(SaveAddressRequest saveAddressRequest, HomeDeliverableStoreList.StoreDetails storeDetails) {
        // The dialog goes up first so progress shows while the save is in flight.
        showLoadingDialog();
        // The postcode is pushed to the profile only when none is flagged as saved and the request
        // has a non-empty one. The flag is set only on success; an error changes nothing, so the
        // next submit tries again.
        if (!userRepository.isPincodeSaved() && saveAddressRequest.getPostcode() != null && !saveAddressRequest.getPostcode().isEmpty()) {
            userRepository.updateProfile(new ProfileDetails(
                            userRepository.getCustomerId(),
                            userRepository.getProfile().getFirstName(),
                            userRepository.getProfile().getLastName(),
                            userRepository.getProfile().getDateOfBirth(),
                            userRepository.getProfile().getEmail(),
                            userRepository.getProfile().getGender(),
                            saveAddressRequest.getPostcode()),
                    new Listener() {
                        @Override
                        public void onDone() {
                            userRepository.setPincodeSaved(true);
                        }

                        @Override
                        public void onDone(String errorMessage) {

                        }
                    });
        }
        // The presenter answers through onAddressSaved or onAddressSaveError.
        addressSaver.saveAddress(userRepository.getCustomerId(), saveAddressRequest, storeDetails);
        // A null store keeps the current preferred store. A picked one is saved on the server, and
        // the cart takes its code at once, as checkout may load the cart before that answer.
        if (storeDetails != null) {
            userRepository.setPreferredStore(new PreferredStoreDetails(storeDetails.getStoreId(), storeDetails.getStoreCode(), storeDetails.getStoreName(), storeDetails.getStoreStatus(), storeDetails.getStorePostalcode()));
            userRepository.savePreferredStore(userRepository.getPreferredStore());
            cart.selectStore(storeDetails.getStoreCode());
        }
    }

    /**
     * Implemented by the owning screen to get the chosen address and the final store result.
     */
    public interface EditAddressListener {
        void onAddressSelected(SelectedSavedAddress selectedAddress);
        void onStoreSelectionResult(boolean isStoreSelected);
    }

    /**
     * Ties start, keyboard dismissal and stop to the owner's lifecycle.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            start();
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            // Hides any open keyboard each time the screen resumes.
            addressView.dismissKeyboard();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            stop();
            // Because it removes itself here, later starts need observeLifecycle again; the
            // fragment does that in its onStart.
            owner.getLifecycle().removeObserver(lifeCycleObserver);
        }
    }
}
