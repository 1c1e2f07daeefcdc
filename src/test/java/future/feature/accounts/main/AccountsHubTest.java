package future.feature.accounts.main;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import future.AppSession;
import future.feature.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the account screen's "call customer care" dials the number the server gives. */
@RunWith(RobolectricTestRunner.class)
public class AccountsHubTest {

  @Test
  public void callingCustomerCareDialsTheServersNumber() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      shadowOf(activity).grantPermissions(Manifest.permission.CALL_PHONE);

      row(activity, 5);

      Intent call = AppSession.await(() -> shadowOf(activity).getNextStartedActivity());
      assertEquals(Intent.ACTION_CALL, call.getAction());
      assertEquals("tel:1800000000", call.getDataString());
    }
  }
}
