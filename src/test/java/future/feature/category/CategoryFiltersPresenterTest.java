/*
 * Checks CategoryFiltersPresenter against StubServer. The presenter is built on the ConfigApi from
 * CatalogueApis. The test loads filters for the session's store, passing a local name list with
 * one entry for category 10. The registered listener stores either the resulting FiltersModel or
 * "failed" in an AtomicReference. LoginAuthTest.await then polls that reference until the chained
 * calls finish. The assertions read the first list as "categories" and the second as "brand".
 */
package future.feature.category;

import future.AppSession;

import static org.junit.Assert.assertEquals;

import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.feature.CatalogueApis;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.CategoryNameItem;
import future.feature.product.network.model.FiltersModel;
import future.feature.product.network.model.ListModel;
import future.login.LoginAuthTest;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The categories tab chains tree, images and brands into the "categories" and "brand" lists. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFiltersPresenterTest {

    /**
     * One server per test instance; it is stopped after each test.
     */
    private final StubServer server = StubServer.start();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoriesWithLocalNamesThenBrands() {
        CategoryFiltersPresenter presenter =
                new CategoryFiltersPresenter(CatalogueApis.configApi(server, new CallQueue()), new CallQueue());
        AtomicReference<Object> outcome = new AtomicReference<>();
        presenter.registerListener(new CategoryFiltersPresenter.Listener() {
            @Override
            public void onError(HttpError error) {
                outcome.set("failed");
            }

            @Override
            public void onFiltersLoaded(FiltersModel filtersModel) {
                outcome.set(filtersModel);
            }
        });

        // The name list maps category id 10 to "Staples & Grains", which should replace that
        // category's tree name.
        presenter.loadFilters(AppSession.STORE_CODE,
                CategoryName.create(Collections.singletonList(CategoryNameItem.create(10, "Staples & Grains"))));

        FiltersModel filters = (FiltersModel) LoginAuthTest.await(outcome::get);
        ListModel categories = filters.getListValues().get(0);
        assertEquals("categories", categories.getFilterName());
        // The name list's entry wins; a category not in it keeps its tree name.
        assertEquals("Staples & Grains", categories.getValues().get(0).getName());
        // The renamed category still keeps both of its children from the tree.
        assertEquals(2, categories.getValues().get(0).getChildren().size());
        assertEquals("Beverages", categories.getValues().get(1).getName());
        assertEquals("brand", filters.getListValues().get(1).getFilterName());
        // The second list holds the brands, three of them.
        assertEquals(3, filters.getListValues().get(1).getValues().size());
    }
}
