/*
 * Starts the app process. onCreate records the instance and gives ApiConfig its base and
 * force-upgrade urls from string resources. It then builds the AppComponent, starts Firebase,
 * plants one Timber tree and sets up Places, and other code reaches the component through
 * getInstance().getAppComponent().
 */
package future;

import android.app.Application;

import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;

import future.commons.ApiConfig;
import future.commons.CrashlyticsTree;
import future.commons.di.AppComponent;
import future.commons.navigation.AppConfig;
import future.feature.util.ConnectivityReceiver;

import in.pkd.easyday.futuregroup.R;

import timber.log.Timber;

/**
 * The application: holds the AppComponent and the screen that was resumed last.
 */
public class FutureApp extends Application {

  private static FutureApp instance;

  private AppComponent appComponent;
  private AppConfig appConfig;

  public static FutureApp getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // getInstance() returns null until this line has run.
    instance = this;
    ApiConfig.getInstance().setBaseUrl(getString(R.string.api_base_url));
    ApiConfig.getInstance().setForceUpgradeUrl(getString(R.string.force_upgrade_url));
    // The component is built after both urls are set, so anything it reads from ApiConfig while
    // being constructed already sees them.
    appComponent = new AppComponent(this);
    // On a device Firebase's init provider does this from the google-services settings.
    FirebaseApp.initializeApp(this);
    // This needs the component, so it has to follow its construction; a debug build logs to
    // logcat, any other build to CrashlyticsTree.
    Timber.plant(appComponent.isDebugBuild() ? new Timber.DebugTree() : new CrashlyticsTree());
    Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.places_api_key));
  }

  public AppComponent getAppComponent() {
    return appComponent;
  }

  public void setListener(ConnectivityReceiver.ConnectivityListener listener) {
    // The listener is a static field, so the last one set replaces any earlier one for the whole
    // process.
    ConnectivityReceiver.listener = listener;
  }

  public void setAppConfig(AppConfig appConfig) {
    this.appConfig = appConfig;
  }
}
