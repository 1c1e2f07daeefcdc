/*
 * Coordinates the change-location screen. A location arrives either as device coordinates through
 * onLocationSelected or as a place-search result through onAddressFound. The controller stores it
 * in the user repository and as the selected address, then asks the address presenter to load the
 * stores that deliver there. When the stores arrive, addressState, sourceScreen and openedFrom
 * decide the next step: report an edit to the fragment's LocationListener, send a greetings-page
 * user to the main screen, hand the new location and its stores back, or open the edit-address
 * screen with the stores. Listeners are registered on lifecycle start and removed on stop through
 * the inner observer, and the fragment must set the navigator and location listener before the
 * callbacks that use them arrive.
 */
package future.feature.accounts.editdeliverylocation;

import android.content.Context;
import android.location.Geocoder;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import future.commons.factory.AppNavigator;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.EditDeliveryAddressPresenter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.editdeliverylocation.ui.ChangeLocationScreen;
import future.feature.accounts.helpandsupport.HelpAndSupportPresenter;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.network.model.UserProfile;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.userrespository.GeoAddress;
import future.feature.userrespository.PlaceLocation;
import future.feature.userrespository.UserCache;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import java.util.List;

public class ChangeLocationController
    implements EditDeliveryAddressPresenter.Listener,
        PlaceSearch.PlaceSearchListener,
        ChangeLocationScreen.ChangeLocationListener,
        HelpAndSupportPresenter.HelpAndSupportListener {

  private final AppNavigator appNavigator;
  private final ChangeLocationScreen view;

  private final UserRepository userRepository;
  private final SourceScreen sourceScreen;
  /**
   * Chooses whether the keyboard is shown or hidden each time listeners are registered.
   */
  private final boolean isAction;
  private final boolean becomeMember;
  private final AddressState addressState;
  private final String fallbackFragment;

  private final EditDeliveryAddressPresenter addressEditor;
  private final HelpAndSupportPresenter helpAndSupport;
  private final LocationAnalytics tracker;
  /**
   * Stays null until onHomeStoresError sets it, and submitHelpRequest passes it to analytics in
   * whatever state it is in.
   */
  private String userType;

  private final PlaceSearch placesSearch;

  /**
   * The most recent location set by onLocationSelected or onAddressFound. Both store callbacks
   * read it, so they act on whichever location was set last.
   */
  private SelectedSavedAddress selectedAddress;

  /**
   * Set by the fragment through setNavigator. onConfirmLocation does nothing while it is null.
   */
  private Navigator navigator;

  private ChangeLocationFragment.LocationListener locationListener;

  private final LifecycleObserver lifeCycleObserver;
  /**
   * Compared with the name of a SourceScreen constant to decide how a newly found location is
   * returned.
   */
  private final String openedFrom;

  public ChangeLocationController(
      AppNavigator appNavigator,
      ChangeLocationScreen view,
      UserRepository userRepository,
      SourceScreen sourceScreen,
      boolean isAction,
      boolean becomeMember,
      AddressState addressState,
      String fallbackFragment,
      EditDeliveryAddressPresenter addressEditor,
      HelpAndSupportPresenter helpAndSupport,
      LocationAnalytics tracker,
      PlaceSearch placesSearch,
      String openedFrom) {
    this.appNavigator = appNavigator;
    this.view = view;
    this.userRepository = userRepository;
    this.sourceScreen = sourceScreen;
    this.isAction = isAction;
    this.becomeMember = becomeMember;
    this.addressState = addressState;
    this.fallbackFragment = fallbackFragment;
    this.addressEditor = addressEditor;
    this.helpAndSupport = helpAndSupport;
    this.tracker = tracker;
    this.placesSearch = placesSearch;
    // A single observer instance is kept so that onStop removes the same object that
    // attachLifecycle added.
    lifeCycleObserver = new LifeCycleObserver();
    this.openedFrom = openedFrom;
  }

  private void registerListeners() {
    view.registerListener(this);
    placesSearch.registerListener(this);
    addressEditor.registerListener(this);
    helpAndSupport.registerListener(this);
    // This choice is made on every lifecycle start, not only the first.
    if (isAction) {
      view.showKeyboard();
    } else {
      view.hideKeyboard();
    }
  }

  private void unregisterListeners() {
    // The loading dialog and any visible dialog are closed before detaching, so nothing stays on
    // screen after stop.
    hideProgress();
    view.dismissVisibleDialog();
    view.unregisterListener(this);
    placesSearch.unregisterListener(this);
    addressEditor.unregisterListener(this);
    helpAndSupport.unregisterListener(this);
  }

  void attachLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifeCycleObserver);
  }

  @Override
  public void onHomeStoresLoaded(List<HomeDeliverableStoreList.StoreDetails> storeList) {
    dismissLoader();
    // In edit mode only the selected address is passed back; the loaded store list is not used.
    if (addressState == AddressState.EDIT) {
      if (locationListener != null) {
        locationListener.onAddressUpdated(selectedAddress);
      }
    } else {
      if (sourceScreen == SourceScreen.GREETINGS_PAGE) {
        // Marks the user as having a location but no preferred store and no address before going
        // to the main screen.
        userRepository.setUserState(
            UserCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS_HAS_LOCATION
        );

        navigator.onNavigateToMain();
      } else {
        if (openedFrom != null) {
          // The location and stores go back through the listener only when openedFrom equals the
          // EDIT_ADDRESS name and a listener is set. For example, openedFrom "EDIT_ADDRESS" with a
          // listener calls onNewLocationSelected, while any other value, a missing listener or a
          // null openedFrom opens the edit-address screen.
          if (openedFrom.equals(SourceScreen.EDIT_ADDRESS.name()) && locationListener != null) {
            locationListener.onNewLocationSelected(selectedAddress, storeList);
          } else {
            saveAddress(storeList);
          }
        } else {
          saveAddress(storeList);
        }
      }
    }
  }

  /**
   * Saving an address is not handled by this controller, so these presenter callbacks do nothing.
   */
  @Override
  public void onAddressSaved(
          SaveAddressRequest saveAddressRequest, HomeDeliverableStoreList.StoreDetails selectedStore) { }

  @Override
  public void onAddressSaveError(String s) { }

  @Override
  public void onHomeStoresError(String error) {
    dismissLoader();
    view.showNoStores();
    // The analytics label follows the same order of checks as onHomeStoresLoaded: edit mode first,
    // then the greetings page, then everything else.
    if (addressState == AddressState.EDIT) {
      userType = "existing user - edit address";
    } else if (sourceScreen == SourceScreen.GREETINGS_PAGE) {
      userType = "new user";
    } else {
      userType = "existing user - add address";
    }
    tracker.trackNonServiceable(selectedAddress, userType);
  }

  @Override
  public void onConfirmLocation() {
    view.hideKeyboard();
    view.hideLoadingDialog();
    if (navigator != null) {
      // Only a new address on a screen opened from checkout closes the flow through onClose; every
      // other case navigates back.
      if (isNewAddress()) {
        if (sourceScreen == SourceScreen.CHECK_OUT) {
          navigator.onClose();

        } else {
          navigator.onNavigateBack();
        }
      } else {
        navigator.onNavigateBack();
      }
    }
  }

  @Override
  public void onBack() {
    if (locationListener != null) {
      locationListener.onLocationCancelled();
    }
  }

  void hideProgress() {
    view.hideLoadingDialog();
  }

  void setLocationListener(ChangeLocationFragment.LocationListener locationListener) {
    this.locationListener = locationListener;
  }

  void onLocationSelected(double latitude, double longitude) {
    hideProgress();
    // The coordinates are reverse-geocoded with the platform Geocoder, using the view's context.
    GeoAddress geoAddress =
        new GeoAddress(new Geocoder(view.getRootView().getContext()), new LatLng(latitude, longitude));
    // For device locations the sub-locality is the place label, while search results use the query
    // text instead.
    userRepository.setLocation(
        new PlaceLocation(geoAddress.getSubLocality(), new LatLng(latitude, longitude)));
    setSelectedAddress(
        createSavedAddress(
            geoAddress.getAddressLine(),
            String.valueOf(latitude),
            String.valueOf(longitude),
            geoAddress));
    showLocationOnMap();
    // Stores are requested last, so selectedAddress is already set when onHomeStoresLoaded or
    // onHomeStoresError reads it.
    addressEditor.loadHomeDeliveryStores(String.valueOf(latitude), String.valueOf(longitude));
  }

  private SelectedSavedAddress createSavedAddress(
      String addressLine, String latitude, String longitude, GeoAddress geoAddress) {
    // latitude and longitude are already strings, so String.valueOf leaves their text unchanged.
    return SelectedSavedAddress.create(
        addressLine, String.valueOf(latitude), String.valueOf(longitude), geoAddress);
  }

  @Override
  public void submitHelpRequest(String query) {
    helpAndSupport.submitQuery(buildHelpRequest(query));
    tracker.trackFeedback(query, userType);
  }

  private HelpAndSupportRequest buildHelpRequest(String query) {
    UserProfile userProfile = userRepository.getProfile();
    HelpAndSupportRequest helpRequest = new HelpAndSupportRequest();
    // When the profile email is null or empty, a fixed address is used instead.
    helpRequest.setEmailId(
        TextUtils.isEmpty(userProfile.getEmail()) ? "user@mail.example" : userProfile.getEmail());
    helpRequest.setMobileNumber(userProfile.getContactNumber());
    helpRequest.setMessage(query);
    helpRequest.setTitle("Location");
    String storeCode = userRepository.getPreferredStore().getStoreCode();
    // A null store code is replaced with a fixed code.
    helpRequest.setStoreCode(storeCode == null ? "9999" : storeCode);
    helpRequest.setImageUrl("");
    helpRequest.setStatus(1);
    // setCustomerId returns the request, which lets setStoreType be chained on the same object.
    helpRequest.setCustomerId(userProfile.getCustomerId()).setStoreType(AppUtils.getBrandCode());
    return helpRequest;
  }

  void setNavigator(Navigator navigator) {
    this.navigator = navigator;
  }

  @Override
  public void onSubmitSuccess() {}

  @Override
  public void onSubmitFailure() {}

  void searchPlaces(String query) {
    placesSearch.search(query);
  }

  void fetchPlaceDetails(Context context, AutocompletePrediction placePrediction) {
    placesSearch.fetchPlaceDetails(context, placePrediction);
  }

  @Override
  public void onPredictions(List<AutocompletePrediction> predictions, String query) {
    view.showPredictions(predictions, query);
  }

  @Override
  public void onSearchFailed() {
    view.clearPredictions();
  }

  @Override
  public void onAddressFound(GeoAddress geoAddress) {
    // Search results carry their coordinates as strings; Double.parseDouble throws
    // NumberFormatException if the text is not numeric.
    userRepository.setLocation(
        new PlaceLocation(
            geoAddress.getQuery(),
            new LatLng(
                Double.parseDouble(geoAddress.getLatitude()),
                Double.parseDouble(geoAddress.getLongitude()))));
    setSelectedAddress(SelectedSavedAddress.create(geoAddress));
    showLocationOnMap();
    addressEditor.loadHomeDeliveryStores(geoAddress.getLatitude(), geoAddress.getLongitude());
    view.hideKeyboard();
  }

  @Override
  public void onDetailFailed() {
    view.showPlaceDetailNotFound();
  }

  private void showLocationOnMap() {
    view.showStoresFound();
  }

  private void dismissLoader() {
    view.hideLoadingDialog();
  }

  private void setSelectedAddress(SelectedSavedAddress selectedAddress) {
    this.selectedAddress = selectedAddress;
  }

  private void saveAddress(List<HomeDeliverableStoreList.StoreDetails> storeList) {
    appNavigator.openEditAddressWithStores(
        SourceScreen.LOCATION_CHANGE,
        becomeMember,
        selectedAddress,
        fallbackFragment,
        storeList);
  }

  private boolean isNewAddress() {
    // An address counts as new when nothing is saved or the saved address has no id.
    return userRepository.getSavedAddress() == null
        || userRepository.getSavedAddress().getAddressId() == null;
  }

  /**
   * Implemented by the fragment, which turns these calls into navigation actions.
   */
  public interface Navigator {

    void onNavigateToMain();

    void onNavigateBack();

    void onClose();
  }

  /**
   * onStart registers the controller's listeners. onStop unregisters them and removes this observer, so the
   * next attachLifecycle adds it afresh.
   */
  class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner source) {
      registerListeners();
    }

    @Override
    public void onStop(LifecycleOwner source) {
      unregisterListeners();
      source.getLifecycle().removeObserver(lifeCycleObserver);
    }
  }
}
