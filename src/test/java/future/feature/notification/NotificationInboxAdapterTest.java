/*
 * Binds one-row MatrixCursor rows through NotificationInboxAdapter and checks what a row shows and
 * which link reaches the callback. The adapter is built with opened::add, so each link it passes
 * on lands in the opened list. JUnit creates the fields afresh for each test.
 */
package future.feature.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.MatrixCursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationInboxAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> opened = new ArrayList<>();
    /**
     * Because the fields are new for each test, opened.get(0) is the first link recorded in the
     * current test.
     */
    private final NotificationInboxAdapter adapter = new NotificationInboxAdapter(opened::add);

    /** The push inbox: a row shows its push and a click opens its link and marks it read. */
    @Test
    public void rowShowsThePushAndAClickOpensItsLink() {
        // The msg column carries the push payload as JSON; the expected title and message are its
        // gcm_title and gcm_alert values.
        View row = bind(1, "{\"gcm_title\":\"Big sale\",\"gcm_alert\":\"50% off\","
                + "\"moe_deeplink\":\"cornerstore://view/offers\"}");
        assertEquals("Big sale", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("50% off", ((TextView) row.findViewById(R.id.message)).getText().toString());

        adapter.a(row, context);
        assertEquals("cornerstore://view/offers", opened.get(0));
        assertTrue(((NotificationViewHolder) row.getTag()).c.isClicked);
        assertTrue(row.isSelected());
    }

    /** Without a deep link the row opens the payload's web URL. */
    @Test
    public void rowWithoutADeepLinkOpensItsWebUrl() {
        // This payload has no moe_deeplink key, so the expected link is the gcm_webUrl value.
        View row = bind(2, "{\"gcm_title\":\"News\",\"gcm_webUrl\":\"https://shop.example/news\"}");
        adapter.a(row, context);
        assertEquals("https://shop.example/news", opened.get(0));
    }

    private View bind(long id, String payload) {
        // The row starts as not clicked (0) before binding.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "gtime", "msg", "msg_clicked"});
        cursor.addRow(new Object[] {id, 0L, payload, 0});
        // A new cursor sits before its first row, so it must be moved before the adapter reads it.
        cursor.moveToFirst();
        View row = adapter.a(context, cursor, new FrameLayout(context), LayoutInflater.from(context));
        adapter.bindView(row, context, cursor);
        return row;
    }
}
