/*
 * Drives the location step of onboarding. It turns a typed pincode, a GPS fix or the user's saved
 * address into a serviceable-stores request on EditDeliveryAddressPresenter, then sends the result
 * to the store-listing screen through AppNavigator. attachView must run before the lifecycle
 * callbacks fire, because onStart and onStop register and remove listeners on the stored view.
 * Loading is the view's greeting page: it is shown before each request and hidden when results or
 * errors arrive. hasStores is set only on the saved-address path and is passed to every
 * showServiceableStore call.
 */
package future.feature.onboarding.greetingpage;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.AppNavigator;
import future.feature.accounts.editdeliveryaddress.EditDeliveryAddressPresenter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.ui.GreetingPageView;
import future.feature.onboarding.mobileinput.network.schema.ServiceableStoresRequest;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class GreetingPagePresenter implements
        EditDeliveryAddressPresenter.Listener, GreetingPageView.GreetingPageViewListener {

    private final AppNavigator navigator;
    /**
     * Starts false and becomes true only when the saved-address lookup finds at least one open
     * store. Nothing here resets it.
     */
    private        boolean     hasStores;

    private GreetingPageView greetingPageView;
    private FromScreen fromScreen;

    private final EditDeliveryAddressPresenter editDeliveryAddressPresenter;
    private final FragmentManager               fragmentManager;
    private final UserRepository                         userRepository;
    private final GreetingPageAnalytics                  analytics;

    public GreetingPagePresenter(AppNavigator navigator,
                                 EditDeliveryAddressPresenter editDeliveryAddressPresenter,
                                 FragmentManager fragmentManager,
                                 GreetingPageAnalytics analytics,
                                 UserRepository userRepository) {
        this.navigator = navigator;
        this.editDeliveryAddressPresenter = editDeliveryAddressPresenter;
        this.fragmentManager = fragmentManager;
        this.userRepository = userRepository;
        this.analytics = analytics;
    }

    /**
     * fromScreen is later read with name() for analytics, so it must be non-null before stores
     * load.
     */
    void attachView(GreetingPageView greetingPageView, FromScreen fromScreen) {
        this.greetingPageView = greetingPageView;
        this.fromScreen = fromScreen;
    }

    void attachLifecycle(Lifecycle lifecycle) {
        // Registering in onStart and removing in onStop means the view and the address presenter
        // reach this presenter through the listener only while the fragment is started.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                greetingPageView.registerListener(GreetingPagePresenter.this);
                editDeliveryAddressPresenter.registerListener(GreetingPagePresenter.this);
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                greetingPageView.unregisterListener(GreetingPagePresenter.this);
                editDeliveryAddressPresenter.unregisterListener(GreetingPagePresenter.this);
            }
        });
    }

    @Override
    public void onBackClicked() {
        // Loading is hidden before navigating back.
        greetingPageView.hideGreetingPage();
        navigator.navigateBack();
    }

    @Override
    public void onPincodeSubmitted(String pincode, SourceScreen source) {
        // Loading is shown before the request. Analytics gets the pincode as the input with empty
        // coordinates, so an empty pincode would be logged as " , ".
        greetingPageView.showGreetingPage();
        analytics.trackLocationEnteredWithInput("location_entered", "pincode",
                pincode, "", "", source.name());
        editDeliveryAddressPresenter.fetchServiceableStores(buildPincodeRequest(pincode),
                source, pincode);
    }

    private ServiceableStoresRequest buildPincodeRequest(String pincode) {
        return new ServiceableStoresRequest.Builder().setPinCode(pincode).build();
    }

    private ServiceableStoresRequest buildLatLngRequest(String lat, String lng) {
        return new ServiceableStoresRequest.Builder().setLatitude(lat).setLongitude(lng).build();
    }

    public void fetchStoresByLatLng(String lat, String lng, SourceScreen source) {
        // Analytics gets an empty input value, so location_input falls back to the joined
        // coordinates. The pincode handed on is also empty.
        analytics.trackLocationEnteredWithInput("location_entered", "gpslocation",
                "", lat, lng, source.name());
        editDeliveryAddressPresenter.fetchServiceableStores(buildLatLngRequest(lat, lng),
                source, "");
    }

    @Override
    public void onServiceableStoresLoaded(List<DeliveryStore> openStores, String pincodeOrLatLng) {
        greetingPageView.hideGreetingPage();
        // Logs the size of the list exactly as received, with the fromScreen name as the source,
        // then passes that list and the pincode-or-coordinates text to the navigator. A null list
        // would throw on size().
        analytics.trackLocationEntered("store_selection_page", "number_of_stores",
                String.valueOf(openStores.size()), fromScreen.name());

        navigator.showServiceableStore(fragmentManager, openStores, fromScreen, pincodeOrLatLng,
                hasStores);
    }

    @Override
    public void onServiceableStoresError(String message) {
        greetingPageView.hideGreetingPage();
        // On error the navigator gets a null store list and empty input text. The message itself
        // is not used here.
        navigator.showServiceableStore(fragmentManager, null, fromScreen,
                "", hasStores);
    }

    public void showLoading() {
        greetingPageView.showGreetingPage();
    }

    public void hideLoading() {
        greetingPageView.hideGreetingPage();
    }

    void onGpsLocationReceived(double lat, double lng) {
        // Coordinates become strings through String.valueOf, so 12.5 becomes "12.5". The source is
        // always GREETINGS_PAGE.
        fetchStoresByLatLng(String.valueOf(lat), String.valueOf(lng), SourceScreen.GREETINGS_PAGE);
    }

    public void fetchSavedAddress() {
        ServiceableStoresRequest request = null;
        String savedPincode = "";
        UserSavedAddress userSavedAddress = userRepository.getSavedAddress();
        // Coordinates take priority over the pincode, and savedPincode stays empty for a
        // coordinate lookup. If neither coordinates nor pincode are set, no request is built,
        // loading is never shown and nothing further happens.
        if (!TextUtils.isEmpty(userSavedAddress.getLat()) && !TextUtils.isEmpty(userSavedAddress.getLon())) {
            request = buildLatLngRequest(userSavedAddress.getLat(), String.valueOf(userSavedAddress.getLon()));
        } else if (!TextUtils.isEmpty(userSavedAddress.getPincode())) {
            savedPincode = userSavedAddress.getPincode();
            request = buildPincodeRequest(userSavedAddress.getPincode());
        }
        if (request != null) {
            greetingPageView.showGreetingPage();
            // Results for this lookup come back through the one-off callback below, not through
            // onServiceableStoresLoaded directly.
            editDeliveryAddressPresenter.fetchServiceableStoresWithCallback(request,
                    SourceScreen.GREETINGS_PAGE, savedPincode,
                    new EditDeliveryAddressPresenter.ServiceableStoresCallback() {
                        @Override
                        public void onStoresLoaded(List<DeliveryStore> nearByStores, String pincodeOrLatLng) {
                            greetingPageView.hideGreetingPage();
                            // Navigation happens only if at least one store is open. An empty or
                            // all-closed result, like an error, just hides loading and leaves the
                            // user here. The list passed on is the unfiltered one.
                            if (!CollectionUtils.isEmpty(filterOpenStores(nearByStores))) {
                                hasStores = true;
                                onServiceableStoresLoaded(nearByStores, pincodeOrLatLng);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            greetingPageView.hideGreetingPage();
                        }
                    });
        }
    }

    /**
     * This callback and the three that follow have no effect on this page.
     */
    @Override
    public void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> nearByStores) {

    }

    @Override
    public void onHomeStoresError(String message) {

    }

    @Override
    public void onAddressSaved(SaveAddressRequest request, HomeDeliverableStoreList.StoreDetails store) {

    }

    @Override
    public void onAddressSaveError(String message) {

    }

    /**
     * Keeps stores whose status equals "1", ignoring case. A null list gives an empty list. This
     * matches RealStoreListing.filterOpenStores.
     */
    public List<DeliveryStore> filterOpenStores(List<DeliveryStore> storeList) {
        List<DeliveryStore> openStores = new ArrayList<>();
        if (storeList != null) {
            for (DeliveryStore deliveryStore : storeList) {
                if ("1".equalsIgnoreCase(deliveryStore.getStoreStatus())) {
                    openStores.add(deliveryStore);
                }
            }
        }
        return openStores;
    }
}
