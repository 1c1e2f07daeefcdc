package future.feature.webview;

import android.app.Activity;
import android.view.View;

import in.pkd.easyday.futuregroup.R;

/**
 * Shows the main screen's bottom navigation bar again, if the activity holds one.
 */
public class BottomBarController {

  private final Activity activity;

  public BottomBarController(Activity activity) {
    this.activity = activity;
  }

  public void show() {
    View bottomBar = activity.findViewById(R.id.navigation);
    if (bottomBar != null) {
      bottomBar.setVisibility(View.VISIBLE);
    }
  }
}
