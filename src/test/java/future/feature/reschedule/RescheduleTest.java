package future.feature.reschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import future.AppSession;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The home strip's scheduled home delivery opens with the server's shipment, and moves to another slot. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleTest {

  @Test
  public void aScheduledHomeDeliveryMovesToAnotherSlot() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = MainScreen.open(session);
      View home = activity.getWindow().getDecorView();
      AppSession.await(() -> MainScreen.texts(home).contains("Home Delivery (confirmed)") ? true : null);
      MainScreen.tap(home, "Home Delivery (confirmed)");

      assertEquals("Home Delivery", ((TextView) await(activity, R.id.title)).getText().toString());
      assertEquals("confirmed", ((TextView) activity.findViewById(R.id.status)).getText().toString());
      assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_reschedule).getVisibility());

      // The reschedule button opens the home slots; the second day's evening slot (room for one) is picked.
      activity.findViewById(R.id.btn_reschedule).performClick();
      ((ViewGroup) await(activity, R.id.date_recycler)).getChildAt(1).findViewById(R.id.date_btn).performClick();
      ((ViewGroup) await(activity, R.id.time_recycler)).getChildAt(2).performClick();
      String time = ((TextView) ((ViewGroup) activity.findViewById(R.id.time_recycler)).getChildAt(2)
          .findViewById(R.id.tv_time)).getText().toString();
      String slot = ((TextView) ((ViewGroup) activity.findViewById(R.id.date_recycler)).getChildAt(1)
          .findViewById(R.id.date_btn)).getText() + ", " + time;
      // The sheet asks with the slot as shown: its day and its times.
      assertEquals("Reschedule the delivery to " + slot + "?", reschedule(activity));
      AppSession.await(() -> activity.getSupportFragmentManager().findFragmentByTag("reschedule-confirm"));
      // The server holds the shipment there now: the slot has no room left for it again.
      reschedule(activity);
      assertEquals("This delivery slot is full, please pick another",
          AppSession.await(ShadowToast::getTextOfLatestToast));

      // OK on the confirmation leads back to the shipment; its slots no longer offer the full one.
      ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("reschedule-confirm"))
          .getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppSession.idle();
      await(activity, R.id.btn_reschedule).performClick();
      ((ViewGroup) await(activity, R.id.date_recycler)).getChildAt(1).findViewById(R.id.date_btn).performClick();
      ViewGroup times = await(activity, R.id.time_recycler);
      assertEquals(2, times.getChildCount());
      assertFalse(MainScreen.texts(times).contains(time));
    }
  }

  /**
   * On a short screen the times are scrolled down and the last one picked; another day then starts
   * at its first time, and the sheet asks with that time (every day has the same times).
   */
  @Test
  @Config(qualifiers = "h300dp")
  public void anotherDayPickedWithTheTimesScrolledDownIsAskedWithItsFirstTime() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = MainScreen.open(session);
      View home = activity.getWindow().getDecorView();
      AppSession.await(() -> MainScreen.texts(home).contains("Home Delivery (confirmed)") ? true : null);
      MainScreen.tap(home, "Home Delivery (confirmed)");
      AppSession.<View>await(() -> activity.findViewById(R.id.btn_reschedule)).performClick();
      RecyclerView times = AppSession.<RecyclerView>await(() -> activity.findViewById(R.id.time_recycler));
      AppSession.idle();
      String first = MainScreen.texts(times).get(0);

      times.scrollBy(0, 1000);
      AppSession.idle();
      times.getChildAt(times.getChildCount() - 1).performClick();
      AppSession.idle();
      ViewGroup dates = activity.findViewById(R.id.date_recycler);
      dates.getChildAt(1).findViewById(R.id.date_btn).performClick();
      AppSession.idle();

      String day = ((TextView) dates.getChildAt(1).findViewById(R.id.date_btn)).getText().toString();
      assertEquals("Reschedule the delivery to " + day + ", " + first + "?", reschedule(activity));
    }
  }

  /** Continue, then yes on the sheet that asks to confirm the new slot; the sheet's question. */
  private static String reschedule(MainActivity activity) {
    ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // the button's debounce
    activity.findViewById(R.id.continue_button).performClick();
    AppSession.idle();
    String question = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogTextViewTitle)).getText().toString();
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
    return question;
  }

  private static <T extends View> T await(MainActivity activity, int id) {
    return AppSession.await(() -> {
      ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
      View root = activity.getWindow().getDecorView();
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 8000);
      return activity.findViewById(id);
    });
  }
}
