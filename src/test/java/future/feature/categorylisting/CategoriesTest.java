/*
 * Opens the main screen for a fresh session, switches to the categories tab and reads every text
 * shown in the categories view. The test passes if the category names, sub-category names and
 * brand names are all among those texts, in any order.
 */
package future.feature.categorylisting;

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

/** The categories tab lists the store's category tree and all brands from the server. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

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
    public void tabListsCategoriesWithSubCategoriesAndBrands() {
        MainActivity activity = MainScreen.open(session);

        activity.findViewById(R.id.categoriesFragment).performClick();
        // The looper is idled so the tab's server answers can fill the view before it is read.
        AppSession.idle();

        List<String> shown = MainScreen.texts(activity.findViewById(R.id.vp_categories));
        // The shown list is the assertion message, so a failure prints what was actually on
        // screen.
        assertTrue(shown.toString(), shown.containsAll(List.of("Staples", "Rice", "Oil", "Beverages", "Tea")));
        assertTrue(shown.toString(), shown.containsAll(List.of("Good Grain", "Hill Leaf", "Sunfield")));
    }
}
