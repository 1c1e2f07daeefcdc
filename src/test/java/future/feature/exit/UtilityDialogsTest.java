/*
 * Tests three app-wide behaviours of MainActivity for a logged-in member: the exit confirmation on
 * back from home, the offline retry dialog, and the web view reached from an order's need-help
 * link. setUp gives each test a fresh AppSession, and tearDown closes it. Dialog fragments are
 * found by their fragment tag. Their visible text is flattened by texts and collect into one
 * newline-separated string, used for exact or substring checks. Each click that the app debounces
 * is followed by afterDebouncedClick, so the main looper moves past the gate.
 */
package future.feature.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import future.AppSession;
import future.feature.accounts.AccountsScreens;
import future.feature.accounts.orderdetails.OrderDetailFragment;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Exit on back from home, the retry / no-connection states, and the web view screen (from
 * order detail's need help).
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityDialogsTest {

    private AppSession session;

    @Before
    public void setUp() {
        session = AppSession.start();
        session.login(AppSession.MEMBER_MOBILE);
    }

    @After
    public void tearDown() {
        session.close();
    }

    @Test
    public void backOnHomeAsksAndYesClosesTheApp() {
        MainActivity activity = session.launch(MainActivity.class, new Intent());
        activity.onBackPressed();
        AppSession.idle();
        View dialog = dialog(activity, "exit_app").getView();
        // This is an exact match: each shown TextView adds its text and a newline in tree order,
        // so the message line comes before the No and Yes buttons.
        assertEquals("Do you want to exit the app?\nNo\nYes\n", texts(dialog));
        dialog.findViewById(R.id.yes_button).performClick();
        AppSession.idle();
        assertTrue(activity.isFinishing());
    }

    /** Offline: home opens the no-internet retry dialog and the snackbar; retry once online reloads. */
    @Test
    public void offlineHomeShowsRetryThatReloadsOnceOnline() {
        AppSession.setOnline(false);
        MainActivity activity = session.launch(MainActivity.class, new Intent());
        // Fires the connectivity change after going offline, then idles so the no-connection
        // snackbar and the retry dialog can appear.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppSession.idle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.no_internet_connection)));
        View retry = dialog(activity, "retryDialog").getView();
        assertTrue(texts(retry).contains(activity.getString(R.string.no_internet_retry)));

        // The app is back online before the tap, so the retry's reload can succeed and the dialog
        // is dismissed; the null lookup below confirms that it is gone.
        AppSession.setOnline(true);
        retry.findViewById(R.id.retry).performClick();
        afterDebouncedClick();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("retryDialog"));
    }

    /** Order detail's need help opens the web view on the order's help page; its close button goes back there. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void needHelpOpensTheWebViewAndCloseGoesBack() {
        MainActivity activity = session.launch(MainActivity.class, new Intent());
        AccountsScreens.click(activity.findViewById(R.id.accountsFragment));
        AccountsScreens.row(activity, 0);
        // Waits for the text view that reads Order ID: 300002, then clicks its parent rather than
        // the text view itself.
        View order = AppSession.await(() -> AccountsScreens.withText(AccountsScreens.screen(activity).getView(), "Order ID: 300002"));
        AccountsScreens.click((View) order.getParent());
        AccountsScreens.click(AppSession.await(() -> activity.findViewById(R.id.order_need_help)));
        WebView web = activity.findViewById(R.id.custom_web_view);
        // Only the prefix is checked: the order number sits in the path and a query string
        // follows, whose values are not fixed here.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://cs.shop.example/order/300002?"));
        activity.findViewById(R.id.iv_close).performClick();
        afterDebouncedClick();
        assertTrue(AccountsScreens.screen(activity) instanceof OrderDetailFragment);
    }

    /** Lets the app's shared 300 ms click gate open again, so no later click is swallowed. */
    private static void afterDebouncedClick() {
        // Advances the main looper clock by the full 300 ms before running queued work, so
        // callbacks the click delayed also run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        AppSession.idle();
    }

    private static DialogFragment dialog(MainActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The cast has no check: a missing tag gives null, and the caller's getView() then throws,
        // which fails the test at that point.
        return (DialogFragment) f;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view and its whole subtree are skipped, so only text the user could see ends up
        // in the result.
        if (!view.isShown()) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
