/*
 * Opens help and support from the account list's row 6, types a query into the dialog and sends
 * it. It then waits for the success toast and checks that the dialog fragment is gone.
 */
package future.feature.accounts.helpandsupport;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A help and support query is sent to the server and the user is told it went. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndSupportTest {

  @Test
  public void aQueryIsSubmittedAndTheDialogCloses() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      row(activity, 6);
      // The dialog is found by its fragment tag; the same tag is expected to be absent at the end.
      HelpAndSupportFragment dialog = (HelpAndSupportFragment) activity.getSupportFragmentManager()
          .findFragmentByTag("help-and-support");
      ((EditText) dialog.getDialog().findViewById(R.id.et_help)).setText("Where is my refund?");

      click(dialog.getDialog().findViewById(R.id.btn_send_query));

      String sent = RuntimeEnvironment.getApplication().getString(R.string.help_submit_success);
      // Waits on the toast text rather than on the request, since the success string appears only
      // after the send completes.
      AppSession.await(() -> sent.equals(ShadowToast.getTextOfLatestToast()) ? true : null);
      // Idling lets the pending fragment removal run before the null check.
      AppSession.idle();
      assertNull(activity.getSupportFragmentManager().findFragmentByTag("help-and-support"));
    }
  }
}
