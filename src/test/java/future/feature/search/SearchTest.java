/*
 * Drives the real main screen through an AppSession that is started before each test and closed
 * after it. The test taps the home search box, checks that the popular tags are listed, types
 * "rice", and waits for the server's suggestion to appear. It then taps the first row and waits
 * for the product listing to fill before checking the product names. Waits use AppSession.await,
 * which keeps polling while its supplier returns null.
 */
package future.feature.search;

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

/** Search offers the popular tags, then the server's suggestions, and a suggestion lists its products. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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
    public void typedTermSuggestsAndOpensTheMatchingProducts() {
        MainActivity activity = MainScreen.open(session);

        activity.findViewById(R.id.home_search_box).performClick();
        // Runs the work posted by the click before the list is read.
        AppSession.idle();
        ListView suggestions = activity.findViewById(R.id.search_list);
        assertEquals(List.of("Oil", "Rice", "Tea"), MainScreen.texts(suggestions));

        ((TextView) activity.findViewById(R.id.search_text)).setText("rice");
        // Mapping false to null keeps await polling until the typed term's suggestion has replaced
        // the tags.
        AppSession.await(() -> MainScreen.texts(suggestions).contains("rice in Rice") ? true : null);
        // Clicks the row at position 0, the first suggestion in the list.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);

        RecyclerView list = AppSession.await(() -> {
            RecyclerView shown = activity.findViewById(R.id.rv_product_listing);
            // The listing view may not exist yet, or may still be empty before the products load;
            // null keeps waiting.
            return shown != null && shown.getChildCount() > 0 ? shown : null;
        });
        List<String> shown = MainScreen.texts(list);
        // containsAll lets other products appear too; the shown list is the failure message.
        assertTrue(shown.toString(), shown.containsAll(List.of("Good Grain Basmati Rice 5 kg", "Good Grain Sona Rice 1 kg")));
    }
}
