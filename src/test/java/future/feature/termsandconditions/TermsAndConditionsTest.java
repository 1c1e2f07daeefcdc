/*
 * Opens the account screen in a session that try-with-resources closes, taps row 7, checks that
 * the terms fragment is shown, and waits until its view contains the stub server's terms text.
 */
package future.feature.termsandconditions;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.row;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static org.junit.Assert.assertTrue;

import future.AppSession;
import future.feature.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account screen's terms row shows the server's terms. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsTest {

  @Test
  public void termsRowShowsTheServersTerms() {
    // The session is closed even when an assertion throws.
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);

      row(activity, 7);

      assertTrue(screen(activity) instanceof TermsAndConditionsFragment);
      AppSession.await(() -> texts(screen(activity).getView()).contains("Terms and conditions of the stub shop.") ? true : null);
    }
  }
}
