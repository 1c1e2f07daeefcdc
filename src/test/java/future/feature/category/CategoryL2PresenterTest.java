/*
 * Checks CategoryL2Presenter's category load against StubServer. setUp builds the presenter on the
 * catalogue ConfigApi and registers a listener. The listener puts either the loaded Category or
 * "failed" into the shared outcome. Each test calls loadCategory and then awaits that outcome.
 */
package future.feature.category;

import future.AppSession;

import static org.junit.Assert.assertEquals;

import future.commons.network.retrofit.CallQueue;
import future.feature.CatalogueApis;
import future.feature.category.network.schema.Category;
import future.login.LoginAuthTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The listing loads its category's sub-categories (the L2 tabs) for the store. */
@RunWith(RobolectricTestRunner.class)
public class CategoryL2PresenterTest {

    private StubServer server;
    private CategoryL2Presenter presenter;
    /**
     * Filled by the listener and polled by LoginAuthTest.await; it stays null until an answer
     * arrives.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    @Before
    public void setUp() {
        server = StubServer.start();
        presenter = new CategoryL2Presenter(CatalogueApis.configApi(server, new CallQueue()), new CallQueue());
        presenter.registerListener(new CategoryL2Presenter.Listener() {
            @Override
            public void onCategoryLoaded(Category category) {
                outcome.set(category);
            }

            @Override
            public void onLoadFailed() {
                outcome.set("failed");
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoryComesWithItsSubCategories() {
        // PlpFragment passes the category first, then the store code.
        presenter.loadCategory("10", AppSession.STORE_CODE);

        // Category 10 comes back named "Staples" with its two sub-categories.
        Category staples = (Category) LoginAuthTest.await(outcome::get);
        assertEquals("Staples", staples.getName());
        assertEquals(2, staples.getChildren().size());
    }

    @Test
    public void unknownCategoryFails() {
        // Category 99 has no entry on the server, so onLoadFailed runs.
        presenter.loadCategory("99", AppSession.STORE_CODE);
        assertEquals("failed", LoginAuthTest.await(outcome::get));
    }
}
