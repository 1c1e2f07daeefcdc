package future.commons.base;

import androidx.appcompat.app.AppCompatActivity;

import future.FutureApp;
import future.commons.di.ActivityComponent;

/**
 * Holds the activity's component, built on first use from the application's component and kept
 * for the activity's lifetime. The screens ask for it under two names.
 */
public class BaseActivity extends AppCompatActivity {

  private ActivityComponent activityComponent;

  public ActivityComponent getCompositionRoot() {
    if (activityComponent == null) {
      activityComponent = new ActivityComponent(((FutureApp) getApplication()).getAppComponent(), this);
    }
    return activityComponent;
  }

  public ActivityComponent getActivityComponent() {
    return getCompositionRoot();
  }
}
