package future.feature.feedback;

import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.home;
import static future.feature.accounts.AccountsScreens.texts;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;

import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 25: home asks to rate the delivered order; the rating is saved and thanked for. */
@RunWith(RobolectricTestRunner.class)
public class RateOrderTest {

  @Test
  public void theDeliveredOrderIsRatedFromHome() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = home(session);
      FeedbackDialogFragment dialog = AppSession.await(() -> (FeedbackDialogFragment)
          activity.getSupportFragmentManager().findFragmentByTag("feedback"));
      AppSession.idle();
      assertTrue(texts(dialog).contains("2 items | ₹750.00"));
      View window = dialog.getDialog().getWindow().getDecorView();

      ((RatingBar) window.findViewById(R.id.ratingBar)).setRating(5);
      AppSession.idle();
      assertTrue(texts(dialog).contains("What did you like?"));
      click(window.findViewById(R.id.buttonProceed));

      AppSession.await(() -> window.findViewById(R.id.layout_thank_you).isShown() ? true : null);
    }
  }

  /** Closing the dialog once a star is shown sends the order as skipped. */
  @Test
  public void closingTheRatingDialogSkipsTheOrder() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = home(session);
      FeedbackDialogFragment dialog = AppSession.await(() -> (FeedbackDialogFragment)
          activity.getSupportFragmentManager().findFragmentByTag("feedback"));
      AppSession.idle();
      View window = dialog.getDialog().getWindow().getDecorView();
      ((RatingBar) window.findViewById(R.id.ratingBar)).setRating(2);
      AppSession.idle();
      click(window.findViewById(R.id.imageViewClose));

      // The server takes the skip (rating 0), and the dialog closes without an error.
      AppSession.await(() -> dialog.isAdded() ? null : true);
      assertNull(ShadowToast.getTextOfLatestToast());
    }
  }
}
