package future.feature.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** The accounts jobs' way in: the member on the home screen, the account tab and its rows. */
public final class AccountsScreens {

  private AccountsScreens() {
  }

  /**
   * Logs the member in and opens home, as a returning user: the app in the foreground (no
   * provider starts ProcessLifecycleOwner under Robolectric) with its push token registered.
   */
  public static MainActivity home(AppSession session) {
    RuntimeEnvironment.getApplication().getSharedPreferences("future.notification.token", 0).edit()
        .putBoolean("notification_registered", true).commit();
    session.login(AppSession.MEMBER_MOBILE);
    MainActivity activity = session.launch(MainActivity.class,
        MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
    AppSession.await(() -> session.app().getUserRepository().getProfile().getFirstName());
    return activity;
  }

  /** Home, then the account tab. */
  public static MainActivity accounts(AppSession session) {
    MainActivity activity = home(session);
    click(activity.findViewById(R.id.accountsFragment));
    return activity;
  }

  /** Clicks the account screen's row (0 my orders ... 7 terms, 9 sign out). */
  public static void row(MainActivity activity, int index) {
    RecyclerView list = activity.findViewById(R.id.epoxy_recycler);
    list.scrollToPosition(index + 1);
    AppSession.idle();
    click(list.findViewWithTag(index));
  }

  /** A click, then time for what it starts (and for the app's 300 ms click debounce). */
  public static void click(View view) {
    view.performClick();
    settle();
  }

  public static void settle() {
    AppSession.idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    AppSession.idle();
  }

  /** The fragment the main nav host shows. */
  public static Fragment screen(MainActivity activity) {
    return activity.getSupportFragmentManager().findFragmentById(R.id.root_nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** The shown texts under a view. */
  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  public static List<String> texts(DialogFragment dialog) {
    return texts(dialog.getDialog().getWindow().getDecorView());
  }

  /** The first shown view with this text. */
  public static View withText(View view, String text) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = withText(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static void collect(View view, List<String> out) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
