package future.feature.cart;

import android.view.View;
import android.widget.TextView;


import future.AppSession;
import future.commons.di.AppComponent;
import future.feature.home.MainScreen;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The seeded member logged in as the OTP screen leaves them, on the home screen with the cart's state
 * set; and the steps the cart screens take: a product opened from its listing, view clicks
 * with the main looper's clock moving on so the cart's 300 ms debounce and the answers go out.
 */
public final class Shopper {

  private static ActivityController<MainActivity> home;

  private Shopper() {
  }

  /**
   * Destroys the home activity (AppSession.close takes the user repository off the process
   * lifecycle).
   */
  public static void leave(AppSession session) {
    home.pause().stop().destroy();
  }

  /** The member on the home screen, as OtpVerifyPresenter.onPrivacyAccepted leaves the app. */
  public static MainActivity home(AppSession session) {
    session.login(AppSession.MEMBER_MOBILE);
    AppComponent app = session.app();
    home = Robolectric.buildActivity(MainActivity.class).setup();
    AppSession.idle();
    MainActivity activity = home.get();
    app.getCart().updateState(app.getUserRepository().buildMembership());
    return activity;
  }

  /** The home activity made again, as a turn of the screen does; returns the new one. */
  public static MainActivity recreate() {
    MainActivity activity = home.recreate().get();
    AppSession.idle();
    return activity;
  }

  /** A product's detail, opened as a user does: the categories tab, a category, the product's row. */
  public static void openProduct(MainActivity activity, String category, String name) {
    click(activity, R.id.categoriesFragment);
    MainScreen.tap(activity.findViewById(R.id.vp_categories), category);
    AppSession.await(() -> MainScreen.texts(activity.findViewById(R.id.viewpager_product_list)).contains(name) ? true : null);
    MainScreen.tap(activity.findViewById(R.id.viewpager_product_list), name);
    settle();
  }

  public static void click(MainActivity activity, int id) {
    activity.findViewById(id).performClick();
    settle();
  }

  public static String text(MainActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  public static boolean shown(MainActivity activity, int id) {
    View view = activity.findViewById(id);
    return view != null && view.isShown();
  }

  /** Runs the main looper with its clock moving on, while the stand-in server answers. */
  public static void settle() {
    for (int i = 0; i < 20; i++) {
      ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
      try {
        Thread.sleep(30);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
