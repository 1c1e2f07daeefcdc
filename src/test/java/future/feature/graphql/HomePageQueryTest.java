/*
 * Runs HomePageQuery against a StubServer through an ApolloClient wired like the app's, then
 * checks the layout containers it returns for two stores and for an empty store code. Every test
 * goes through query, which enqueues the call, parks either the Response or the ApolloException in
 * one AtomicReference, and blocks until one of them arrives. setUp starts a fresh server per test
 * and tearDown stops it, so a client never outlives its server.
 */
package future.feature.graphql;

import future.AppSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import future.auth.interceptor.ApiKeyInterceptor;
import future.login.LoginAuthTest;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The home feed's GraphQL leg: HomePageQuery against the stand-in's layout built from the seed. */
@RunWith(RobolectricTestRunner.class)
public class HomePageQueryTest {

    private StubServer server;
    /**
     * Built per test against that test's server, so nothing carries over between tests.
     */
    private ApolloClient client;

    @Before
    public void setUp() {
        server = StubServer.start();
        // As AppComponent builds it: the REST base URL + "graphql", the app's key on every call.
        client = ApolloClient.builder()
                .serverUrl(server.url() + "graphql")
                .okHttpClient(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor(server.apiKey())).build())
                .build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void storeLayoutHasBannersThenOneFlowPerCategoryWithTilesInStock() {
        // Banners, the customer's own listings (For you), then the categories.
        List<HomePageQuery.Container> containers = query(AppSession.STORE_CODE).data().layout().containers();

        assertEquals("carousel", containers.get(0).containerType());
        assertEquals(2, containers.get(0).widgets().size());
        // The indexes are fixed, so a change in the server's container order would move the
        // staples flow off index 2.
        HomePageQuery.Container staples = containers.get(2);
        assertEquals("flow", staples.containerType());
        assertEquals("10", staples.dataSourceId());
        assertEquals("Staples", staples.data().get(0).value());
        // 4101 stocks both rice SKUs and one of the two oils.
        assertEquals(2, staples.widgets().size());
        // A tile's third data entry holds its footer count: tile 0 counts two rice SKUs in stock,
        // and tile 1 counts one oil.
        assertEquals("2 items", staples.widgets().get(0).data().get(2).value());
        assertEquals("1 items", staples.widgets().get(1).data().get(2).value());
        // Matches the exact serialised filter fragment in the first entry's deep link, so any
        // change in its JSON spacing would fail this check.
        assertTrue(staples.widgets().get(0).data().get(0).deepLink().contains("\"values\":[\"Rice\"]"));
    }

    @Test
    public void stockOfTheQueriedStoreDecidesTheTiles() {
        // 4102 has one of the two rice SKUs in stock and both oils.
        HomePageQuery.Container staples = query(AppSession.OTHER_STORE_CODE).data().layout().containers().get(2);
        // Same layout query with the counts swapped to 1 rice and 2 oils, so the footer text
        // depends on the queried store's stock.
        assertEquals("1 items", staples.widgets().get(0).data().get(2).value());
        assertEquals("2 items", staples.widgets().get(1).data().get(2).value());
    }

    @Test
    public void unknownStoreGivesErrorsAndNoLayout() {
        // An empty store code is a store the server does not know.
        Response<HomePageQuery.Data> response = query("");
        // data() is not null here: the response still carries a Data object whose layout is null,
        // alongside the errors.
        assertNull(response.data().layout());
        assertTrue(response.hasErrors());
    }

    private Response<HomePageQuery.Data> query(String storeCode) {
        // Typed Object because it receives either a Response or an ApolloException; null means no
        // callback has run yet.
        AtomicReference<Object> result = new AtomicReference<>();
        client.query(new HomePageQuery("100_Home_Mobile", "100", storeCode)).enqueue(new ApolloCall.Callback<HomePageQuery.Data>() {
            @Override
            public void onResponse(Response<HomePageQuery.Data> response) {
                result.set(response);
            }

            @Override
            public void onFailure(ApolloException e) {
                result.set(e);
            }
        });
        // Blocks until one of the two callbacks has stored its value.
        Object out = LoginAuthTest.await(result::get);
        // A failure arrives here as an ApolloException and is reported with its text instead of
        // surfacing as a ClassCastException.
        if (!(out instanceof Response)) {
            throw new AssertionError("no response: " + out);
        }
        // The generic type is erased, so this cast cannot be checked at runtime; only this query's
        // callback fills the reference.
        @SuppressWarnings("unchecked")
        Response<HomePageQuery.Data> response = (Response<HomePageQuery.Data>) out;
        return response;
    }
}
