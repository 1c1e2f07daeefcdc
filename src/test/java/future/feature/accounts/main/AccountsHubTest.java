/*
 * Checks two rows of the account screen: row 5 calls customer care and row 9 signs out. The call
 * test grants CALL_PHONE before tapping, so the row can start an ACTION_CALL intent directly. The
 * sign-out test checks that the login and customer id are cleared, then launches the recorded
 * onboarding intent itself.
 */
package future.feature.accounts.main;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import future.AppSession;
import future.auth.AuthPreferences;
import future.feature.main.MainActivity;
import future.feature.onboarding.OnBoardingActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account screen's "call customer care" and "sign out". */
@RunWith(RobolectricTestRunner.class)
public class AccountsHubTest {

  @Test
  public void callingCustomerCareDialsTheServersNumber() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      // Granted before the tap, so the row issues the call instead of asking for the permission.
      shadowOf(activity).grantPermissions(Manifest.permission.CALL_PHONE);

      row(activity, 5);

      // Awaited because the intent is started only once the number is available, not at the moment
      // of the tap.
      Intent call = AppSession.await(() -> shadowOf(activity).getNextStartedActivity());
      assertEquals(Intent.ACTION_CALL, call.getAction());
      assertEquals("tel:1800000000", call.getDataString());
    }
  }

  /**
   * The account screen's sign out ends the session and routes to onboarding, which shows
   * a fresh user its login. (Firebase issues no push token here, so the token's unregister names none.)
   */
  @Test
  public void signingOutEndsTheSessionAndReturnsToOnboarding() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);

      row(activity, 9);

      // The intent is only recorded, not started, which is why onboarding is launched by hand
      // below.
      Intent next = shadowOf(activity).getNextStartedActivity();
      assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
      assertTrue(activity.isFinishing());
      assertFalse(new AuthPreferences(activity).isLoggedIn());
      // An empty customer id shows that the user repository was cleared along with the login
      // preference.
      assertEquals("", session.app().getUserRepository().getCustomerId());
      OnBoardingActivity onboarding = session.launch(OnBoardingActivity.class, next);
      assertNotNull(onboarding.findViewById(R.id.btn_login));
      assertFalse(onboarding.isFinishing());
    }
  }
}
