package future.feature.feedback;

import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.home;
import static future.feature.accounts.AccountsScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;

import future.AppSession;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.feature.home.network.schema.OrderFeedbackSchema;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home asks to rate the delivered order; the rating is saved and thanked for. */
@RunWith(RobolectricTestRunner.class)
public class RateOrderTest {

  @Test
  public void theDeliveredOrderIsRatedFromHome() {
    try (AppSession session = AppSession.start()) {
      FeedbackDialogFragment dialog = ratingDialog(session);
      String order = pendingOrder(session);
      assertTrue(texts(dialog).contains("2 items | ₹750.00"));
      View window = dialog.getDialog().getWindow().getDecorView();
      // Before a star only the rating part shows: no reasons, no Proceed, no thank-you.
      assertFalse(window.findViewById(R.id.buttonProceed).isShown());
      assertFalse(window.findViewById(R.id.layout_thank_you).isShown());

      ((RatingBar) window.findViewById(R.id.ratingBar)).setRating(5);
      AppSession.idle();
      assertTrue(texts(dialog).contains("What did you like?"));
      assertTrue(window.findViewById(R.id.reasonsList).isShown());
      click(window.findViewById(R.id.buttonProceed));

      AppSession.await(() -> window.findViewById(R.id.layout_thank_you).isShown() ? true : null);
      assertFalse(window.findViewById(R.id.layout_feedback).isShown());
      // The server holds the rating: the order no longer waits for one.
      assertNotEquals(order, pendingOrder(session));
    }
  }

  /** Half a star, which the bar offers, counts as one star: the one-star question shows. */
  @Test
  public void aHalfStarAsksWhatWentWrong() {
    try (AppSession session = AppSession.start()) {
      FeedbackDialogFragment dialog = ratingDialog(session);
      View window = dialog.getDialog().getWindow().getDecorView();
      ((RatingBar) window.findViewById(R.id.ratingBar)).setRating(0.5f);
      AppSession.idle();
      assertTrue(texts(dialog).contains("What went wrong?"));
      assertTrue(window.findViewById(R.id.reasonsList).isShown());
    }
  }

  /** Back once a star is shown sends the order as skipped. */
  @Test
  public void backOnTheRatingDialogSkipsTheOrder() {
    try (AppSession session = AppSession.start()) {
      FeedbackDialogFragment dialog = ratingDialog(session);
      String order = pendingOrder(session);
      View window = dialog.getDialog().getWindow().getDecorView();
      ((RatingBar) window.findViewById(R.id.ratingBar)).setRating(2);
      AppSession.idle();
      dialog.getDialog().onBackPressed();
      AppSession.idle();

      // The dialog closes without an error, and the server takes the skip (rating 0).
      AppSession.await(() -> dialog.isAdded() ? null : true);
      assertNull(ShadowToast.getTextOfLatestToast());
      assertNotEquals(order, pendingOrder(session));
    }
  }

  /** The close icon before any star sends the skip too: no star is needed to skip. */
  @Test
  public void closingTheRatingDialogBeforeAStarSkipsTheOrder() {
    try (AppSession session = AppSession.start()) {
      FeedbackDialogFragment dialog = ratingDialog(session);
      String order = pendingOrder(session);
      click(dialog.getDialog().getWindow().getDecorView().findViewById(R.id.imageViewClose));

      // The server takes rating 0 only as a skip; the dialog goes without an error.
      AppSession.await(() -> dialog.isAdded() ? null : true);
      assertNull(ShadowToast.getTextOfLatestToast());
      assertNotEquals(order, pendingOrder(session));
    }
  }

  /** The rating dialog that home opens for the delivered order. */
  private static FeedbackDialogFragment ratingDialog(AppSession session) {
    MainActivity activity = home(session);
    FeedbackDialogFragment dialog = AppSession.await(() -> (FeedbackDialogFragment)
        activity.getSupportFragmentManager().findFragmentByTag("feedback"));
    AppSession.idle();
    return dialog;
  }

  /** The order the server still waits to have rated. */
  private static String pendingOrder(AppSession session) {
    AtomicReference<String> pending = new AtomicReference<>();
    session.app().getConfigApi().getFeedbackOrder(session.app().getUserRepository().getCustomerId())
        .enqueue("pending-feedback", new CallbackX<OrderFeedbackSchema, HttpError>() {
          @Override
          public void onResponse(OrderFeedbackSchema response) {
            pending.set(String.valueOf(response.getResponseData().getOrderNr()));
          }

          @Override
          public void onFailure(HttpError error, Throwable t) {
            pending.set("error");
          }
        });
    return AppSession.await(pending::get);
  }
}
