/*
 * Runs SearchService against a StubServer and records what its listener reports. setUp builds the
 * service on a config API pointing at the stub server and registers a listener that puts either
 * the string "none" or the result list into the shared outcome reference. Each test calls
 * fetchSuggestions and then polls that reference with LoginAuthTest.await until it is non-null.
 * The second test clears the reference between its two requests so that the second wait cannot
 * return the first answer.
 */
package future.feature.search;

import future.AppSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import future.commons.network.retrofit.CallQueue;
import future.feature.CatalogueApis;
import future.feature.search.network.model.SearchResult;
import future.feature.search.network.request.SearchRequest;
import future.login.LoginAuthTest;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Typed search asks the backend for suggestions, one per category of the matching products. */
@RunWith(RobolectricTestRunner.class)
public class SearchServiceTest {

    private StubServer server;
    private SearchService service;
    /**
     * Null means no answer yet, which is what await keeps polling on; otherwise it holds "none" or
     * the list of results.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    @Before
    public void setUp() {
        server = StubServer.start();
        // The config API and the service each get their own new CallQueue.
        service = new SearchService(CatalogueApis.configApi(server, new CallQueue()), new CallQueue());
        service.registerListener(new SearchService.SearchListener() {
            @Override
            public void onNoResults() {
                outcome.set("none");
            }

            @Override
            public void onResults(List<SearchResult> results, String requestId, String keyword) {
                outcome.set(results);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void suggestionsCarryTheirCategoryFilter() {
        // Typed term "oil" for the session's store code; the answer arrives later through the
        // listener.
        service.fetchSuggestions(new SearchRequest("oil", AppSession.STORE_CODE));

        @SuppressWarnings("unchecked")
        List<SearchResult> results = (List<SearchResult>) LoginAuthTest.await(outcome::get);
        assertNotNull(results);
        assertEquals(1, results.size());
        // The single suggestion reports a count of 2, the number of products behind it.
        assertEquals(2, results.get(0).count());
        assertEquals("oil in Oil", results.get(0).displayText());
        assertEquals("Oil", results.get(0).filters().values().get(0));
    }

    @Test
    public void noMatchAndServerErrorBothMeanNoResults() {
        service.fetchSuggestions(new SearchRequest("coffee", AppSession.STORE_CODE));
        assertEquals("none", LoginAuthTest.await(outcome::get));

        // Without this reset, await would return the "none" left by the first request at once.
        outcome.set(null);
        // An unknown store code makes the server fail, and that failure is expected to reach
        // onNoResults just as an empty match does.
        service.fetchSuggestions(new SearchRequest("oil", "NOPE"));
        assertEquals("none", LoginAuthTest.await(outcome::get));
    }
}
