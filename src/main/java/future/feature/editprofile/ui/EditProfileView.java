/*
 * View contract for edit profile: listener registration, plus showing the entry screen.
 */
package future.feature.editprofile.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.editprofile.FromScreen;

public interface EditProfileView extends ListenerRegistry<Object> {
  void showFromScreen(FromScreen fromScreen);
}
