/*
 * Drives the logged-in home screen through MainScreen. It checks the store address and the first
 * flows, then scrolls the home recycler to its last item to bring the later flows into view. It
 * then taps a tile's footer and waits for the product listing of that category.
 */
package future.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After login the home shows the member's store and the store's layout from the server; a
 * tile opens the listing of its category.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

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
    public void homeShowsTheStoreAndItsLayout() {
        MainActivity activity = MainScreen.open(session);

        assertEquals("Stub Market Central", ((TextView) activity.findViewById(R.id.store_address)).getText().toString());
        RecyclerView home = activity.findViewById(R.id.home_recycler);
        assertTrue(MainScreen.texts(home).contains("Offers"));
        // texts collects only shown views, so the last flows are not seen until the recycler is
        // scrolled and the looper idled.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        AppSession.idle();
        assertTrue(MainScreen.texts(home).toString(), MainScreen.texts(home).contains("Beverages"));

        // The Beverages flow's one tile (Tea), shown with its footer.
        MainScreen.tap(home, "1 items");
        // Returns null until the listing exists and shows the tea, so await keeps polling; the
        // result is the listing's shown texts.
        List<String> shown = AppSession.await(() -> {
            View listing = activity.findViewById(R.id.viewpager_product_list);
            return listing != null && MainScreen.texts(listing).contains("Hill Leaf Assam Tea 250 g") ? MainScreen.texts(listing) : null;
        });
        // The rice product's absence shows that the tile opened only its own category.
        assertFalse(shown.toString(), shown.contains("Good Grain Sona Rice 1 kg"));
    }
}
