/*
 * Opens the Oil category's All page and its filter dialog, then picks the Sunfield brand, once by
 * its checkbox and once by its name. Each time it checks that only Sunfield oils remain listed.
 * allListing and openFilter give both tests the same start. assertOnlySunfieldListed waits until
 * the rice product drops out before it compares. keyRowLayout reads which layout each key row was
 * inflated from, which tells a plain key row from an applied-filter row.
 */
package future.feature.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

/** The listing's filter offers the server's facets of the listed products, and a value narrows the listing. */
@RunWith(RobolectricTestRunner.class)
public class FilterTest {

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
    public void aBrandValueNarrowsTheListing() {
        View all = allListing();
        android.app.Dialog filter = openFilter(all);
        // Keys and the chosen key's values show as lists: the listing's categories, then its brands.
        List<String> shown = AppSession.await(() -> {
            List<String> texts = MainScreen.texts(filter.getWindow().getDecorView());
            // Staples marks that the category values have loaded; until it shows, null is
            // returned.
            return texts.contains("Staples") ? texts : null;
        });
        assertTrue(shown.toString(), shown.containsAll(List.of("category", "brand", "Rice", "Oil")));
        // Before any choice, brand sits in the key list as a plain key row.
        assertEquals(R.layout.epoxy_key_filter, keyRowLayout(filter, "brand"));
        MainScreen.tap(filter.getWindow().getDecorView(), "brand");
        assertTrue(MainScreen.texts(filter.getWindow().getDecorView()).containsAll(List.of("Good Grain", "Sunfield")));
        RecyclerView values = filter.findViewById(R.id.value_recycler);
        // Only bound children are scanned, so Sunfield must already be on screen in the value list
        // to be clicked.
        for (int i = 0; i < values.getChildCount(); i++) {
            if (MainScreen.texts(values.getChildAt(i)).contains("Sunfield")) {
                values.getChildAt(i).findViewById(R.id.value_checkbox).performClick();
            }
        }
        AppSession.idle();
        // Once chosen, Sunfield appears in the key list as an applied-filter row, which uses a
        // different layout from the key rows.
        assertEquals(R.layout.epoxy_applied_filters, keyRowLayout(filter, "Sunfield"));
        MainScreen.tap(filter.getWindow().getDecorView(), "Apply");
        assertOnlySunfieldListed(all);
    }

    /** A tap on a value's name, beside its box, picks the value as the box does. */
    @Test
    public void aTapOnABrandNameNarrowsTheListing() {
        View all = allListing();
        android.app.Dialog filter = openFilter(all);
        AppSession.await(() -> MainScreen.texts(filter.getWindow().getDecorView()).contains("Staples") ? true : null);
        MainScreen.tap(filter.getWindow().getDecorView(), "brand");
        // The tap lands on the name text inside the value list, not on the checkbox, and the same
        // narrowed result is expected.
        MainScreen.tap(filter.findViewById(R.id.value_recycler), "Sunfield");
        MainScreen.tap(filter.getWindow().getDecorView(), "Apply");
        assertOnlySunfieldListed(all);
    }

    /** Categories tab, Oil, then the listing's "All" page. */
    private View allListing() {
        MainActivity activity = MainScreen.open(session);
        activity.findViewById(R.id.categoriesFragment).performClick();
        AppSession.idle();
        MainScreen.tap(activity.findViewById(R.id.vp_categories), "Oil");
        ViewPager pages = activity.findViewById(R.id.viewpager_product_list);
        AppSession.await(() -> MainScreen.texts(pages).contains("Sunfield Groundnut Oil 1 l") ? true : null);
        MainScreen.tap(activity.findViewById(R.id.tabs_product_list), "All");
        // Searches the pager's current children for the page whose result line reads 4 results for
        // All, and returns that page once it is present.
        return AppSession.await(() -> page(pages, "4 results for All"));
    }

    private static android.app.Dialog openFilter(View all) {
        all.findViewById(R.id.filter_button).performClick();
        return AppSession.await(() -> {
            // Among every dialog shown so far in the test, the filter is the one still showing
            // whose text includes Filter By; dialogs shown earlier may still be listed.
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && MainScreen.texts(dialog.getWindow().getDecorView()).contains("Filter By")) {
                    return dialog;
                }
            }
            return null;
        });
    }

    private static void assertOnlySunfieldListed(View all) {
        List<String> listed = AppSession.await(() -> {
            List<String> texts = MainScreen.texts(all);
            // Returns null while the Good Grain rice is still listed: the All page holds it
            // alongside the oils until the filter applies, so its absence marks the narrowed
            // listing.
            return texts.contains("Good Grain Sona Rice 1 kg") ? null : texts;
        });
        assertTrue(listed.toString(), listed.containsAll(List.of("Sunfield Sunflower Oil 1 l", "Sunfield Groundnut Oil 1 l")));
    }

    /** The layout the filter's key list inflated for the row showing this text (its model's own layout). */
    private static int keyRowLayout(android.app.Dialog filter, String text) {
        RecyclerView keys = filter.findViewById(R.id.key_recycler);
        for (int i = 0; i < keys.getChildCount(); i++) {
            if (MainScreen.texts(keys.getChildAt(i)).contains(text)) {
                // getSourceLayoutResId gives the layout resource that this row view was inflated
                // from.
                return keys.getChildAt(i).getSourceLayoutResId();
            }
        }
        // Returns zero when no row shows the text; Android resource ids are never zero, so the
        // equality checks then fail.
        return 0;
    }

    /** The listing page whose result line reads so, or null. */
    private static View page(ViewPager pages, String result) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (MainScreen.texts(pages.getChildAt(i)).contains(result)) {
                return pages.getChildAt(i);
            }
        }
        return null;
    }
}
