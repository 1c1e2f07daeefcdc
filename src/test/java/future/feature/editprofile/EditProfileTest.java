package future.feature.editprofile;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import future.AppSession;
import future.feature.main.MainActivity;

import in.pkd.easyday.futuregroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 29: the profile edited from the account screen is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

  @Test
  public void aChangedNameIsSavedAndShownOnTheAccountScreen() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      click(activity.findViewById(R.id.header_edit_btn));
      assertTrue(screen(activity) instanceof EditProfileFragment);

      ((EditText) activity.findViewById(R.id.et_first_name)).setText("Asha Devi");
      click(activity.findViewById(R.id.btn_update_profile));

      AppSession.await(() -> texts(activity.getWindow().getDecorView()).contains("Asha Devi Rao") ? true : null);
      assertEquals("Asha Devi", session.app().getUserRepository().getProfile().getFirstName());
    }
  }
}
