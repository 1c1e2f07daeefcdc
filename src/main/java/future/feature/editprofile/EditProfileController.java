/*
 * Links an EditProfileView to a lifecycle. After observeLifecycle attaches the inner observer,
 * onStart registers this controller as the view's listener. onStop unregisters it and removes the
 * observer, so observeLifecycle must be called again before the next start. showFromScreen
 * forwards the entry screen to the view.
 */
package future.feature.editprofile;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.editprofile.ui.EditProfileView;

public class EditProfileController {

  private final EditProfileView view;
  private final LifeCycleObserver lifecycleObserver;

  public EditProfileController(EditProfileView view) {
    this.view = view;
    this.lifecycleObserver = new LifeCycleObserver();
  }

  void observeLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(lifecycleObserver);
  }

  private void register() {
    this.view.registerListener(this);
  }

  private void unregister() {
    this.view.unregisterListener(this);
  }

  public void showFromScreen(FromScreen fromScreen) {
    view.showFromScreen(fromScreen);
  }

  class LifeCycleObserver implements DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
      register();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      unregister();
      owner.getLifecycle().removeObserver(lifecycleObserver);
    }
  }
}
