package future.feature.accounts.futurepayandmembership;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import future.AppSession;
import future.feature.main.MainActivity;
import future.feature.payments.AppForeground;
import future.feature.payments.PaymentsActivity;
import future.feature.payments.PaymentsIntentFactory;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 26: the wallet screen shows the server's balance, and "add money" starts a top-up payment. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

  @Test
  public void walletShowsBalanceAndAddMoneyStartsTopUp() {
    try (AppSession session = AppSession.start()) {
      AppForeground.background();
      session.login(AppSession.MEMBER_MOBILE);
      MainActivity activity = session.launch(MainActivity.class, new Intent());
      activity.getCompositionRoot().createFlowRouter().openFuturePay();
      AppForeground.foreground(session);

      TextView balance = AppSession.await(() -> activity.findViewById(R.id.wallet_balance));
      assertEquals("₹250.00", balance.getText().toString());

      activity.findViewById(R.id.add_money_btn).performClick();
      Intent next = shadowOf(activity).getNextStartedActivity();
      assertEquals(PaymentsActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(PaymentsIntentFactory.PaymentSource.TOP_UP, next.getSerializableExtra("payment_source"));
    }
  }
}
