/*
 * Tests PlaceSearch backed by a StandInPlacesClient that calls a StubServer. A listener records
 * predictions, found addresses and failure kinds in three lists, which the tests check after the
 * main looper has run. One test turns a typed query into a prediction and then into coordinates.
 * The other checks that a blank search and an unknown place are each reported through their own
 * failure callback.
 */
package future.feature.accounts.editdeliverylocation;

import static org.junit.Assert.assertEquals;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import future.feature.userrespository.GeoAddress;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.places.StandInPlacesClient;
import stubs.server.StubServer;

/** The place search step: a typed place becomes predictions, a picked one its position. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSearchTest {

    private StubServer server;
    private PlaceSearch placeSearch;
    private final List<AutocompletePrediction> predictions = new ArrayList<>();
    private final List<GeoAddress> found = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.start();
        // A new session token is made for each test.
        placeSearch = new PlaceSearch(new StandInPlacesClient(server.url(), server.apiKey()),
                AutocompleteSessionToken.newInstance());
        // Each callback appends to its own list; the failures list records which kind of failure
        // came, in order.
        placeSearch.registerListener(new PlaceSearch.PlaceSearchListener() {
            @Override
            public void onAddressFound(GeoAddress geoAddress) {
                found.add(geoAddress);
            }

            @Override
            public void onPredictions(List<AutocompletePrediction> list, String query) {
                predictions.addAll(list);
            }

            @Override
            public void onSearchFailed() {
                failures.add("search");
            }

            @Override
            public void onDetailFailed() {
                failures.add("detail");
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typedPlaceResolvesToThePickedPosition() {
        // "clock" is expected to yield exactly one prediction from the server.
        placeSearch.search("clock");
        // Listener calls are delivered through the main looper, so it must run before the lists
        // are read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, predictions.size());

        // Hands the one prediction back to fetch its details.
        placeSearch.fetchPlaceDetails(RuntimeEnvironment.getApplication(), predictions.get(0));
        ShadowLooper.idleMainLooper();

        assertEquals(1, found.size());
        // Coordinates come back as strings, so they are compared as text.
        assertEquals("18.9388", found.get(0).getLatitude());
        assertEquals("72.8354", found.get(0).getLongitude());
        // The query kept is the prediction's full text, not what was typed.
        assertEquals("Clock Tower, Mumbai, Maharashtra", found.get(0).getQuery());
    }

    @Test
    public void failedSearchAndUnknownPlaceAreReported() {
        // A blank query and an id the server does not know are both started before a single idle;
        // the failures are expected in call order, search then detail.
        placeSearch.search(" ");
        placeSearch.fetchPlaceDetails(RuntimeEnvironment.getApplication(),
                AutocompletePrediction.builder("place-NOPE").setFullText("Nowhere").build());
        ShadowLooper.idleMainLooper();

        // Neither failure may produce an address.
        assertEquals(0, found.size());
        assertEquals(List.of("search", "detail"), failures);
    }
}
