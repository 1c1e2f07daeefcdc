/*
 * Drives the full app from the launcher to check which store the home screen shows. loggedIn goes
 * through onboarding: the login button, the mobile number, OTP generation, the OTP read from the
 * server, and verification. It then checks that MainActivity is the next activity started and
 * launches it. The first test uses a member whose store is closed: the inactive-store dialog leads
 * to the greeting page, a pincode brings up the serviceable-store dialog, and Continue returns to
 * the main fragment. The second uses a member with no store: the home fragment's delivery-store
 * sheet opens, and the other store's row is clicked. In both tests, picked waits for the store's
 * name, sends the app to the background and back, and checks that the preferred store and the
 * shown name survive that sync.
 */
package future.feature.deliverystore;

import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static future.feature.accounts.AccountsScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import future.AppSession;
import future.feature.accounts.AccountsScreens;
import future.feature.home.HomeFragment;
import future.feature.main.MainActivity;
import future.feature.main.fragment.MainFragment;
import future.feature.onboarding.AppStartTest;
import future.feature.onboarding.OnBoardingActivity;
import future.feature.onboarding.greetingpage.GreetingPageFragment;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store the home shows is the one the customer picks, on the delivery-store
 * sheet or on the greeting page a closed store leads to, and it stays so after the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreChoiceTest {

  @Test
  public void aClosedStoreLeadsToTheGreetingPageWhereAnotherIsPicked() {
    // try-with-resources closes the session even when an assertion fails.
    try (AppSession session = AppSession.start()) {
      MainActivity activity = loggedIn(session, AppSession.CLOSED_STORE_MEMBER_MOBILE);
      // The closed store shows itself as a dialog fragment tagged "InactiveStoreFragment", which
      // is awaited until it appears.
      DialogFragment inactive = AppSession.await(() -> (DialogFragment) activity
          .getSupportFragmentManager().findFragmentByTag("InactiveStoreFragment"));
      TextView notice = inactive.getDialog().findViewById(R.id.tv_inactive_store);
      assertEquals(activity.getString(R.string.inactive_store_text), notice.getText().toString());
      // Clicking the notice text is what leads on to the greeting page.
      click(notice);

      Fragment greeting = screen(activity);
      assertTrue(greeting instanceof GreetingPageFragment);
      ((TextView) activity.findViewById(R.id.enter_pincode_edittext)).setText(AppSession.OTHER_STORE_PINCODE);
      // The serviceable-store dialog is looked up on the greeting fragment's parent manager, after
      // the pincode has been entered.
      DialogFragment stores = shown(greeting.getParentFragmentManager(), "serviceable-store");
      click(stores.getDialog().findViewById(R.id.btnContinue));

      // Waits until the main fragment replaces the greeting page.
      AppSession.await(() -> screen(activity) instanceof MainFragment ? true : null);
      picked(session, activity);
    }
  }

  @Test
  public void aStorePickedOnTheDeliveryStoreSheetStays() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = loggedIn(session, AppSession.NO_STORE_MEMBER_MOBILE);
      // The home fragment is a child of the current screen, so it is found among that screen's
      // child fragments.
      HomeFragment home = AppSession.await(() -> (HomeFragment) screen(activity)
          .getChildFragmentManager().getFragments().stream()
          .filter(f -> f instanceof HomeFragment).findFirst().orElse(null));
      DialogFragment sheet = shown(home.getChildFragmentManager(), "delivery-store");
      // The dialog's decor view is searched because the store list lives in the sheet's window,
      // not the activity's.
      View store = AppSession.await(() -> withText(sheet.getDialog().getWindow().getDecorView(),
          AppSession.OTHER_STORE_NAME));
      // Walks up from the name text to the row's root view, which is the clickable item.
      while (store.getId() != R.id.root) {
        store = (View) store.getParent();
      }
      click(store);

      picked(session, activity);
      // After the pick, the sheet must be gone from the home fragment's manager.
      assertNull(home.getChildFragmentManager().findFragmentByTag("delivery-store"));
    }
  }

  /** The member logs in from the launcher; the main screen the app then starts. */
  private static MainActivity loggedIn(AppSession session, String mobile) {
    // Marks the process as started and the push token as registered, so the launcher goes straight
    // to the login flow.
    AppStartTest.processStarted();
    AppStartTest.pushTokenRegistered();
    OnBoardingActivity start = session.launch(OnBoardingActivity.class,
        OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication()));
    click(start.findViewById(R.id.btn_login));
    ((TextView) start.findViewById(R.id.mobile_number_editText)).setText(mobile);
    click(start.findViewById(R.id.otp_generate_button));
    ((TextView) AppSession.await(() -> start.findViewById(R.id.otp_edittext)))
        .setText(session.server.lastOtp(mobile));
    click(start.findViewById(R.id.otp_verify_button));
    // The onboarding activity must start MainActivity next; the test then launches it itself with
    // no extra argument.
    assertEquals(MainActivity.class.getName(), AppSession.await(() -> AppStartTest.next(start)));
    return session.launch(MainActivity.class,
        MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
  }

  /**
   * Waits until a dialog fragment with this tag is attached to the given manager.
   */
  private static DialogFragment shown(FragmentManager fragments, String tag) {
    return AppSession.await(() -> (DialogFragment) fragments.findFragmentByTag(tag));
  }

  /** The home shows the other open store, and does so after the next sync too. */
  public static void picked(AppSession session, MainActivity activity) {
    AppSession.await(() -> withText(screen(activity).getView(), AppSession.OTHER_STORE_NAME));
    // Sending the app to the background and back triggers the next sync, after which the choice
    // must still hold.
    AppSession.backgroundAndForeground();
    AccountsScreens.settle();
    // The user repository must keep the other store as preferred, and the screen must still name
    // it.
    assertEquals(AppSession.OTHER_STORE_CODE,
        session.app().getUserRepository().getPreferredStore().getStoreCode());
    assertTrue(texts(screen(activity).getView()).contains(AppSession.OTHER_STORE_NAME));
  }
}
