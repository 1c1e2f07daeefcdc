package future.feature.plp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: a sub-category opens the product listing with the store's products of it. */
@RunWith(RobolectricTestRunner.class)
public class ProductListingTest {

    private AppSession session;

    @Before
    public void setUp() {
        session = AppSession.start();
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void subCategoryOpensListingOfItsProducts() {
        MainActivity activity = MainScreen.open(session);
        activity.findViewById(R.id.categoriesFragment).performClick();
        AppSession.idle();

        MainScreen.tap(activity.findViewById(R.id.vp_categories), "Oil");

        List<String> shown = AppSession.await(() -> {
            List<String> texts = MainScreen.texts(activity.findViewById(R.id.viewpager_product_list));
            return texts.contains("Sunfield Groundnut Oil 1 l") ? texts : null;
        });
        assertTrue(shown.toString(), shown.containsAll(List.of("Sunfield Sunflower Oil 1 l", "₹165.00", "₹180.00")));
        assertEquals(List.of("All", "Rice", "Oil"), MainScreen.texts(activity.findViewById(R.id.tabs_product_list)));
    }
}
