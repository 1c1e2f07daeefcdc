package future.feature.accounts.futurepayandmembership;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import future.AppSession;
import future.feature.accounts.AccountsScreens;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The membership screen, opened from the account tab's row, shows the server's card, its
 * savings and its transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {

  @Test
  public void membershipShowsCardAndHistory() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = AccountsScreens.accounts(session);
      AccountsScreens.row(activity, 2);

      TextView store = AppSession.await(() -> activity.findViewById(R.id.transaction_description));
      assertEquals("Stub Market Central", store.getText().toString());
      assertEquals("M-2001", text(activity, R.id.card_number));
      assertEquals("31/12/2030", text(activity, R.id.valid_upto_date));
      // A valid card with under 5000 saved: the low-balance reward message, and no renew button
      // for a member not yet due.
      assertEquals(activity.getString(R.string.text_membership_balance_is_low), text(activity, R.id.textViewRewardTitle));
      assertEquals(View.GONE, activity.findViewById(R.id.add_money_btn).getVisibility());
    }
  }

  private static String text(MainActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
