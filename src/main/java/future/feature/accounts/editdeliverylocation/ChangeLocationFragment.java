/*
 * An Android fragment that hosts the change-location screen. It reads its navigation arguments,
 * builds the view, the place search and the controller from the component, and sets itself as the
 * controller's navigator and location listener. Device coordinates come through LocationHelper and
 * are passed to the controller, as are search queries and picked predictions from the view.
 * Results go back to the opening screen through the activity-scoped LocationViewModel before the
 * fragment navigates back. While attached to MainActivity it also acts as a back-press
 * interceptor, consuming back presses only when the fallback fragment is checkout.
 */
package future.feature.accounts.editdeliverylocation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import future.commons.fragment.BaseFragment;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliverylocation.ui.ChangeLocationScreen;
import future.feature.accounts.editdeliverylocation.ui.RealChangeLocationScreenView;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.checkout.CheckoutFragment;
import future.feature.main.MainActivity;
import future.feature.main.backpress.BackPressInterceptor;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.util.LocationHelper;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class ChangeLocationFragment extends BaseFragment
    implements ChangeLocationController.Navigator,
    PlacesAdapter.PlaceClickListener, RealChangeLocationScreenView.QueryListener, BackPressInterceptor {

  private boolean action;
  private boolean becomeMember;
  private AddressState addressState;
  private String fallbackFragment;
  private String openedFrom;

  private ChangeLocationScreen view;

  private LocationViewModel viewModel;

  private ChangeLocationController controller;

  private LocationHelper locationProvider;

  /**
   * Coordinates go to the controller. A cancelled settings request and an unavailable location
   * only hide the loading dialog.
   */
  private final LocationHelper.LocationHelperListener locationCallback =
      new LocationHelper.LocationHelperListener() {
        @Override
        public void onLocationReceived(double latitude, double longitude) {
          controller.onLocationSelected(latitude, longitude);
        }

        @Override
        public void onSettingsCancelled() {
          controller.hideProgress();
        }

        @Override
        public void onLocationUnavailable() {
          controller.hideProgress();
        }
      };

  /**
   * Passed to the controller, which calls it when a location is cancelled, edited or newly chosen.
   */
  private final LocationListener locationListener =
      new LocationListener() {

        @Override
        public void onLocationCancelled() {
          // Called from the controller's onBack. It shows the stores view and asks LocationHelper
          // for the device location again.
          view.showStoresFound();
          requestLocationPermission();
        }

        @Override
        public void onAddressUpdated(SelectedSavedAddress address) {
          if (viewModel != null) {
            SelectedSavedAddress selectedSavedAddress = viewModel.getSelectedAddress().getValue();
            if (selectedSavedAddress != null) {
              viewModel.setSelectedAddress(
                  SelectedSavedAddress.builder()
                      .tag(
                          selectedSavedAddress.tag() != null ? selectedSavedAddress.tag() : "")
                      .address1(selectedSavedAddress.address1())
                      .address2(selectedSavedAddress.address2())
                      .address3(address.address3())
                      .addressId(selectedSavedAddress.addressId())
                      .locality(address.locality())
                      .subLocality(address.subLocality())
                      .landmark(address.landmark())
                      .city(address.city())
                      .pincode(address.pincode())
                      .lat(address.lat())
                      .lon(address.lon())
                      .isDefaultBilling(selectedSavedAddress.isDefaultBilling())
                      .isDefaultShipping(
                          selectedSavedAddress.isDefaultShipping())
                      .region(address.region())
                      .country(address.country())
                      .addressState(selectedSavedAddress.addressState())
                      .build());
            }
            // Navigation back happens only when a view model exists.
            view.navigateBack();
          }
        }

        @Override
        public void onNewLocationSelected(
            SelectedSavedAddress selectedSavedAddress, List<HomeDeliverableStoreList.StoreDetails> storeList) {
          timber.log.Timber.d("onNewLocation selected");
          // The address and its stores are posted as one pair to the shared view model, for the
          // previous screen to read.
          viewModel.setStoreResults(new Pair<>(selectedSavedAddress, storeList));
          view.navigateBack();
        }
      };

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    locationProvider = new LocationHelper(this, locationCallback);
    // Without arguments, sourceScreen stays NONE and the other fields keep their default values of
    // false or null.
    SourceScreen sourceScreen = SourceScreen.NONE;
    if (getArguments() != null) {
      // fromBundle throws IllegalArgumentException if the arguments lack sourceScreen or
      // addressState. Each of these lines parses the bundle again.
      sourceScreen = ChangeLocationArgs.fromBundle(getArguments()).getSourceScreen();
      action = ChangeLocationArgs.fromBundle(getArguments()).getAction();
      becomeMember = ChangeLocationArgs.fromBundle(getArguments()).getBecomeMember();
      addressState = ChangeLocationArgs.fromBundle(getArguments()).getAddressState();
      fallbackFragment = ChangeLocationArgs.fromBundle(getArguments()).getFallbackFragment();
      // openedFrom is read directly from the bundle because it is not part of ChangeLocationArgs,
      // and it is null when absent.
      openedFrom = getArguments().getString("openedFrom",null);
    }
    if (getActivity() != null) {
      // Scoping the view model to the activity shares one instance with the other fragments of the
      // same activity.
      viewModel = ViewModelProviders.of(getActivity()).get(LocationViewModel.class);
    }
    view =
        getComponent()
            .getViewFactory()
            .createChangeLocationView(container, getFragmentManager(), this, this);

    PlaceSearch placeSearch =
        getComponent()
            .createPlaceSearch(getComponent().getPlacesClient(), getComponent().getSessionToken());
    controller =
        getComponent()
            .createChangeLocationController(
                view, sourceScreen, action, becomeMember, addressState, fallbackFragment, placeSearch,openedFrom);
    // Both are set while the view is created, before lifecycle start registers the controller's
    // listeners.
    controller.setLocationListener(locationListener);
    controller.setNavigator(this);
    return view.getRootView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The controller's observer is added on each start. Because it removes itself on stop, the
    // next start adds it again rather than a second time.
    controller.attachLifecycle(getLifecycle());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is passed to LocationHelper unfiltered.
    locationProvider.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // request code 1 is the location permission request
    if (requestCode == 1
        && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // After a grant, the location is requested again. Any other result, including a denial or an
      // empty grant array, only hides the loading dialog.
      requestLocationPermission();
    } else {
      controller.hideProgress();
    }
  }

  private void requestLocationPermission() {
    locationProvider.requestLocation();
  }

  @Override
  public void onNavigateToMain() {
    androidx.navigation.NavController navController = getNavController();
    if (navController != null) {
      // Pops back to mainFragment while keeping it on the stack, which removes the screens above
      // it; nothing happens when there is no nav controller.
      navController.popBackStack(R.id.mainFragment, false);
    }
  }

  @Override
  public void onClose() {
    // Used for new addresses opened from checkout: the router pops the flow back to the basket.
    getComponent().createFlowRouter().popToBasket();
  }

  @Override
  public void onNavigateBack() {
    androidx.navigation.NavController navController = getNavController();
    if (navController != null) {
      navController.navigateUp();
    }
  }

  @Override
  public void onQueryChanged(String text) {
    controller.searchPlaces(text);
  }

  @Override
  public void onPlaceSelected(AutocompletePrediction placePrediction) {
    // The prediction's primary text goes into the search box, then its details are fetched. The
    // result arrives at the controller's onAddressFound or onDetailFailed.
    view.setSearchQuery(placePrediction.getPrimaryText(null).toString());
    controller.fetchPlaceDetails(getContext(), placePrediction);
  }

  @Override
  public boolean consumesBackPress() {
    // Compares class names ignoring case; a null fallbackFragment gives false, so back presses are
    // then not consumed.
    return CheckoutFragment.class.getName().equalsIgnoreCase(fallbackFragment);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Registered only when the host is MainActivity; onDetach removes it under the same condition.
    if(getActivity() instanceof MainActivity) {
      ((MainActivity)getActivity()).addBackPressInterceptor(this);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if(getActivity() instanceof MainActivity) {
      ((MainActivity)getActivity()).removeBackPressInterceptor(this);
    }
  }

  /**
   * Implemented by the locationListener field and called by the controller once stores are loaded
   * or a location is cancelled.
   */
  public interface LocationListener {

    void onLocationCancelled();

    void onAddressUpdated(SelectedSavedAddress selectedAddress);

    void onNewLocationSelected(SelectedSavedAddress selectedAddress, List<HomeDeliverableStoreList.StoreDetails> storeDetails);
  }
}
