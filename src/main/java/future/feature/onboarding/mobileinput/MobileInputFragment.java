package future.feature.onboarding.mobileinput;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;

import e.logging.a_2;
import future.commons.fragment.BaseFragment;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.mobileinput.ui.MobileInputView;

/**
 * Onboarding screen for the mobile number; it offers the phone-number hint picker as soon as the
 * view is created.
 */
public class MobileInputFragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks {

  private MobileInputView mobileInputView;

  public MobileInputFragment() {
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    OnBoardingAnalytics onBoardingAnalytics = getComponent().onBoardingAnalytics();
    mobileInputView = getComponent().viewFactory().createMobileInputView(container, onBoardingAnalytics);
    getComponent().mobileInputController(mobileInputView, onBoardingAnalytics).observeLifecycle(getLifecycle());
    getComponent().appStateHolder().setEnabled(false);
    // Runs on every view creation, so recreating the view offers the picker again.
    requestPhoneHint();
    return mobileInputView.getRootView();
  }

  private void requestPhoneHint() {
    GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getContext())
        .addConnectionCallbacks(this)
        .addApi(Auth.d).b();
    googleApiClient.e();
    HintRequest hintRequest = new HintRequest.Builder()
        .a(true).build();
    PendingIntent intent = Auth.g.getHintPickerIntent(googleApiClient, hintRequest);
    try {
      // Request code 1 must match the check in onActivityResult. A send failure is caught, so the
      // screen still loads and the number can be typed by hand.
      startIntentSenderForResult(intent.getIntentSender(),
          1, null, 0, 0, 0, null);
    } catch (IntentSender.SendIntentException e) {
      a_2.a(e);
    }
  }

  @Override public void onConnected(@Nullable Bundle bundle) {

  }

  @Override public void onConnectionSuspended(int i) {

  }

  /**
   * Only request code 1 with RESULT_OK fills the field; dismissing the picker leaves the input as
   * it was.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        String number = credential.a();
        // keep only the last ten digits of the picked number
        if (number.length() >= 10) {
          // For "+11234567890" (12 characters), substring(2) gives "1234567890". Numbers shorter
          // than ten characters pass through unchanged.
          number = number.substring(number.length() - 10);
        }
        mobileInputView.setMobileNumber(number);
      }
    }
  }
}
