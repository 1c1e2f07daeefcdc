/*
 * Hosts the edit-profile screen. onCreateView gets the repository, navigator and view from the
 * composition root and hands the view the callback that runs after a profile update. onViewCreated
 * reads the entry screen from the arguments and passes it to the controller, and onStart attaches
 * the controller to the lifecycle. The callback uses that entry screen to decide where to go after
 * saving.
 */
package future.feature.editprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import future.commons.factory.AppNavigator;
import future.commons.fragment.BaseFragment;
import future.commons.util.LifecycleUtils;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.editprofile.ui.EditProfileView;
import future.feature.listener.Listener;
import future.feature.userrespository.UserRepository;

import in.pkd.easyday.futuregroup.R;

public class EditProfileFragment extends BaseFragment {

  private EditProfileController controller;
  private UserRepository userRepository;
  private AppNavigator addressNavigator;
  /**
   * Stays NONE when no arguments are supplied; the switch in onDone has no case for NONE or
   * INACTIVE, so for those the no-message onDone does nothing.
   */
  private FromScreen fromScreen = FromScreen.NONE;

  private final Listener callback =
      new Listener() {

        @Override
        public void onDone() {
          // The callback can arrive after the fragment has left its activity, when navigation and
          // host access must not run.
          if (!isAdded()) {
            return;
          }

          switch (fromScreen) {
            case BECOME_MEMBER:
              userRepository.setBecomeMember(true);
              // With no saved address, or one without an id, the user leaves this screen and picks
              // a location to add a new address. Otherwise the flow goes straight to checkout.
              if (userRepository.getSavedAddress() == null
                  || userRepository.getSavedAddress().getAddressId() == null) {
                navigateUp();
                addressNavigator.openChangeLocation(SourceScreen.EDIT_PROFILE_BASKET, AddressState.NEW, EditProfileFragment.class.getName());
              } else {
                if (getNavController() != null) {
                  // The inclusive pop also removes this fragment, so pressing back from checkout
                  // does not return to the form.
                  getNavController().popBackStack(R.id.editProfileFragment, true);
                }
                addressNavigator.openCheckout();
              }
              break;
            case BASKET:
              navigateUp();
              break;
            case ACCOUNT:
              navigateUp();
              break;
          }
        }

        @Override
        public void onDone(String message) {
          LifecycleUtils.runIfActive(getLifecycle(), () -> showToast(message));
        }

        private void showToast(String message) {
          Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
      };

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    userRepository = getCompositionRoot().getUserRepository();
    addressNavigator = getCompositionRoot().createFlowRouter();
    EditProfileView view = getCompositionRoot().getViewFactory().createEditProfileView(container, userRepository, callback);
    controller = getCompositionRoot().createEditProfileController(view);
    return view.getRootView();
  }

  @Override
  public void onViewCreated(
      @NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      // fromBundle throws if arguments exist but lack "fromScreen" or hold null for it.
      fromScreen = EditProfileArgs.fromBundle(getArguments()).getFromScreen();
    }
    controller.showFromScreen(fromScreen);
    // Logs "edit_profile" or "add_profile" from the onboarded flag each time the view is created,
    // not when a save completes.
    getCompositionRoot().getProfileTracker().trackSave(userRepository.isOnboarded());
  }

  @Override
  public void onStart() {
    super.onStart();
    // Attached on every start because the controller removes its observer in onStop.
    controller.observeLifecycle(getLifecycle());
  }
}
