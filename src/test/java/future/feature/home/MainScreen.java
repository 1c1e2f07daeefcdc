package future.feature.home;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The logged-in member's home screen, where the catalogue jobs start, and what a user sees and taps on it. */
public final class MainScreen {

    private MainScreen() {
    }

    /** Logs the seeded member in and starts MainActivity; returns once the home feed is shown. */
    public static MainActivity open(AppSession session) {
        Application app = RuntimeEnvironment.getApplication();
        session.login(AppSession.MEMBER_MOBILE);
        // This device's push token is registered already (FCM can't be had here).
        app.getSharedPreferences("future.notification.token", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_registered", true).commit();
        MainActivity activity = session.launch(MainActivity.class, MainActivity.createIntent(app, null));
        RecyclerView home = activity.findViewById(R.id.home_recycler);
        AppSession.await(() -> home.getAdapter().getItemCount() > 0 ? home : null);
        return activity;
    }

    /** The texts shown under the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown()) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** Taps the first shown view under root with this text (or the clickable view holding it), once shown (30 s at most). */
    public static void tap(View root, String text) {
        View view = find(root, text);
        for (int i = 0; view == null && i < 100; i++) {
            AppSession.idle();
            view = find(root, text);
        }
        if (view == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppSession.idle();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
