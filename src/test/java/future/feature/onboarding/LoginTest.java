package future.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import future.AppSession;
import future.feature.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import in.pkd.easyday.futuregroup.R;

/** Job 3: mobile number, then the OTP the server sent, logs in and opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  private static final String MOBILE = AppSession.MEMBER_MOBILE;
  private AppSession session;
  private OnBoardingActivity activity;

  @Before
  public void setUp() {
    session = AppSession.start();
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
    AppSession.await(() -> activity.findViewById(R.id.otp_edittext));
  }

  @After
  public void tearDown() {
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
    enterOtp(session.server.lastOtp(MOBILE));
    assertEquals(MainActivity.class.getName(), AppSession.await(() -> AppStartTest.next(activity)));
    assertEquals("2001", session.app().getUserRepository().getCustomerId());
  }

  @Test
  public void wrongCodeShowsTheErrorAndResendSendsANewOne() {
    requestOtp(MOBILE);
    String sent = session.server.lastOtp(MOBILE);
    enterOtp(sent.equals("0000") ? "1111" : "0000");
    TextView error = activity.findViewById(R.id.otp_error_textView);
    AppSession.await(() -> error.getVisibility() == View.VISIBLE ? true : null);
    assertNotEquals("", error.getText().toString());

    ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
    activity.findViewById(R.id.resend_otp_TextView).performClick();
    AppSession.await(ShadowToast::getTextOfLatestToast);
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
    requestOtp(mobile);
    enterOtp(session.server.lastOtp(mobile));
    assertEquals(MainActivity.class.getName(), AppSession.await(() -> AppStartTest.next(activity)));
    MainActivity main = session.launch(MainActivity.class, MainActivity.createIntent(activity, null));
    AppSession.await(() -> main.findViewById(R.id.buttonContinueAsNonMember));
  }

  @Test
  public void aShortNumberShowsTheErrorAndSendsNothing() {
    TextView number = activity.findViewById(R.id.mobile_number_editText);
    number.setText(MOBILE);
    number.getEditableText().delete(MOBILE.length() - 1, MOBILE.length());
    activity.findViewById(R.id.otp_generate_button).performClick();
    ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    assertEquals(activity.getString(R.string.in_valid_mobile_number_error_text),
        ShadowToast.getTextOfLatestToast());
    assertNull(activity.findViewById(R.id.otp_edittext));
    assertNull(session.server.lastOtp(MOBILE));
  }
}
