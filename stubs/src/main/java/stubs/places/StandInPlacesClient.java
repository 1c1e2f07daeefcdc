// Stand-in for the place search of Google Places (PlacesClient from Places.createClient): answers
// autocomplete predictions and place details from the stand-in server instead of Google's service.
// Only the two lookups the app makes are served; the other calls fail.
package stubs.places;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FetchResolvedPhotoUriRequest;
import com.google.android.libraries.places.api.net.FetchResolvedPhotoUriResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.IsOpenRequest;
import com.google.android.libraries.places.api.net.IsOpenResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.SearchByTextRequest;
import com.google.android.libraries.places.api.net.SearchByTextResponse;
import com.google.android.libraries.places.api.net.SearchNearbyRequest;
import com.google.android.libraries.places.api.net.SearchNearbyResponse;
import com.google.android.libraries.places.api.net.zzaa;
import com.google.android.libraries.places.api.net.zzae;
import com.google.android.libraries.places.internal.zzhl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StandInPlacesClient implements PlacesClient {

    private final String baseUrl;
    private final String apiKey;

    /** @param baseUrl the stand-in server's url, ending in "/"; @param apiKey its apiKey header */
    public StandInPlacesClient(String baseUrl, String apiKey) {
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
    }

    /**
     * Only the query string is sent. The request's other settings, such as session token, location
     * bias and countries, are ignored, unlike the library's client. The lookup also runs on the
     * calling thread, and the Task comes back already complete; the library's client does the
     * request in the background.
     */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        try {
            JsonObject body = get("places/autocomplete?input=" + URLEncoder.encode(request.getQuery(), "UTF-8"));
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("predictions")) {
                JsonObject p = e.getAsJsonObject();
                predictions.add(AutocompletePrediction.builder(p.get("placeId").getAsString())
                        .setPrimaryText(p.get("primaryText").getAsString())
                        .setSecondaryText(p.get("secondaryText").getAsString())
                        .setFullText(p.get("fullText").getAsString())
                        .build());
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        try {
            JsonObject p = get("places/details/" + URLEncoder.encode(request.getPlaceId(), "UTF-8"));
            // Only the id, display name and location are filled, whatever fields the request asks
            // for; the library's client returns the fields requested.
            Place place = Place.builder()
                    .setId(p.get("placeId").getAsString())
                    .setDisplayName(p.get("displayName").getAsString())
                    .setLocation(new LatLng(p.get("latitude").getAsDouble(), p.get("longitude").getAsDouble()))
                    .build();
            return Tasks.forResult(FetchPlaceResponse.newInstance(place));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** GET under the server's url; a non-2xx answer becomes an ApiException with the HTTP status. */
    private JsonObject get(String path) throws IOException, ApiException {
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        c.setRequestProperty("apiKey", apiKey);
        int status = c.getResponseCode();
        try (InputStream in = status < 300 ? c.getInputStream() : c.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A server error becomes an ApiException whose status code is the HTTP status, not one
            // of the Places status codes the library's client gives.
            if (status >= 300) {
                throw new ApiException(new Status(status, text));
            }
            return JsonParser.parseString(text).getAsJsonObject();
        } finally {
            c.disconnect();
        }
    }

    /**
     * Every call other than the two lookups fails with this exception, where the library's client
     * would serve it.
     */
    private static <T> Task<T> unsupported() {
        return Tasks.forException(new UnsupportedOperationException("not served by the stand-in"));
    }

    @Override
    public Task<FetchResolvedPhotoUriResponse> fetchResolvedPhotoUri(FetchResolvedPhotoUriRequest request) {
        return unsupported();
    }

    @Override
    public Task<IsOpenResponse> isOpen(IsOpenRequest request) {
        return unsupported();
    }

    @Override
    public Task<SearchByTextResponse> searchByText(SearchByTextRequest request) {
        return unsupported();
    }

    @Override
    public Task<SearchNearbyResponse> searchNearby(SearchNearbyRequest request) {
        return unsupported();
    }

    @Override
    public Task zza(FindAutocompletePredictionsRequest request, zzhl origin) {
        return findAutocompletePredictions(request);
    }

    @Override
    public Task zzb(FetchResolvedPhotoUriRequest request, zzhl origin) {
        return unsupported();
    }

    @Override
    public Task zzc(FetchPlaceRequest request, zzhl origin) {
        return fetchPlace(request);
    }

    @Override
    public Task zzd(LatLng latLng) {
        return unsupported();
    }

    @Override
    public Task zze(IsOpenRequest request, zzhl origin) {
        return unsupported();
    }

    @Override
    public Task zzf(SearchByTextRequest request, zzhl origin) {
        return unsupported();
    }

    @Override
    public Task zzg(SearchNearbyRequest request, zzhl origin) {
        return unsupported();
    }

    @Override
    public Task zzh(zzaa request, zzhl origin) {
        return unsupported();
    }

    @Override
    public Task zzi(zzae request, zzhl origin) {
        return unsupported();
    }

    @Override
    public void zzj() {
    }

    @Override
    public void zzk() {
    }
}
