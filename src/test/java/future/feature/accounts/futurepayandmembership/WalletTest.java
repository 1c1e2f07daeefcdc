/*
 * Drives a wallet top-up from start to finish under Robolectric. The wallet row shows the server's
 * starting balance, and Add Money hands a TOP_UP intent to the payments screen. A net-banking
 * payment of 200 then goes through the PayU activity, whose result is fed back to the payments
 * screen before the wallet is reopened. The PayU sandbox is set up before any screen opens and
 * reset in finally, so its paid flag and bank list do not carry into other tests.
 */
package future.feature.accounts.futurepayandmembership;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.row;
import static future.feature.accounts.AccountsScreens.settle;
import static future.feature.accounts.AccountsScreens.texts;
import static future.feature.payments.PayAndPlaceOrderTest.click;
import static future.feature.payments.PayAndPlaceOrderTest.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.payu.a.c.PayuSandbox;
import com.payu.a.c.e_2;

import future.AppSession;
import future.feature.main.MainActivity;
import future.feature.payments.PaymentsActivity;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.payments.payu.PayuActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet screen shows the server's balance; "Add Money" opens the top-up screen, whose
 * paid top-up the server credits, and the wallet then shows it as added.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

  @Test
  public void addMoneyTopsUpTheWalletAndItsHistoryShowsItAdded() {
    try (AppSession session = AppSession.start()) {
      // The paid flag and the single bank are set before the wallet opens, so the payments screen
      // later meets them.
      PayuSandbox.setPaid(true);
      PayuSandbox.setNetBanks(Collections.singletonList(new e_2("ICICI", "ICIB")));
      MainActivity activity = accounts(session);
      row(activity, 1);
      TextView balance = AppSession.await(() -> activity.findViewById(R.id.wallet_balance));
      // Polls until the balance reaches the server's 250.00; a null from the supplier keeps await
      // waiting, so an earlier placeholder text does not fail the test.
      AppSession.await(() -> "₹250.00".equals(balance.getText().toString()) ? true : null);

      TextView addMoney = activity.findViewById(R.id.add_money_btn);
      assertEquals("Add Money", addMoney.getText().toString());
      addMoney.performClick();
      // Robolectric only records the started intent and does not start the activity, so the test
      // launches PaymentsActivity itself with that intent.
      Intent topUp = shadowOf(activity).getNextStartedActivity();
      assertEquals(PaymentsIntentFactory.PaymentSource.TOP_UP, topUp.getSerializableExtra("payment_source"));
      PaymentsActivity pay = session.launch(PaymentsActivity.class, topUp);
      // Layout and idling come before the check, so text bound after the first frame is already in
      // the tree.
      layOut(pay.getWindow().getDecorView());
      AppSession.idle();
      assertFalse(texts(pay.getWindow().getDecorView()).contains("₹ 0.00"));

      ((EditText) pay.findViewById(R.id.editTextAddMoney)).setText("200");
      click(pay, pay.getString(R.string.text_internet_banking));
      // The bank list fills asynchronously and only after layout, so each poll lays the window out
      // again and waits for the first row, the one sandbox bank.
      AppSession.await(() -> {
        layOut(pay.getWindow().getDecorView());
        ViewGroup banks = pay.findViewById(R.id.netbanking_list);
        return banks == null || banks.getChildCount() == 0 ? null : banks.getChildAt(0);
      }).performClick();
      AppSession.idle();
      pay.findViewById(R.id.buttonPay).performClick();
      AppSession.idle();
      Intent payu = AppSession.await(() -> shadowOf(pay).getNextStartedActivityForResult()).intent;
      // The PayU page is only created, and whatever result it has set by then is handed back to
      // the payments screen as if the page had finished.
      PayuActivity page = Robolectric.buildActivity(PayuActivity.class, payu).create().get();
      shadowOf(pay).receiveResult(payu, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
      // The payments screen finishing is the sign that it handled the top-up result.
      AppSession.await(() -> pay.isFinishing() ? true : null);

      activity.onBackPressed();
      settle();
      // Reopening the wallet row makes it load again, so 250 plus the 200 top-up gives the 450.00
      // asserted below.
      row(activity, 1);
      AppSession.await(() -> {
        layOut(activity.getWindow().getDecorView());
        return texts(activity.getWindow().getDecorView()).contains("Added") ? true : null;
      });
      assertEquals("₹450.00", ((TextView) activity.findViewById(R.id.wallet_balance)).getText().toString());
    } finally {
      // Runs even when an assertion fails, so the sandbox state never reaches the next test.
      PayuSandbox.reset();
    }
  }
}
