/*
 * Each test opens MainActivity in a fresh AppSession and reaches a product listing in one of
 * several ways: the categories tab, the offers tab, the home tiles, or a view link carrying price
 * filters. Every check polls with AppSession.await until the list's texts include an expected
 * product, then asserts on the whole text list, so slow network replies and row binding do not
 * lead to early reads. The listed helper wraps that wait for the listing pager. The slot-date test
 * also seeds a preference before the screen opens.
 */
package future.feature.plp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.util.AppUtils;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A sub-category opens the product listing with the store's products of it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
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
        // Switches to the categories tab; idle lets the fragment transaction and its load start
        // before the tap.
        activity.findViewById(R.id.categoriesFragment).performClick();
        AppSession.idle();

        MainScreen.tap(activity.findViewById(R.id.vp_categories), "Oil");

        // Returns the texts only once the groundnut oil row shows, meaning the listing has loaded;
        // null keeps await polling.
        List<String> shown = AppSession.await(() -> {
            List<String> texts = MainScreen.texts(activity.findViewById(R.id.viewpager_product_list));
            return texts.contains("Sunfield Groundnut Oil 1 l") ? texts : null;
        });
        // Using the list as the message shows what was on screen when the check fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("Sunfield Sunflower Oil 1 l", "₹165.00", "₹180.00")));
        // The tab strip's labels, in order.
        assertEquals(List.of("All", "Rice", "Oil"), MainScreen.texts(activity.findViewById(R.id.tabs_product_list)));
    }

    /** The offers tab and the home's "For you" tiles: each listing shows what it names. */
    @Test
    public void offersRecentlyViewedAndPreviouslyBoughtListTheirProducts() {
        MainActivity activity = MainScreen.open(session);
        activity.findViewById(R.id.offersFragment).performClick();
        List<String> offers = listed(activity, "Good Grain Sona Rice 1 kg");
        assertTrue(offers.toString(), offers.contains("Hill Leaf Assam Tea 250 g"));
        // Offers includes some rice but not the 5 kg basmati, so the list is filtered, not the
        // whole catalogue.
        assertFalse(offers.toString(), offers.contains("Good Grain Basmati Rice 5 kg"));

        // Opening the tea detail makes it a recently viewed product for the tile checked below.
        MainScreen.tap(activity.findViewById(R.id.viewpager_product_list), "Hill Leaf Assam Tea 250 g");
        AppSession.await(() -> activity.findViewById(R.id.product_brand) != null ? true : null);
        // One back press leaves the detail page and the second leaves the offers listing, reaching
        // home.
        activity.onBackPressed();
        activity.onBackPressed();
        AppSession.idle();
        // Looked up once; the same recycler is tapped again after each return home.
        RecyclerView home = activity.findViewById(R.id.home_recycler);

        MainScreen.tap(home, "Recently viewed");
        List<String> viewed = listed(activity, "Hill Leaf Assam Tea 250 g");
        // A product that was only listed, never opened, is not among the recently viewed.
        assertFalse(viewed.toString(), viewed.contains("Good Grain Sona Rice 1 kg"));
        activity.onBackPressed();
        AppSession.idle();

        MainScreen.tap(home, "Previously bought");
        List<String> bought = listed(activity, "Good Grain Basmati Rice 5 kg");
        assertTrue(bought.toString(), bought.contains("Sunfield Sunflower Oil 1 l"));
    }

    /** A slot day saved in an earlier session, gone by now: the listing tells the next delivery as ever. */
    @Test
    public void aSlotDaySavedEarlierLeavesTheListingsDeliveryTime() {
        // Stores the day before today in dd-MM-yyyy form, so the saved slot day has already
        // passed.
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "standard_delivery_slot_date",
                LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        MainActivity activity = MainScreen.open(session);
        activity.findViewById(R.id.categoriesFragment).performClick();
        AppSession.idle();

        MainScreen.tap(activity.findViewById(R.id.vp_categories), "Oil");

        String delivery = AppSession.await(() -> {
            TextView text = activity.findViewById(R.id.textNormalDelivery);
            // Empty text counts as not yet filled, so polling goes on until the delivery line is
            // written.
            return text != null && text.getText().length() > 0 ? text.getText().toString() : null;
        });
        // Only the prefix is checked, because the day itself depends on when the test runs.
        assertTrue(delivery, delivery.startsWith("Delivery by "));
    }

    /** A listing link carrying a price range lists the products priced within it, both ends kept. */
    @Test
    public void aLinksPriceRangeListsTheProductsWithinIt() {
        // The member logs in before the link is opened.
        session.login(AppSession.MEMBER_MOBILE);
        // The filter travels as a JSON string extra beside the view/plp link, with one price range
        // from 100 to 200.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cornerstore://view/plp?request_type=DEFAULT"))
                .putExtra("priceFilters", "[{\"name\":\"price\",\"values\":{\"from\":\"100\",\"to\":\"200\"}}]");
        // setClass points the implicit view intent at MainActivity so the session can launch it
        // directly.
        MainActivity activity = session.launch(MainActivity.class, link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        List<String> shown = listed(activity, "Sunfield Sunflower Oil 1 l");
        assertTrue(shown.toString(), shown.contains("Hill Leaf Assam Tea 250 g"));
        // The rice product lies outside the range and must not be listed.
        assertFalse(shown.toString(), shown.contains("Good Grain Sona Rice 1 kg"));
    }

    /**
     * Waits for the listing pager to contain the given product and then returns all its texts;
     * null, when the pager is missing or not filled yet, makes await try again.
     */
    private static List<String> listed(MainActivity activity, String product) {
        return AppSession.await(() -> {
            android.view.View list = activity.findViewById(R.id.viewpager_product_list);
            return list != null && MainScreen.texts(list).contains(product) ? MainScreen.texts(list) : null;
        });
    }
}
