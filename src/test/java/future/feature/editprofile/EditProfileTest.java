/*
 * Drives the accounts screen into the profile editor, replaces the first name, submits, then
 * checks both the account screen's text and the server's stored profile. The whole flow runs
 * inside one AppSession that try-with-resources closes. The server is read only after the account
 * screen shows the new name, so the fetch comes after the update has been answered.
 */
package future.feature.editprofile;

import static future.feature.accounts.AccountsScreens.accounts;
import static future.feature.accounts.AccountsScreens.click;
import static future.feature.accounts.AccountsScreens.screen;
import static future.feature.accounts.AccountsScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import future.AppSession;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.network.schema.GetUserProfileResponse;
import future.feature.main.MainActivity;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;

import in.pkd.easyday.futuregroup.R;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile edited from the account screen is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

  @Test
  public void aChangedNameIsSavedWithTheUntouchedGenderAndShownOnTheAccountScreen() {
    try (AppSession session = AppSession.start()) {
      MainActivity activity = accounts(session);
      click(activity.findViewById(R.id.header_edit_btn));
      assertTrue(screen(activity) instanceof EditProfileFragment);
      assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("Male", "Female")));
      // The female option is already checked before any edit, and the final check expects gender
      // F, so the form must send this untouched value along with the new name.
      assertTrue(((RadioButton) activity.findViewById(R.id.rb_female)).isChecked());

      ((EditText) activity.findViewById(R.id.et_first_name)).setText("Asha Devi");
      click(activity.findViewById(R.id.btn_update_profile));

      // The lambda yields null until the joined full name appears; the screen shows first and last
      // name together, so "Asha Devi" typed as the first name reads "Asha Devi Rao".
      AppSession.await(() -> texts(activity.getWindow().getDecorView()).contains("Asha Devi Rao") ? true : null);
      AtomicReference<String> saved = new AtomicReference<>();
      session.app().getConfigApi().fetchUserDetails(session.app().getUserRepository().getCustomerId())
          .enqueue("profile", new CallbackX<GetUserProfileResponse, OtpHttpError>() {
            @Override
            public void onResponse(GetUserProfileResponse response) {
              // Joins first name and gender with a space, so a saved "Asha Devi" with gender "F"
              // gives the expected "Asha Devi F".
              saved.set(response.getResponseData().getFirstName() + " " + response.getResponseData().getGender());
            }

            @Override
            public void onFailure(OtpHttpError error, Throwable t) {
              // A failed fetch still sets a value, so the comparison below reports "error" against
              // the expected text.
              saved.set("error");
            }
          });
      assertEquals("Asha Devi F", AppSession.await(saved::get));
    }
  }
}
