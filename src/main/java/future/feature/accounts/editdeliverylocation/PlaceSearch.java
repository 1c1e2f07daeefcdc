package future.feature.accounts.editdeliverylocation;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceTypes;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import future.commons.factory.BaseInteractor;
import future.feature.userrespository.GeoAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Wraps Places autocomplete and place-detail lookups. Results and failures are never returned;
 * they go to every registered listener.
 */
public class PlaceSearch extends BaseInteractor<PlaceSearch.PlaceSearchListener> {
  private final PlacesClient placesClient;
  /**
   * Not final because each detail fetch replaces it, so the next round of searches runs under a
   * fresh session.
   */
  private AutocompleteSessionToken sessionToken;

  /**
   * @param placesClient client used for place queries
   * @param sessionToken session token for the places text search
   */
  public PlaceSearch(
      PlacesClient placesClient, AutocompleteSessionToken sessionToken) {
    this.placesClient = placesClient;
    this.sessionToken = sessionToken;
  }

  /**
   * Publishes predictions arrived for the query.
   *
   * @param query search query used to find places
   */
  void search(String query) {
    // Predictions are limited to country "in" and to region-type places. Every search in one
    // session sends the same token.
    FindAutocompletePredictionsRequest request =
        FindAutocompletePredictionsRequest.builder()
            .setCountries("in")
            .setTypesFilter(Arrays.asList(PlaceTypes.REGIONS))
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build();

    placesClient
        .findAutocompletePredictions(request)
        .addOnSuccessListener(
            response -> {
              // The query is passed along so listeners know which input these predictions answer.
              publishPredictions(query, response);
            })
        .addOnFailureListener(
            exception -> {
              handleSearchError(exception);
            });
  }

  /**
   * Notifies listeners when address predictions are found for a query.
   *
   * @param query query
   * @param response predictions response for the query
   */
  private void publishPredictions(String query, FindAutocompletePredictionsResponse response) {
    // Copied into a new list. An empty response still notifies listeners, with an empty list.
    List<AutocompletePrediction> predictions = new ArrayList<>();

    for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
      timber.log.Timber.i("Place id : %s", prediction.getPlaceId());
      predictions.add(prediction);
    }

    notifyPredictions(predictions, query);
  }

  /**
   * Notifies listeners when place search fails.
   *
   * @param exception error thrown when find search for place
   */
  private void handleSearchError(Exception exception) {
    // Only ApiException is logged, but listeners hear of every failure type.
    if (exception instanceof ApiException) {
      timber.log.Timber.e("Place not found: %s", exception.getMessage());
    }
    notifySearchFailed();
  }

  /**
   * Fetches address of a place from place id.
   *
   * @param context activity context
   * @param prediction address or place prediction from searched query
   */
  void fetchPlaceDetails(Context context, AutocompletePrediction prediction) {

    final List<Place.Field> placeFields =
        Arrays.asList(
            Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION, Place.Field.ADDRESS_COMPONENTS);

    FetchPlaceRequest request = FetchPlaceRequest.builder(prediction.getPlaceId(), placeFields).build();

    /* Starts a new autocomplete session for the next search. */
    sessionToken = AutocompleteSessionToken.newInstance();

    // The token was already replaced, so even a failed fetch starts a new session for the next
    // search.
    placesClient
        .fetchPlace(request)
        .addOnSuccessListener(
            response -> {
              handlePlaceResponse(context, prediction, response);
            })
        .addOnFailureListener(
            exception -> {
              handleDetailError(exception);
            });
  }

  /**
   * Notifies listeners when address details is found.
   *
   * @param context activity context
   * @param prediction address or place prediction from searched query
   * @param response response for place details
   */
  private void handlePlaceResponse(
      Context context, AutocompletePrediction prediction, FetchPlaceResponse response) {
    Place place = response.getPlace();

    timber.log.Timber.i("Place found: %s", place.getDisplayName());

    final LatLng addressLatLng = place.getLocation();
    // Without coordinates nothing is sent to listeners, not even a failure.
    if (addressLatLng != null) {

      final GeoAddress geoAddress =
          new GeoAddress(
              new Geocoder(context), new LatLng(addressLatLng.latitude, addressLatLng.longitude));

      // The query stored is the prediction's full text, not what the user typed.
      geoAddress.setQuery(prediction.getFullText(null).toString());

      notifyAddressFound(geoAddress);
    }
  }

  /**
   * Notifies listeners when address detail fetch fails.
   *
   * @param exception error thrown when fetching place details
   */
  private void handleDetailError(Exception exception) {
    // Unlike search failures, a failure that is not an ApiException notifies no listener.
    if (exception instanceof ApiException) {
      timber.log.Timber.e("Place detail not found: %s", exception.getMessage());
      notifyDetailFailed();
    }
  }

  private void notifyPredictions(List<AutocompletePrediction> predictions, String query) {
    for (PlaceSearchListener listener : getListeners()) {
      listener.onPredictions(predictions, query);
    }
  }

  private void notifySearchFailed() {
    for (PlaceSearchListener listener : getListeners()) {
      listener.onSearchFailed();
    }
  }

  private void notifyAddressFound(GeoAddress geoAddress) {
    for (PlaceSearchListener listener : getListeners()) {
      listener.onAddressFound(geoAddress);
    }
  }

  private void notifyDetailFailed() {
    for (PlaceSearchListener listener : getListeners()) {
      listener.onDetailFailed();
    }
  }

  public interface PlaceSearchListener {
    void onAddressFound(GeoAddress geoAddress);

    void onPredictions(List<AutocompletePrediction> predictions, String query);

    void onSearchFailed();

    void onDetailFailed();
  }
}
