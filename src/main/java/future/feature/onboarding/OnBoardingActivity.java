/*
 * Hosts the onboarding navigation graph. onCreate builds the view and the controller from the
 * composition root, sets the view as content and prepares an indefinite no-internet snackbar. The
 * controller's lifecycle observer is attached on each start. The connectivity receiver is
 * registered in onResume and unregistered in onPause, and onConnectivityChanged shows or dismisses
 * the snackbar. A result for request 1010 completes member registration; a result for request 1000
 * is passed to the nav host's current child fragment. When membership succeeds, the profile is
 * marked loyal, the cart is updated and the activity finishes.
 */
package future.feature.onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import future.FutureApp;
import future.commons.navigation.AppConfig;
import future.commons.base.BaseActivity;
import future.feature.accounts.editdeliverylocation.ChangeLocationFragment;
import future.feature.becomemember.FragmentBecomeMemberSuccess;
import future.feature.onboarding.greetingpage.GreetingPageFragment;
import future.feature.onboarding.view.OnBoardingView;
import future.feature.util.ConnectivityReceiver;

import in.pkd.easyday.futuregroup.R;

public class OnBoardingActivity extends BaseActivity implements AppConfig, FragmentBecomeMemberSuccess.BecomeMemberSuccessListener ,
    ConnectivityReceiver.ConnectivityListener{

  private OnBoardingController controller;
  private BroadcastReceiver connectivityReceiver;
  private Snackbar noInternetSnackbar;


  /**
   * Builds an explicit intent with no extras or flags.
   */
  public static Intent createIntent(Context context) {

    Intent intent = new Intent();
    intent.setClass(context, OnBoardingActivity.class);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    OnBoardingView onBoardingView = getCompositionRoot().getViewFactory().createOnBoardingView();
    this.controller = getCompositionRoot()
            .createOnBoardingController(onBoardingView);
    setContentView(onBoardingView.getRootView());
    connectivityReceiver = new ConnectivityReceiver();
    // LENGTH_INDEFINITE keeps the snackbar on screen until onConnectivityChanged dismisses it.
    noInternetSnackbar = Snackbar.make(onBoardingView.getRootView(),R.string.no_internet_connection,
            Snackbar.LENGTH_INDEFINITE);
    ((TextView)noInternetSnackbar.getView().findViewById(R.id.snackbar_text))
        .setTextColor(Color.YELLOW);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on every start and passes the same observer each time. LifeCycleObserver.onDestroy hands it
    // back to the lifecycle.
    controller.attachLifecycle(getLifecycle());
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registration is paired with unregisterReceiver in onPause, so the receiver listens only
    // while the activity is resumed.
    IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    registerReceiver(connectivityReceiver, intentFilter);
    FutureApp.getInstance().setListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    unregisterReceiver(connectivityReceiver);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Registration counts as successful only with request 1010, result 100 and non-null data. Any
    // other result for 1010 is dropped. The tracker is notified before the controller moves to the
    // success screen.
    if (requestCode == 1010 && resultCode == 100 && data != null) {
      getCompositionRoot().getMemberRegistrationTracker().onMemberRegistered();
      controller.onFlowResult();
    }
    else if (requestCode == 1000)
      forwardResultToFragment(requestCode, resultCode, data);
  }
  /**
   * Only the first child of the nav host fragment receives the result, and only if it is a
   * ChangeLocationFragment or a GreetingPageFragment. get(0) throws if the host has no child
   * fragments.
   */
  private void forwardResultToFragment(int requestCode, int resultCode, Intent data) {
    Fragment fragment = getSupportFragmentManager().findFragmentById(getNavHostId());
    if (fragment != null) {
      Fragment childFragment = fragment.getChildFragmentManager().getFragments().get(0);
      if (childFragment instanceof ChangeLocationFragment) {
        ((ChangeLocationFragment) childFragment).onActivityResult(requestCode, resultCode, data);
      } else if (childFragment instanceof GreetingPageFragment) {
        ((GreetingPageFragment) childFragment).onActivityResult(requestCode, resultCode, data);
      }
    }
  }


  @Override
  public void onBecomeMemberSuccess() {
    // Order matters here: the profile is marked loyal first, then membership built from the user
    // repository goes into the cart state, and only then does onboarding close.
    getCompositionRoot().getUserRepository().getProfile().setIsLoyalMember(true);
    getCompositionRoot().getCartRepository()
        .updateState(getCompositionRoot().getUserRepository().buildMembership());
    finish();
  }

  @Override
  public void onConnectivityChanged(boolean isConnected) {
      // true dismisses the snackbar and false shows it again; repeated calls with the same value
      // repeat the same action.
      if(isConnected){
          noInternetSnackbar.dismiss();
      }
      else{
          noInternetSnackbar.show();
      }
  }

  @Override
  public int getNavHostId() {
    // forwardResultToFragment finds the nav host fragment by this id.
    return R.id.on_boarding_nav_host_fragment;
  }
}
