/*
 * Drives the OTP login through OnBoardingActivity against the session's StubServer, reading the
 * code the server sent with lastOtp. setUp starts a session, hands the repository its process
 * start, launches onboarding and taps login, so every test begins on the mobile number screen.
 * requestOtp and enterOtp are the two steps each login repeats. After them the tests follow where
 * the app routes: the product listing, the membership offer, a full membership purchase through
 * address, slot, profile and payment, or the short-number error. tearDown resets the payment
 * sandbox and closes the session.
 */
package future.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.payu.a.c.PayuSandbox;

import future.AppSession;
import future.DeviceGeocoder;
import future.feature.accounts.AccountsScreens;
import future.feature.accounts.network.model.UserProfile;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;
import future.feature.payments.PayAndPlaceOrderTest;
import future.feature.payments.PaymentsActivity;
import future.feature.payments.payu.PayuActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import in.pkd.easyday.futuregroup.R;

/** Mobile number, then the OTP the server sent, logs in and opens the main screen; then the membership offer on the next start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  private static final String MOBILE = AppSession.MEMBER_MOBILE;
  private AppSession session;
  /**
   * Set in setUp, already past the login button.
   */
  private OnBoardingActivity activity;

  @Before
  public void setUp() {
    session = AppSession.start();
    // Robolectric does not deliver the process start to the repository, so it is handed over
    // before onboarding reads the session.
    AppStartTest.processStarted();
    activity = session.launch(OnBoardingActivity.class,
        OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication()));
    activity.findViewById(R.id.btn_login).performClick();
    AppSession.idle();
  }

  /** Types the number on the mobile screen and asks for the OTP; waits for the OTP screen. */
  private void requestOtp(String mobile) {
    ((TextView) activity.findViewById(R.id.mobile_number_editText)).setText(mobile);
    activity.findViewById(R.id.otp_generate_button).performClick();
    // Debounced clicks share one static gate that reopens 300 ms later on the looper.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    // findViewById gives null until the OTP screen is inflated, and await polls on that.
    AppSession.await(() -> activity.findViewById(R.id.otp_edittext));
  }

  @After
  public void tearDown() {
    // setPaid is a static setting on the sandbox, so it is reset for later tests.
    PayuSandbox.reset();
    session.close();
  }

  private void enterOtp(String code) {
    ((TextView) activity.findViewById(R.id.otp_edittext)).setText(code);
    activity.findViewById(R.id.otp_verify_button).performClick();
  }

  @Test
  public void logsInWithTheOtpSent() {
    requestOtp(MOBILE);
    assertTrue(((TextView) activity.findViewById(R.id.registered_mobile_label_textView)).getText()
        .toString().endsWith(MOBILE));
    // lastOtp returns the code the server generated for this number, so no fixed code is assumed.
    enterOtp(session.server.lastOtp(MOBILE));
    // next returns null until an activity with a component has been started, so await waits for
    // the routing.
    assertEquals(MainActivity.class.getName(), AppSession.await(() -> AppStartTest.next(activity)));
    assertEquals("2001", session.app().getUserRepository().getCustomerId());
    // The product listing, opened in the same process, enables its cart icon for the logged-in user.
    MainActivity main = session.launch(MainActivity.class, MainActivity.createIntent(activity, null));
    main.findViewById(R.id.categoriesFragment).performClick();
    AppSession.idle();
    MainScreen.tap(main.findViewById(R.id.vp_categories), "Oil");
    View listing = AppSession.await(() -> main.findViewById(R.id.viewpager_product_list));
    // The cart icon is looked up through the listing's parent because it sits beside the listing,
    // not inside it.
    assertTrue(((View) listing.getParent()).findViewById(R.id.iv_cart).isEnabled());
  }

  @Test
  public void wrongCodeShowsTheErrorAndResendSendsANewOne() {
    requestOtp(MOBILE);
    String sent = session.server.lastOtp(MOBILE);
    // Picks a code different from the one sent: 0000, or 1111 when 0000 was the code sent.
    enterOtp(sent.equals("0000") ? "1111" : "0000");
    TextView error = activity.findViewById(R.id.otp_error_textView);
    AppSession.await(() -> error.getVisibility() == View.VISIBLE ? true : null);
    assertNotEquals("", error.getText().toString());

    // Moves the main looper 31 seconds on before tapping resend, so any timer gating the resend
    // link has elapsed.
    ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
    activity.findViewById(R.id.resend_otp_TextView).performClick();
    // await waits until a toast text exists, which is the sign the resend answered.
    AppSession.await(ShadowToast::getTextOfLatestToast);
    // After the resend the code field must be empty.
    assertEquals("", ((TextView) activity.findViewById(R.id.otp_edittext)).getText().toString());
  }

  @Test
  public void aNewUserLogsInAndIsOfferedTheMembership() {
    loginIsOfferedTheMembership(AppSession.NEW_MOBILE);
  }

  @Test
  public void theNonMemberLogsInAndIsOfferedTheMembership() {
    loginIsOfferedTheMembership(AppSession.NON_MEMBER_MOBILE);
  }

  /** Logs in with the number; the app routes to the main screen, which offers the membership. */
  private void loginIsOfferedTheMembership(String mobile) {
    // The same path serves a new number and a non-member; both must end on the membership offer.
    requestOtp(mobile);
    enterOtp(session.server.lastOtp(mobile));
    assertEquals(MainActivity.class.getName(), AppSession.await(() -> AppStartTest.next(activity)));
    MainActivity main = session.launch(MainActivity.class, MainActivity.createIntent(activity, null));
    // The continue-as-non-member button exists only with the offer, so finding it is the check.
    AppSession.await(() -> main.findViewById(R.id.buttonContinueAsNonMember));
  }

  /**
   * The non-member, starting the app again, is offered the membership; Pay asks for a
   * location (no store yet), the address is saved and checkout opens, asks at the slot for the
   * profile's missing email and birthday, and the payments screen pays through PayU; the success
   * screen shows, and the server has made the customer a member for a year.
   */
  @Test
  @Config(shadows = DeviceGeocoder.class, qualifiers = "w400dp-h1600dp")
  public void theNonMemberPaysForTheMembershipAndBecomesAMember() {
    // Geocoding answers with the other store's pincode, so the saved address resolves to that
    // store.
    DeviceGeocoder.answer("Mumbai", AppSession.OTHER_STORE_PINCODE);
    requestOtp(AppSession.NON_MEMBER_MOBILE);
    enterOtp(session.server.lastOtp(AppSession.NON_MEMBER_MOBILE));
    assertEquals(MainActivity.class.getName(), AppSession.await(() -> AppStartTest.next(activity)));
    // Drops the routing start left by this login so it cannot be confused with later started
    // activities.
    shadowOf(activity).clearNextStartedActivities();
    OnBoardingActivity start = session.launch(OnBoardingActivity.class,
        OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication()));
    AccountsScreens.click(start.findViewById(R.id.btn_buy_membership));
    TextView pay = start.findViewById(R.id.btn_pay);
    // Waits for the pay button's text to end in 999 before tapping it.
    AppSession.await(() -> pay.getText().toString().endsWith("999") ? true : null);
    AccountsScreens.click(pay);

    ((TextView) start.findViewById(R.id.location_entry_editText)).setText("Bus");
    // Typing Bus brings up location suggestions; the tapped view is the parent of the text showing
    // Bus Depot.
    AccountsScreens.click((View) AppSession.await(() -> AccountsScreens.withText(
        start.getWindow().getDecorView(), "Bus Depot")).getParent());
    ((TextInputLayout) start.findViewById(R.id.house_flat_number)).getEditText().setText("Shop 3");
    ((TextInputLayout) start.findViewById(R.id.building_flat_name)).getEditText().setText("Depot Lane");
    AccountsScreens.click(start.findViewById(R.id.continue_button));

    // Waits for more than one child in the date list because the second date is the one tapped.
    ViewGroup dates = AppSession.await(() -> {
      ViewGroup list = start.findViewById(R.id.date_recycler);
      return list != null && list.getChildCount() > 1 ? list : null;
    });
    // Picks the second date, then the first time slot.
    AccountsScreens.click(dates.getChildAt(1).findViewById(R.id.date_btn));
    AccountsScreens.click(((ViewGroup) start.findViewById(R.id.time_recycler)).getChildAt(0));
    AccountsScreens.click(start.findViewById(R.id.continue_button));
    ((TextView) start.findViewById(R.id.et_email)).setText("ravi@example.com");
    AccountsScreens.click(start.findViewById(R.id.et_birthday));
    DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog months count from 0, so 5 is June.
    birthday.updateDate(1990, 5, 15);
    AccountsScreens.click(birthday.getButton(DialogInterface.BUTTON_POSITIVE));
    AccountsScreens.click(start.findViewById(R.id.btn_update_profile));
    AccountsScreens.click(start.findViewById(R.id.continue_button));

    // Checkout starts payments for a result; this intent is kept to feed the payments result back
    // to start later.
    Intent intent = AppSession.await(() -> shadowOf(start).getNextStartedActivityForResult()).intent;
    // Robolectric does not launch started activities itself, so the payments screen is built from
    // the intent by hand.
    PaymentsActivity payments = Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
    PayuSandbox.setPaid(true);
    PayAndPlaceOrderTest.click(payments, payments.getString(R.string.text_internet_banking));
    // Lays out the window on each poll before looking for the view-all-banks button.
    AppSession.<View>await(() -> {
      PayAndPlaceOrderTest.layOut(payments.getWindow().getDecorView());
      return payments.findViewById(R.id.buttonViewAllBanks);
    }).performClick();
    PayAndPlaceOrderTest.click(payments, "HDFC Bank");
    payments.findViewById(R.id.buttonPay).performClick();
    AppSession.idle();
    // Confirms the popup fragment that appears after Pay.
    payments.getSupportFragmentManager().findFragmentByTag("payments_popup_tag").getView()
        .findViewById(R.id.button_ok).performClick();
    Intent payu = AppSession.await(() -> shadowOf(payments).getNextStartedActivityForResult()).intent;
    // Only create is run, after which the page's result code and intent are read directly.
    PayuActivity page = Robolectric.buildActivity(PayuActivity.class, payu).create().get();
    // Hands the payment page's result to payments, as the system would when that page finishes.
    shadowOf(payments).receiveResult(payu, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    AppSession.await(() -> payments.isFinishing() ? true : null);
    // Passes the payments result on to the onboarding activity with the intent captured earlier.
    shadowOf(start).receiveResult(intent, shadowOf(payments).getResultCode(), shadowOf(payments).getResultIntent());
    AccountsScreens.settle();

    assertNotNull(AccountsScreens.withText(start.getWindow().getDecorView(),
        start.getString(R.string.become_member_success)));
    // The membership is granted on the server, so user data is reloaded, and await polls until the
    // profile reports a loyal member.
    session.app().getUserRepository().reloadUserData();
    UserProfile member = AppSession.await(() -> {
      UserProfile p = session.app().getUserRepository().getProfile();
      return p.isIsLoyalMember() ? p : null;
    });
    DateTimeFormatter day = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    assertEquals(LocalDate.now().format(day), member.getMembershipStartDate());
    // The end date is one year after today minus one day: started on 15-06-2024, it would end on
    // 14-06-2025.
    assertEquals(LocalDate.now().plusYears(1).minusDays(1).format(day), member.getMembershipEndDate());
    assertNotEquals("", member.getCardNo());
  }

  @Test
  public void aShortNumberShowsTheErrorAndSendsNothing() {
    TextView number = activity.findViewById(R.id.mobile_number_editText);
    number.setText(MOBILE);
    // Deleting the last digit leaves the number one digit short.
    number.getEditableText().delete(MOBILE.length() - 1, MOBILE.length());
    activity.findViewById(R.id.otp_generate_button).performClick();
    // The same 300 ms idle as requestOtp lets the debounced click run before the toast is read.
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    assertEquals(activity.getString(R.string.in_valid_mobile_number_error_text),
        ShadowToast.getTextOfLatestToast());
    assertNull(activity.findViewById(R.id.otp_edittext));
    // lastOtp is null for a number the server never received a request for.
    assertNull(session.server.lastOtp(MOBILE));
  }
}
