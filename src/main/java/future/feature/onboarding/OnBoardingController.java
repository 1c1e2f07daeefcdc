package future.feature.onboarding;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.onboarding.view.OnBoardingView;
import future.feature.userrespository.UserRepository;

/**
 * Ties the onboarding view's listener to the activity lifecycle and picks the first screen from
 * the user state.
 */
public class OnBoardingController {
  private final UserRepository userRepository;
  private final OnBoardingNavigator navigator;
  private final OnBoardingView onBoardingView;
  private final LifeCycleObserver lifecycleObserver;


  public OnBoardingController(OnBoardingNavigator navigator,
                              OnBoardingView onBoardingView,
                              UserRepository userRepository) {
    this.navigator = navigator;
    this.onBoardingView = onBoardingView;
    this.userRepository = userRepository;
    // One observer instance is kept so that onDestroy() can hand that same instance back to the lifecycle.
    this.lifecycleObserver = new LifeCycleObserver();
  }

  void attachLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifecycleObserver);
  }


  private void registerListener() {
    onBoardingView.registerListener(this);
  }

  private void unregisterListener() {
    onBoardingView.unregisterListener(this);
  }

  void onFlowResult () {
    navigator.navigateToBecomeMemberSuccess();
  }

  /**
   * onCreate() navigates by user state. onStart() registers this controller with the view. onStop() unregisters it.
   * onDestroy() passes the observer to the lifecycle's removeObserver().
   */
  class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    @Override
    public void onCreate(LifecycleOwner owner) {
      navigator.navigateByUserState(userRepository);
    }


    @Override
    public void onStart(LifecycleOwner owner) {
      registerListener();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      unregisterListener();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
      owner.getLifecycle().removeObserver(lifecycleObserver);
    }
  }
}
