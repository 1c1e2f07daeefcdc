package future.commons.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Written in place of the class that Glide's annotation processor generates from an
 * AppGlideModule: the app uses Glide's default setup, so requests go straight to Glide.
 */
public final class GlideApp {

  private GlideApp() {
  }

  public static RequestManager with(Context context) {
    return Glide.with(context);
  }
}
