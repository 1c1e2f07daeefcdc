/*
 * Checks FragmentRouter on a Robolectric AppCompatActivity whose content is a single FrameLayout
 * with a generated id. setUp gives the router the activity, a supplier of that container and the
 * support FragmentManager. One test covers showFragment and the back stack. The other covers
 * navigate, which keys fragments by route strings and switches which one is visible.
 */
package future.commons.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentRouterTest {

  private AppCompatActivity activity;
  private FrameLayout container;
  private FragmentRouter router;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    container = new FrameLayout(activity);
    // Fragment transactions need this id to place fragments, and findFragmentById needs it to look
    // them up.
    container.setId(View.generateViewId());
    activity.setContentView(container);
    router = new FragmentRouter(activity, () -> container, activity.getSupportFragmentManager());
  }

  @Test
  public void backPressPopsTheScreenShownOnTheBackStack() {
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    Fragment first = new Fragment();
    Fragment second = new Fragment();
    // Only the second call passes true as the first flag; the back press below is expected to
    // return to first and leave no back-stack entries.
    router.showFragment(first, false, false);
    router.showFragment(second, true, false);
    // Transactions run later on the main looper, so idling it makes them take effect before the
    // lookup.
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(second, fragmentManager.findFragmentById(container.getId()));

    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(first, fragmentManager.findFragmentById(container.getId()));
    assertEquals(0, fragmentManager.getBackStackEntryCount());
  }

  @Test
  public void navigateKeepsOneFragmentPerRouteAndHidesTheOthers() {
    Fragment home = new Fragment();
    router.navigate(() -> home, "nav-home");
    // A new fragment for a second route; home is expected to be hidden rather than removed.
    router.navigate(Fragment::new, "nav-accounts");
    assertEquals("nav-accounts", router.getCurrentRoute());
    assertTrue(home.isHidden());

    // A supplier that fails if it is invoked, so returning to nav-home must reuse the home
    // fragment already made for that route.
    router.navigate(() -> {
      throw new AssertionError("the route's fragment is reused");
    }, "nav-home");
    assertEquals("nav-home", router.getCurrentRoute());
    assertFalse(home.isHidden());
  }
}
