package future.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import future.AppSession;
import future.FutureApp;
import future.feature.main.MainActivity;
import future.feature.userrespository.UserCache;
import future.feature.userrespository.UserRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import in.pkd.easyday.futuregroup.R;

/** The launcher routes by the stored session; the main screen sends a logged-out user back. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  private AppSession session;

  @Before
  public void setUp() {
    session = AppSession.start();
  }

  @After
  public void tearDown() {
    session.close();
  }

  /**
   * On a device the manifest's ProcessLifecycleOwnerInitializer provider runs before the app and
   * the process start reaches the user repository; Robolectric creates providers only on demand,
   * and the process lifecycle is one static registry that keeps the observers of earlier tests'
   * apps, so the test hands this app's repository its process start.
   */
  public static void processStarted() {
    ((UserRepositoryImpl) FutureApp.getInstance().getAppComponent().getUserRepository()).appStarted();
  }

  /** Marks the push token registered, so the home screen asks Firebase (absent here) for none. */
  public static void pushTokenRegistered() {
    RuntimeEnvironment.getApplication().getSharedPreferences("future.notification.token",
        Context.MODE_PRIVATE).edit().putBoolean("notification_registered", true).commit();
  }

  /** The class name of the next activity started by this one with a component, or null. */
  public static String next(Activity activity) {
    Intent intent;
    while ((intent = Shadows.shadowOf(activity).getNextStartedActivity()) != null
        && intent.getComponent() == null) {
      // An implicit intent (e.g. a share or a browser) is passed over.
    }
    return intent == null ? null : intent.getComponent().getClassName();
  }

  @Test
  public void routesBySessionState() {
    processStarted();
    pushTokenRegistered();
    MainActivity main = session.launch(MainActivity.class,
        MainActivity.createIntent(RuntimeEnvironment.getApplication(), null));
    assertEquals(OnBoardingActivity.class.getName(), next(main));
    OnBoardingActivity fresh = session.launch(OnBoardingActivity.class,
        OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication()));
    assertNull(next(fresh));
    assertNotNull(fresh.findViewById(R.id.btn_login));

    session.login(AppSession.MEMBER_MOBILE);
    processStarted();
    AppSession.await(() -> session.app().getUserRepository().getUserState()
        == UserCache.UserState.HAS_PREFERRED_STORE ? true : null);
    OnBoardingActivity returning = session.launch(OnBoardingActivity.class,
        OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication()));
    assertEquals(MainActivity.class.getName(), next(returning));
    assertTrue(returning.isFinishing());

  }
}
