/*
 * Stores the OTP generation timestamp under one key in a private SharedPreferences file. A
 * non-positive time removes the key, and a read with nothing stored returns 0, so 0 means no
 * recorded time.
 */
package future.feature.onboarding;

import android.content.Context;
import android.content.SharedPreferences;

public class OtpTimeStore {
  private final SharedPreferences prefs;

  public OtpTimeStore(Context context) {
    this.prefs = context.getSharedPreferences("otp_generation_time", Context.MODE_PRIVATE);
  }

  public void saveOtpGenerationTime(long timeMillis) {
    if (timeMillis > 0) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong("time_at_which_otp_was_generated", timeMillis);
      // apply saves to disk in the background, but getOtpGenerationTime sees the new value at
      // once.
      editor.apply();
    } else {
      prefs.edit().remove("time_at_which_otp_was_generated").apply();
    }
  }

  public long getOtpGenerationTime() {
    return prefs.getLong("time_at_which_otp_was_generated", 0);
  }
}
