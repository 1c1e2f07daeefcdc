/*
 * Launches the onboarding activity in an AppSession, checks how many pages the ViewPager adapter
 * holds, then jumps to the last page and reads its header.
 */
package future.feature.onboarding;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import future.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.pkd.easyday.futuregroup.R;

/** The first onboarding screen pages through the carousel the server sends. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingCarouselTest {

  @Test
  public void showsTheServersPages() {
    // try-with-resources closes the session even when an assertion fails.
    try (AppSession session = AppSession.start()) {
      OnBoardingActivity activity = session.launch(OnBoardingActivity.class,
          OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication()));
      ViewPager pager = activity.findViewById(R.id.on_boarding_pager);
      assertEquals(3, pager.getAdapter().getCount());
      // Passing false skips the scroll animation, and idle() lets the pager attach that page's
      // view before it is read.
      pager.setCurrentItem(2, false);
      AppSession.idle();
      // After the jump to index 2, the pager's last child is taken as that page's view.
      TextView header = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.carousal_header);
      assertEquals("Scan and go", header.getText().toString());
    }
  }
}
