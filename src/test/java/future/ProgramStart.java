package future;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.libraries.places.api.Places;

import future.commons.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/**
 * The program's start: the stand-in server, then the activity the manifest names as launcher,
 * under Robolectric with the app's base URL pointed at the server, then the texts the screen
 * shows. Its name keeps it out of the normal test run; the README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

  @Test
  public void start() throws Exception {
    StubServer server = StubServer.start();
    try {
      ApiConfig.getInstance().setBaseUrl(server.url());
      Places.setServer(server.url(), server.apiKey());
      Context context = RuntimeEnvironment.getApplication();
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      Class<? extends Activity> launcher =
          Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
      for (int i = 0; i < 20; i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      System.out.println("stand-in server: " + server.url());
      System.out.println("screen: " + activity.getClass().getName());
      print(activity.getWindow().getDecorView());
    } finally {
      server.stop();
    }
  }

  private static void print(View view) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
