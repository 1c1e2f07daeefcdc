/*
 * Drives navigation inside the onboarding graph. Each method resolves the NavController for the
 * nav host id read from AppConfig at construction and navigates to a destination. Arguments are
 * packed into Bundles by the generated Args builders. navigateByUserState chooses the first screen
 * from the repository's user state and checks a Firebase Remote Config flag for non-members.
 * openMainAndFinish leaves the graph by starting MainActivity and finishing the host activity.
 */
package future.feature.onboarding;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import future.commons.navigation.AppConfig;
import future.feature.accounts.editdeliverylocation.ChangeLocationArgs;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.editprofile.EditProfileArgs;
import future.feature.editprofile.FromScreen;
import future.feature.main.MainActivity;
import future.feature.onboarding.greetingpage.GreetingPageFragmentArgs;
import future.feature.onboarding.otpverify.OtpVerifyFragmentArgs;
import future.feature.userrespository.UserRepository;

import in.pkd.easyday.futuregroup.R;

public class OnBoardingNavigator {

  private final int navHostId;
  private final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
  private final Activity activity;

  public OnBoardingNavigator(androidx.appcompat.app.AppCompatActivity activity, AppConfig appConfig,
                             com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig) {
    this.activity = activity;
    this.navHostId = appConfig.getNavHostId();
    this.remoteConfig = remoteConfig;
  }

  public void navigateToMobileInput() {
    navController().navigate(R.id.mobileInputFragment);
  }

  public void navigateToOtpVerify(String otpRequestId,String mobileNumber) {
    Bundle bundle = new OtpVerifyFragmentArgs.Builder(otpRequestId,mobileNumber).build().toBundle();
    navController().navigate(R.id.otpVerifyFragment, bundle);
  }

  public void navigateToTerms() {
    navController().navigate(R.id.termsAndCondition);
  }

  /**
   * fromOnBoardingFlow is the inclusive flag of setPopUpTo. true also pops onBoardingMaster, false
   * keeps it on the back stack, and null fails when it is unboxed.
   */
  public void navigateToBecomeMember(Boolean fromOnBoardingFlow) {
    NavOptions options =
        new NavOptions.Builder().setPopUpTo(R.id.onBoardingMaster,fromOnBoardingFlow).build();
    navController().navigate(R.id.becomeMemberFragment, null, options);
  }

  public void openMainAndFinish() {
    this.activity.startActivity(
        MainActivity.createIntent(this.activity, null));
    this.activity.finish();
  }

  /**
   * Pops up to and including the graph's start destination, so Back from the success screen does
   * not return to earlier onboarding screens.
   */
  void navigateToBecomeMemberSuccess() {
    NavOptions.Builder options =
        new NavOptions.Builder().setPopUpTo(navController().getGraph().getStartDestination(),
            true);
    navController().navigate(R.id.becomeMemberSuccess,
        null,
        options.build());
  }

  public void navigateToCheckout() {
    navController().navigate(R.id.checkoutFragment);
  }

  public void navigateToGreeting(FromScreen fromScreen) {
    Bundle bundle =
        new GreetingPageFragmentArgs.Builder(fromScreen).build().toBundle();
    navController().navigate(R.id.greetingsPageFragment, bundle);
  }

  public void navigateToEditProfile(FromScreen fromScreen) {
    Bundle bundle =
        new EditProfileArgs.EditProfileArgsBuilder(fromScreen)
        .build()
        .toBundle();
    navController().navigate(R.id.editProfileFragment, bundle);
  }

  /**
   * The controller is resolved on every call, not cached. Navigation.findNavController throws
   * IllegalStateException if the activity's views do not yet contain the host.
   */
  private NavController navController() {
    return Navigation.findNavController(this.activity, navHostId);
  }

  public void navigateUp() {
    navController().navigateUp();
  }

  void navigateByUserState(UserRepository userRepository) {
    // The three store states all open main. NON_MEMBER_USER depends on the remote flag.
    // OTP_VERIFIED opens the OTP screen with empty strings for both the request id and the number.
    // Any other state does nothing, so the graph stays at its start destination.
    switch (userRepository.getUserState()) {
      case NO_PREFERRED_STORE_NO_ADDRESS:

        openMainAndFinish();
        break;
      case NO_PREFERRED_STORE_HAS_ADDRESS:
        openMainAndFinish();
        break;
      case HAS_PREFERRED_STORE:
        openMainAndFinish();
        break;
      case NON_MEMBER_USER:
        // Non-members skip the membership screen when the remote flag is on
        if(remoteConfig.getBoolean("non_member_enabled_prod")) {
          openMainAndFinish();
        }else {
          // true makes the become-member screen replace onBoardingMaster on the back stack.
          navigateToBecomeMember(true);
        }
        break;
      case OTP_VERIFIED:
        navigateToOtpVerify("", "");
        break;
      default:
        break;

    }
  }

    public void navigateToChangeLocation(boolean isInvokedFromPDP, SourceScreen source, String fallbackFragment) {
     // Always starts from AddressState.NEW with setBecomeMember(true). fallbackFragment is passed
     // through as the fallback fragment.
     Bundle bundle =
          new ChangeLocationArgs.Builder(source, AddressState.NEW)
          .setAction(isInvokedFromPDP)
          .setFallbackFragment(fallbackFragment)
          .setBecomeMember(true)
          .build().toBundle();
      navController().navigate(R.id.changeLocationFragment, bundle);
  }
}
