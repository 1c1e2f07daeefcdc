/*
 * Opens the Rice category from the categories tab, waits for its product list, taps Know more, and
 * checks the extended catalogue pages that appear. One AppSession is started before the test and
 * closed after it. MainScreen supplies the tap and text helpers.
 */
package future.feature.extendedcatalog;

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

/** "Know more" on a listing opens the extended catalogue with a page per top-level category. */
@RunWith(RobolectricTestRunner.class)
public class ExtendedCatalogTest {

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
    public void knowMoreShowsTheCataloguePages() {
        MainActivity activity = MainScreen.open(session);
        activity.findViewById(R.id.categoriesFragment).performClick();
        AppSession.idle();
        MainScreen.tap(activity.findViewById(R.id.vp_categories), "Rice");
        // Waits for a known rice product, so the listing has loaded before its Know more link is
        // tapped.
        AppSession.await(() -> MainScreen.texts(activity.findViewById(R.id.viewpager_product_list)).contains("Good Grain Sona Rice 1 kg") ? true : null);

        // The member's store is an ecosystem store: its listings offer "Know more".
        MainScreen.tap(activity.findViewById(R.id.viewpager_product_list), "Know more");

        List<String> shown = AppSession.await(() -> {
            android.view.View pages = activity.findViewById(R.id.catalog_viewpager);
            // The pager may not exist yet just after the tap, so null is returned both while it is
            // missing and until the Staples page text appears.
            return pages != null && MainScreen.texts(pages).contains("Staples") ? MainScreen.texts(pages) : null;
        });
        // The list itself is the failure message, so a mismatch shows every text the pages held.
        assertTrue(shown.toString(), shown.contains("4 products"));
    }
}
