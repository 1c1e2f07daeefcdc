/*
 * Handles a forced logout by moving to the main thread. If a user is still authenticated, it
 * unregisters the push token, marks the user as logged out, clears the cart, logs out, and
 * restarts the app process into onboarding.
 */
package future.feature.logout;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.jakewharton.processphoenix.ProcessPhoenix;

import future.FutureApp;
import future.auth.logout.ForceLogoutListener;
import future.commons.di.AppComponent;
import future.feature.onboarding.OnBoardingActivity;

public class LogoutManager implements ForceLogoutListener {

  private final Context appContext;
  private final AppComponent appComponent;

  public LogoutManager(FutureApp app, AppComponent appComponent) {
    appContext = app.getApplicationContext();
    this.appComponent = appComponent;
  }

  @Override
  public void onForceLogout() {
    // Posting to the main looper runs the cleanup on the main thread, whichever thread reported
    // the logout.
    new Handler(Looper.getMainLooper()).post(this::clearSessionAndRestart);
  }

  private void clearSessionAndRestart() {
    // With no authenticated user, nothing is cleared and no restart happens.
    if (appComponent.isAuthenticated()) {
      String token = FirebaseInstanceId.getInstance().getToken();
      // Runs before logout, while the session still reports an authenticated user.
      appComponent.getNotificationManager().unregisterDeviceToken(token);
      appComponent.getUserRepository().onLoggedOut();
      appComponent.getCart().clear();
      appComponent.getAuthManager().logout();

      Intent startIntent = OnBoardingActivity.createIntent(appContext);
      // ProcessPhoenix restarts the process and opens onboarding, so no in-memory state survives
      // the logout.
      ProcessPhoenix.triggerRebirth(appContext, startIntent);
    }
  }
}
