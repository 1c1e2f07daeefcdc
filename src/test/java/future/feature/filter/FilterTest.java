package future.feature.filter;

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

/** Job 12: the listing's filter offers the server's facets of the listed products. */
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
    public void filterOffersTheCategoriesOfTheListing() {
        MainActivity activity = MainScreen.open(session);
        activity.findViewById(R.id.categoriesFragment).performClick();
        AppSession.idle();
        MainScreen.tap(activity.findViewById(R.id.vp_categories), "Oil");
        AppSession.await(() -> MainScreen.texts(activity.findViewById(R.id.viewpager_product_list)).contains("Sunfield Groundnut Oil 1 l") ? true : null);

        activity.findViewById(R.id.filter_button).performClick();

        android.app.Dialog filter = AppSession.await(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && MainScreen.texts(dialog.getWindow().getDecorView()).contains("Filter By")) {
                    return dialog;
                }
            }
            return null;
        });
        List<String> shown = AppSession.await(() -> {
            List<String> texts = MainScreen.texts(filter.getWindow().getDecorView());
            return texts.contains("Staples") ? texts : null;
        });
        assertTrue(shown.toString(), shown.contains("category"));
    }
}
