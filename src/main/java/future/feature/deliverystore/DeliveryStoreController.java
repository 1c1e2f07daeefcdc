/*
 * Drives the store picker: it either shows a store list handed in, or finds a location, fetches
 * nearby stores through DeliveryStoreRepository and puts them on the view. It receives both the
 * repository's callbacks and the view's events, and forwards picks and errors to a
 * StoreSelectionListener. The view reaches it only while registered, which the lifecycle observer
 * handles between start and stop.
 */
package future.feature.deliverystore;

import android.location.Geocoder;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSummary;
import future.feature.deliverystore.ui.DeliveryStoreView;
import future.feature.onboarding.otpverify.network.model.UserSavedAddress;
import future.feature.userrespository.GeoAddress;
import future.feature.userrespository.UserCache;
import future.feature.userrespository.UserRepository;

import java.util.List;

public class DeliveryStoreController implements DeliveryStoreRepository.StoreCallback,
    DeliveryStoreView.DeliveryStoreViewListener {

  private final DeliveryStoreView view;
  private final UserRepository repository;
  private final DeliveryStoreRepository storeApi;
  private final AppNavigator navigator;
  private final LifeCycleObserver lifeCycleObserver;
  /**
   * Set in init; it stays null before that, and picks and errors are then dropped.
   */
  private StoreSelectionListener listener;

  public DeliveryStoreController(DeliveryStoreView view,
      AppNavigator appNavigator, UserRepository repository,
      DeliveryStoreRepository storeApi) {
    this.navigator = appNavigator;
    this.view = view;
    this.repository = repository;
    this.storeApi = storeApi;
    lifeCycleObserver = new LifeCycleObserver();
  }

  void bindLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifeCycleObserver);
  }

  private void registerListener() {
    view.registerListener(this);
  }

  private void unregisterListener() {
    view.unregisterListener(this);
  }

  /**
   * A supplied list is shown at once with no fetch; otherwise the address source depends on the
   * user state.
   */
  void init(StoreSelectionListener storeSelectionListener,
      List<DeliveryStore> preferredStoreList) {
    listener = storeSelectionListener;
    if (preferredStoreList != null) {
      onStoresLoaded(preferredStoreList);
      showContent();
    } else {
      // Only the no-store, no-address, has-location state uses the device location; every other
      // state falls back to the saved address.
      if (repository.getUserState()
          == UserCache.UserState.NO_PREFERRED_STORE_NO_ADDRESS_HAS_LOCATION)
        useCurrentLocation();
      else useSavedAddress();
    }
  }

  private void useSavedAddress() {
    final UserSavedAddress savedAddress = repository.getSavedAddress();
    // An empty address id means there is no usable saved address, so the user is sent to add one
    // instead of fetching.
    if (!TextUtils.isEmpty(savedAddress.getAddressId())) {
      // Joins the three address lines with commas and no spaces, e.g. "A", "B", "C" becomes
      // "A,B,C".
      view.showAddress(String.format("%s,%s,%s", savedAddress.getAddress1(),
          savedAddress.getAddress2(), savedAddress.getAddress3()));
      fetchStores(savedAddress.getLat(), savedAddress.getLon());
    } else {
      openAddAddress();
    }
  }

  private void openAddAddress() {
    navigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET,
        AddressState.NEW, DeliveryStoreFragment.class.getName());
  }

  private void useCurrentLocation() {
    // The Geocoder uses the root view's context, so the view must be inflated before this runs.
    Geocoder geocoder = new Geocoder(view.getRootView().getContext());
    GeoAddress geoAddress = new GeoAddress(geocoder, repository.getLocation());
    view.showAddress(geoAddress.getSubLocality());
    fetchStores(geoAddress.getLatitude(), geoAddress.getLongitude());
  }

  private void fetchStores(String latitude, String longitude) {
    // Loading is shown before the request; onStoresLoaded hides it, while onError leaves it to the
    // fragment, which stops the shimmer.
    view.showLoading();
    storeApi.fetchStores(latitude, longitude, this);
  }

  @Override
  public void onEditRequested() {

  }

  @Override
  public void onStoreSelected(StoreSummary store) {
    if (listener != null) {
      listener.onStoreSelected(new PreferredStoreDetails(store.getStoreId(), store.getStoreCode(),
          store.getStoreName(), store.getStoreStatus(), store.getStoreCode()));
    }
  }

  @Override
  public void onStoresLoaded(List<DeliveryStore> stores) {
    view.hideLoading();
    view.showStores(stores);
  }

  @Override
  public void onError(Throwable throwable, String message) {
    if (listener != null) listener.onStoreError(message);
  }

  void openAddressEditor() {
    navigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET,
        AddressState.NEW, DeliveryStoreFragment.class.getName());
  }

  /**
   * Hides the delivery view once stores are shown from a supplied list.
   */
  void showContent() {
    view.hideDeliveryView();
  }

  /**
   * Registration with the view is paired: onStart registers the controller and onStop unregisters it. The
   * view holds the controller only between the two.
   */
  class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner source) {
      registerListener();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      unregisterListener();
      // The observer removes itself, so a later start registers again only because the fragment's
      // onStart calls bindLifecycle each time.
      owner.getLifecycle().removeObserver(lifeCycleObserver);
    }
  }

  /**
   * Callbacks to the hosting screen for a chosen store or a fetch error message.
   */
  public interface StoreSelectionListener {
    void onStoreSelected(PreferredStoreDetails preferredStore);
    void onStoreError(String message);
  }
}
