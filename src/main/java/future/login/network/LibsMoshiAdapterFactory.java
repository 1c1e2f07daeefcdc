/*
 * Static entry point that returns the concrete OTP request adapter factory for registering with
 * Moshi.
 */
package future.login.network;

import com.squareup.moshi.JsonAdapter;

public abstract class LibsMoshiAdapterFactory implements JsonAdapter.Factory {
  public static JsonAdapter.Factory create() {
    return new AutoValueMoshi_LibsMoshiAdapterFactory();
  }
}
