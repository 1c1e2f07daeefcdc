/*
 * Coordinates the store-listing dialog. A store picked in the view is saved as the preferred store
 * in UserRepository, and the preferred-store LiveData observer then routes to the next screen
 * according to fromScreen. Listeners on the view, address editor, saved-address service and help
 * requester are attached in onStart and detached in onStop, so callbacks arrive only while the
 * lifecycle is started. The presenter also submits help requests from the feedback form and clears
 * the cached saved address after a removal; the remaining address callbacks have empty bodies.
 */
package future.feature.onboarding.greetingpage;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.EditDeliveryAddressPresenter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.accounts.helpandsupport.HelpAndSupportPresenter;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.network.model.UserProfile;
import future.feature.accounts.savedaddresslist.SavedAddressService;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.StoreSummary;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import java.util.List;

public class StoreListingPresenter
        implements EditDeliveryAddressPresenter.Listener, HelpAndSupportPresenter.HelpAndSupportListener,
                   SavedAddressService.SavedAddressServiceListener,
                   StoreSelectionView.StoreSelectionListener {

    private final AppNavigator navigator;
    private final UserRepository userRepository;
    private final HelpAndSupportPresenter helpRequester;
    private final EditDeliveryAddressPresenter addressEditor;
    private final FragmentManager fragmentManager;
    private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    private final SavedAddressService savedAddressSelector;
    private RealStoreListing storeListing;
    /**
     * Set only by onStoreSelected; while it is null, preferred-store updates cause no navigation
     * at all.
     */
    private FromScreen fromScreen;
    /**
     * Comes from the fragment's storesOnCurrentAddress argument; when true, the INACTIVE branch
     * that removes the saved address is skipped.
     */
    private boolean currentAddressOnly;
    private final GreetingPageAnalytics analytics;


    public StoreListingPresenter(AppNavigator navigator,
            UserRepository userRepository, EditDeliveryAddressPresenter addressEditor,
            SavedAddressService savedAddressSelector, HelpAndSupportPresenter helpRequester,
            GreetingPageAnalytics analytics, FragmentManager fragmentManager,
            com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
        this.navigator = navigator;
        this.userRepository = userRepository;
        this.addressEditor = addressEditor;
        this.savedAddressSelector = savedAddressSelector;
        this.helpRequester = helpRequester;
        this.fragmentManager = fragmentManager;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
    }

    void bind(RealStoreListing storeListing, boolean currentAddressOnly) {
        this.storeListing = storeListing;
        this.currentAddressOnly = currentAddressOnly;
    }

    void registerLifecycle(final androidx.lifecycle.Lifecycle lifecycle) {
        lifecycle.addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                storeListing.registerListener(StoreListingPresenter.this);
                addressEditor.registerListener(StoreListingPresenter.this);
                savedAddressSelector.registerListener(StoreListingPresenter.this);
                helpRequester.registerListener(StoreListingPresenter.this);

                // LiveData hands its current value to a new observer, but fromScreen stays null
                // until a store is picked, so an already saved store does not trigger navigation
                // on start. Values with a null or empty store code are ignored.
                userRepository.getPreferredStoreLiveData().observe(owner, details -> {
                    if (details != null
                            && null != details.getStoreCode() && !details.getStoreCode().isEmpty()) {
                        if (fromScreen != null) {
                            // Matches by case-insensitive name against SourceScreen, a different
                            // enum, and is checked before the INACTIVE and NONE branches.
                            if (fromScreen.toString().equalsIgnoreCase(SourceScreen.BECOME_MEMBER.toString())) {
                                navigator.navigateBack();
                                navigateAfterStoreSelection();
                                // For BECOME_MEMBER, after 800 ms resetStoreListing hides progress
                                // and notifies the listing, with no extra back navigation.
                                new Handler().postDelayed(this::resetStoreListing, 800);
                            } else if (fromScreen == FromScreen.INACTIVE && !currentAddressOnly && (!TextUtils.isEmpty(userRepository.getCustomerId()) && !TextUtils.isEmpty(userRepository.getSavedAddress().getAddressId()))) {
                                String id = userRepository.getSavedAddress() != null ? userRepository.getSavedAddress().getAddressId() : "";
                                savedAddressSelector.removeAddressById(userRepository.getCustomerId(), id);
                                navigator.navigateBack();
                                new Handler().postDelayed(this::closeStoreListing, 800);
                            } else if (fromScreen.toString().equalsIgnoreCase(SourceScreen.NONE.toString())) {
                                navigator.navigateBack();
                                navigateAfterStoreSelection();
                                new Handler().postDelayed(this::closeStoreListing, 800);
                            } else {
                                new Handler().postDelayed(this::closeStoreListing, 800);
                            }
                        }
                    }
                });
            }

            private void resetStoreListing() {
                storeListing.hideProgress();
                storeListing.notifyLocationChangeRequested();
            }

            // Only INACTIVE gets a navigateBack here, on top of the one in its branch, so that
            // route goes back twice in total.
            private void closeStoreListing() {
                if (fromScreen == FromScreen.INACTIVE) {
                    navigator.navigateBack();
                }
                storeListing.hideProgress();
                storeListing.notifyLocationChangeRequested();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                storeListing.unregisterListener(StoreListingPresenter.this);
                addressEditor.unregisterListener(StoreListingPresenter.this);
                helpRequester.unregisterListener(StoreListingPresenter.this);
                savedAddressSelector.unregisterListener(StoreListingPresenter.this);
                // Removing the observer added in onStart keeps exactly one per start; without it,
                // a second start would stack observers and each update would navigate several
                // times.
                userRepository.getPreferredStoreLiveData().removeObservers(owner);
            }
        });
    }

    /**
     * Non-members coming from any source other than NONE are sent to edit profile to become
     * members. Every other path calls fragmentManager.popBackStack() and then opens the next screen.
     */
    private void navigateAfterStoreSelection() {
        // Example: a loyal member from INACTIVE with an address id pops the back stack, then goes
        // home when the flag is on and to checkout when it is off.
        if (userRepository.getProfile().isIsLoyalMember() || fromScreen == FromScreen.NONE) {
            if (fromScreen != FromScreen.NONE) {
                // A member with no saved address id is sent to add a new address through change
                // location, not home or checkout.
                if (userRepository.getSavedAddress().getAddressId() == null) {
                    fragmentManager.popBackStack();
                    navigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET, AddressState.NEW,
                            ChangeLocationFragment.class.getName());
                } else {
                    // With the flag on, only BECOME_MEMBER goes to checkout and other sources go
                    // home; with it off, all go to checkout.
                    if (remoteConfig.getBoolean("non_member_enabled_prod")) {
                        if (fromScreen == FromScreen.BECOME_MEMBER) {
                            fragmentManager.popBackStack();
                            navigator.openCheckout();
                        } else {
                            fragmentManager.popBackStack();
                            navigator.openHome();
                        }
                    } else {
                        fragmentManager.popBackStack();
                        navigator.openCheckout();
                    }
                }
            } else if (remoteConfig.getBoolean("non_member_enabled_prod")) {
                fragmentManager.popBackStack();
                navigator.openHome();
            } else {
                fragmentManager.popBackStack();
                navigator.openCheckout();
            }
        } else {
            navigator.openEditProfile(FromScreen.BECOME_MEMBER);
        }
    }

    /**
     * Fills the request from the profile and the preferred store. An empty or null email and a
     * null store code fall back to fixed values, while the title, image URL and status are
     * constant.
     */
    private HelpAndSupportRequest buildHelpRequest(String message) {
        UserProfile myProfile = userRepository.getProfile();
        HelpAndSupportRequest helpRequest = new HelpAndSupportRequest();
        String email = myProfile.getEmail();
        email = TextUtils.isEmpty(email) ? "user@mail.example" : email;
        helpRequest.setEmailId(email);
        helpRequest.setMobileNumber(myProfile.getContactNumber());
        helpRequest.setMessage(message);
        helpRequest.setTitle("Location");
        String storeID = userRepository.getPreferredStore().getStoreCode();
        storeID = storeID == null ? "9999" : storeID;
        helpRequest.setStoreCode(storeID);
        helpRequest.setImageUrl("");
        helpRequest.setStatus(1);
        helpRequest.setCustomerId(myProfile.getCustomerId())
                .setStoreType(AppUtils.getBrandCode());
        return helpRequest;
    }

    /*
     * StoreSelectionView.StoreSelectionListener
     */
    @Override
    public void onStoreSelected(final StoreSummary summary, FromScreen source, String pincode) {
        // fromScreen must be set before savePreferredStore, because the preferred-store observer
        // reads it to choose the route. source must be non-null, since its name is sent to
        // analytics.
        storeListing.showProgress();
        fromScreen = source;
        analytics.trackLocationEntered("store_selected", "position", pincode, source.name());
        userRepository.savePreferredStore(
                new PreferredStoreDetails(summary.getStoreId(), summary.getStoreCode(),
                        summary.getStoreName(),
                        summary.getStoreStatus(), summary.getStorePostalcode()));
    }

    @Override
    public void sendHelpRequest(String message, String category) {
        // The category is dropped and only the message is sent; the outcome comes back through
        // onSubmitSuccess or onSubmitFailure.
        helpRequester.submitQuery(buildHelpRequest(message));
    }

    @Override
    public void onSubmitSuccess() {
        // The view's form reset gets the outcome: true here and false in onSubmitFailure.
        storeListing.resetFeedbackForm(true);
    }

    @Override
    public void onSubmitFailure() {
        storeListing.resetFeedbackForm(false);
    }


    @Override
    public void onAddressSaved(SaveAddressRequest address, HomeDeliverableStoreList.StoreDetails store) {

    }

    @Override
    public void onAddressSaveError(String string) {

    }

    @Override
    public void onAddressesError(OtpHttpError error) {
    }

    @Override
    public void onHomeStoresError(String error) {
    }

    @Override
    public void onAddressesLoaded(List<SelectedSavedAddress> response) {
    }

    @Override
    public void onAddressRemoved(SelectedSavedAddress response) {
        // Runs after the INACTIVE route removes an address, so the cache holds an empty saved
        // address from then on.
        userRepository.getCache().setSavedAddress(new UserSavedAddress());
    }

    @Override
    public void onDefaultAddressSet(PreferredStoreDetails storeDetails,
            SelectedSavedAddress address) {

    }

    @Override
    public void onDefaultAddressFailed(PreferredStoreDetails storeDetails, String error) {

    }

    @Override
    public void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> stores) {

    }

    @Override
    public void onMessage(String s) {

    }
}
