/*
 * Filters broadcasts down to SMS Retriever results and turns each into at most one listener
 * callback. A success yields the first standalone four-digit number in the message, a timeout
 * yields onTimeout, and other statuses are ignored.
 */
package future.feature.onboarding.otpverify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the four-digit OTP of the message, or the
 * timeout, to its listener.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

  public interface SmsListener {
    void onOtpReceived(String otp);

    void onTimeout();
  }

  /**
   * Word boundaries keep the match to exactly four digits: in "Code 1234 for order 98765" it finds
   * 1234 and skips the five-digit run.
   */
  private static final Pattern OTP_PATTERN = Pattern.compile("\\b(\\d{4})\\b");

  private final SmsListener listener;

  public SmsBroadcastReceiver(SmsListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();
    if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
      return;
    }
    Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
    if (status == null) {
      return;
    }
    if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
      String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
      // A missing message is matched as an empty string, so no callback fires.
      Matcher matcher = OTP_PATTERN.matcher(message == null ? "" : message);
      if (matcher.find()) {
        listener.onOtpReceived(matcher.group(1));
      }
    } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
      listener.onTimeout();
    }
  }
}
