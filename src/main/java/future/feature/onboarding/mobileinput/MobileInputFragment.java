/*
 * Builds the mobile input view, hands it to a controller that follows the view lifecycle, and asks
 * Google Play services' credentials hint picker for the device's phone number. A number picked by
 * the user is trimmed and written into the view. The GoogleApiClient is created with the view and
 * disconnected and dropped in onDestroyView.
 */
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

import timber.log.Timber;
import future.commons.ApiConfig;
import future.commons.fragment.BaseFragment;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.mobileinput.ui.MobileInputView;

public class MobileInputFragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks {

  private MobileInputView mobileInputView;
  private GoogleApiClient googleApiClient;

  public MobileInputFragment() {
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    OnBoardingAnalytics onBoardingAnalytics = getComponent().onBoardingAnalytics();
    mobileInputView = getComponent().getViewFactory().createMobileInputView(container, onBoardingAnalytics);
    // The view's lifecycle is used rather than the fragment's, so controller listeners detach
    // whenever the view stops.
    getComponent().mobileInputController(mobileInputView, onBoardingAnalytics).observeLifecycle(getViewLifecycleOwner().getLifecycle());
    ApiConfig.getInstance().setDebugEnabled(false);
    requestPhoneHint();
    return mobileInputView.getRootView();
  }

  /**
   * The picker is launched straight away without waiting for onConnected. Request code 1 must
   * match the check in onActivityResult.
   */
  private void requestPhoneHint() {
    googleApiClient = new GoogleApiClient.Builder(getContext())
        .addConnectionCallbacks(this)
        .addApi(Auth.CREDENTIALS_API).build();
    googleApiClient.connect();
    HintRequest hintRequest = new HintRequest.Builder()
        .setPhoneNumberIdentifierSupported(true).build();
    PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(googleApiClient, hintRequest);
    try {
      startIntentSenderForResult(intent.getIntentSender(),
          1, null, 0, 0, 0, null);
    } catch (IntentSender.SendIntentException e) {
      // A picker that fails to launch is only logged, and the user types the number instead.
      Timber.v(e);
    }
  }

  @Override public void onConnected(@Nullable Bundle bundle) {

  }

  @Override public void onConnectionSuspended(int i) {

  }

  @Override public void onDestroyView() {
    // Null after a previous onDestroyView, which keeps a second call from touching a released
    // client.
    if (googleApiClient != null) {
      googleApiClient.unregisterConnectionCallbacks(this);
      googleApiClient.disconnect();
      googleApiClient = null;
    }
    super.onDestroyView();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 1) {
      // A cancelled or failed picker leaves the input unchanged.
      if (resultCode == Activity.RESULT_OK) {
        Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        String number = credential.getId();
        // keep only the last ten digits of the picked number
        if (number.length() >= 10) {
          // For example, "+911234567890" (13 characters) becomes substring(3), "1234567890". A
          // number shorter than ten characters is set as it is.
          number = number.substring(number.length() - 10);
        }
        mobileInputView.setMobileNumber(number);
      }
    }
  }
}
