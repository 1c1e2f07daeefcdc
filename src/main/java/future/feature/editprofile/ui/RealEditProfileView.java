/*
 * Builds the edit-profile form. The constructor inflates the layout, fills the fields from the
 * stored profile and wires click listeners. Pressing update checks first name, last name, email
 * and an adult birth date in that order. It records only the first failing field in errorField,
 * which showFieldError then reads, so the two must run in that order. If all checks pass and the
 * device is online, it sends trimmed inputs with a fallback postcode to the repository, along with
 * the fragment's callback. showFromScreen runs the same checks at once when the screen is opened
 * from the basket.
 */
package future.feature.editprofile.ui;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.phrase.Phrase;

import future.commons.ApiConfig;
import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;
import future.feature.accounts.network.model.UserProfile;
import future.feature.editprofile.FromScreen;
import future.feature.editprofile.network.schema.ProfileDetails;
import future.feature.listener.Listener;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.Calendar;

public class RealEditProfileView extends ListenerBase<Object> implements EditProfileView {

  @BindView(R.id.layout_toolbar)
  Toolbar toolbar;
  @BindView(R.id.til_first_name)
  TextInputLayout tilFirstName;
  @BindView(R.id.et_first_name)
  AppCompatEditText etFirstName;
  @BindView(R.id.til_last_name)
  TextInputLayout tilLastName;
  @BindView(R.id.et_last_name)
  AppCompatEditText etLastName;
  @BindView(R.id.til_email)
  TextInputLayout tilEmail;
  @BindView(R.id.et_email)
  AppCompatEditText etEmail;
  @BindView(R.id.til_birthday)
  TextInputLayout tilBirthday;
  @BindView(R.id.et_birthday)
  AppCompatEditText etBirthday;
  @BindView(R.id.rg_gender)
  RadioGroup rgGender;
  @BindView(R.id.rb_male)
  RadioButton rbMale;
  @BindView(R.id.rb_female)
  RadioButton rbFemale;
  @BindView(R.id.tv_mobile_number)
  AppCompatTextView tvMobileNumber;
  @BindView(R.id.btn_update_profile)
  AppCompatButton btnUpdateProfile;
  @BindView(R.id.edit_profile_root)
  LinearLayout rootLay;
  @BindView(R.id.iv_user_profile)
  ImageView profilePicView;
  private final UserRepository userRepository;
  /**
   * Set by validateInput to the first invalid field; it is not reset on success, and DEFAULT
   * matches no case in showFieldError.
   */
  private ErrorField errorField = ErrorField.DEFAULT;
  private final Listener callback;

  public RealEditProfileView(LayoutInflater inflater, ViewGroup parent, final UserRepository userRepository, final Listener callback) {
    // The fragment returns this root from onCreateView, so it is inflated with attachToRoot false
    // and the container attaches it.
    setRootView(inflater.inflate(R.layout.fragment_edit_profile, parent, false));
    this.userRepository = userRepository;
    this.callback = callback;
    // Runs after the root view is set, since it touches the form's widgets.
    populateProfile();
  }

  private void populateProfile() {
    toolbar.setTitle(R.string.enter_details);
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener((DebounceClickListener) this::onNavigationClicked);
    tvMobileNumber.setText(mobileNumberText());
    UserProfile userProfile = userRepository.getProfile();
    etFirstName.setText(userProfile.getFirstName());
    // Moves the cursor to the end of prefilled text; the null check guards the length call.
    if (userProfile.getFirstName() != null && !userProfile.getFirstName().isEmpty()) {
      etFirstName.setSelection(userProfile.getFirstName().length());
    }
    etLastName.setText(userProfile.getLastName());
    if (userProfile.getLastName() != null && !userProfile.getLastName().isEmpty()) {
      etLastName.setSelection(userProfile.getLastName().length());
    }
    etEmail.setText(userProfile.getEmail());
    if (userProfile.getEmail() != null && !userProfile.getEmail().isEmpty()) {
      etEmail.setSelection(userProfile.getEmail().length());
    }
    etBirthday.setText(userProfile.getDateOfBirth());
    // Any value other than "M", including null, checks the female button.
    selectGender(userProfile.getGender());
    loadProfilePhoto(userProfile);
    bindListeners();
  }

  private void bindListeners() {
    etBirthday.setOnClickListener((DebounceClickListener) this::onBirthdayClicked);
    btnUpdateProfile.setOnClickListener((DebounceClickListener) this::onUpdateClicked);
  }

  private void onUpdateClicked(View view) {
    if (validateInput()) {
      // Offline presses do nothing: no request is sent and no message is shown.
      if (AppUtils.isNetworkAvailable(getContext())) {
        String postcode = userRepository.getProfile().getPincode();
        // Uses the profile pincode if non-empty, else the saved address pincode if that exists and
        // is non-empty, else the preferred store's postcode; for example, an empty profile pincode
        // and no saved address give the store's postcode.
        postcode =
            TextUtils.isEmpty(postcode)
                ? userRepository.getSavedAddress() != null
                && !TextUtils.isEmpty(userRepository.getSavedAddress().getPincode())
                ? userRepository.getSavedAddress().getPincode()
                : userRepository.getPreferredStore().getStorePostalcode()
                : postcode;
        userRepository.updateProfile(
            new ProfileDetails(
                userRepository.getCustomerId(),
                String.valueOf(etFirstName.getText()).trim(),
                String.valueOf(etLastName.getText()).trim(),
                String.valueOf(etBirthday.getText()).trim(),
                String.valueOf(etEmail.getText()).trim(),
                selectedGender(),
                postcode),
            callback);
      }
    } else {
      showFieldError();
    }
  }

  private String selectedGender() {
    // Anything other than the female button, including no selection (-1), yields "M".
    if (rgGender.getCheckedRadioButtonId() == R.id.rb_female) {
      return "F";
    }
    return "M";
  }

  private void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // DatePicker months are zero-based, so picking March gives monthOfYear 2, which is stored as
    // 3.
    etBirthday.setText(formatDate(dayOfMonth, monthOfYear + 1, year));
    // Clears an earlier birthday error once the new date passes the adult check; a failing pick
    // leaves the old error showing.
    if (AppUtils.isAdult(String.valueOf(etBirthday.getText()))) {
      tilBirthday.setError(null);
    }
  }

  private String formatDate(int day, int month, int year) {
    return Phrase.from(getContext(), R.string.date_format)
        .put("date", day)
        .put("month", month)
        .put("year", year)
        .format()
        .toString();
  }

  private void onBirthdayClicked(View view) {
    showDatePicker();
  }

  private void loadProfilePhoto(UserProfile userProfile) {
    // A remote photo path is appended to the API base URL and circle-cropped, with the male
    // drawable as placeholder and on error. Without a photo, gender picks a local drawable; with
    // neither, the image view keeps its layout default.
    if (userProfile.getProfilePhoto() != null) {
      Glide.with(getContext())
          .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.male).error(R.drawable.male))
          .load(ApiConfig.getInstance().getBaseUrl() + userProfile.getProfilePhoto())
          .apply(new RequestOptions().circleCrop())
          .into(profilePicView);
    } else if (userProfile.getGender() != null) {
      if (userProfile.getGender().equalsIgnoreCase("M")) {
        profilePicView.setImageResource(R.drawable.male);
      } else {
        profilePicView.setImageResource(R.drawable.female);
      }
    }
  }

  private String mobileNumberText() {
    return Phrase.from(getContext(), R.string.mobile_number)
        .put("number", userRepository.getProfile().getContactNumber())
        .format()
        .toString();
  }

  private void selectGender(String gender) {
    if ("M".equalsIgnoreCase(gender)) {
      rbMale.setChecked(true);
      rbFemale.setChecked(false);
    } else {
      rbMale.setChecked(false);
      rbFemale.setChecked(true);
    }
    // The gender listener is added only when there is no remote photo, so toggling gender swaps
    // the placeholder avatar without replacing a loaded photo. Setting the checked state before
    // attaching it keeps the initial selection from firing it.
    if (userRepository.getProfile().getProfilePhoto() == null) {
      rgGender.setOnCheckedChangeListener(this::onGenderChanged);
    }
  }

  private void onGenderChanged(RadioGroup group, int checkedId) {
    if (checkedId == rbFemale.getId()) {
      profilePicView.setImageResource(R.drawable.female);
    } else {
      profilePicView.setImageResource(R.drawable.male);
    }
  }

  private void onNavigationClicked(View view) {
    navigateUp();
  }

  private boolean validateInput() {
    // Stops at the first failure, so one field error shows per press; for example, an empty first
    // name plus a bad email only sets FIRST_NAME.
    if (etFirstName.getText() == null || etFirstName.getText().toString().trim().isEmpty()) {
      errorField = ErrorField.FIRST_NAME;
    } else if (etLastName.getText() == null || etLastName.getText().toString().trim().isEmpty()) {
      errorField = ErrorField.LAST_NAME;
    } else if (etEmail.getText() == null || !AppUtils.isValidEmail(etEmail.getText().toString().trim())) {
      errorField = ErrorField.EMAIL;
    } else if (etBirthday.getText() == null || !AppUtils.isAdult(etBirthday.getText().toString().trim())) {
      errorField = ErrorField.DOB;
    } else {
      return true;
    }
    return false;
  }

  private void showDatePicker() {
    final Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
    // The dialog opens on today's date, not the current birthday. show() does not block, so the
    // adult check below runs on the existing text before any pick.
    new DatePickerDialog(getContext(), this::onDateSet, year, month, dayOfMonth).show();
    if (AppUtils.isAdult(String.valueOf(etBirthday.getText()))) {
      tilBirthday.setError(null);
    }
  }

  protected void navigateUp() {
    // Finds the navigation controller that hosts this form through its root view.
    Navigation.findNavController(getRootView()).navigateUp();
  }

  private void showFieldError() {
    switch (errorField) {
      case FIRST_NAME:
        tilFirstName.setError(getString(R.string.err_first_name));
        break;
      case LAST_NAME:
        tilLastName.setError(getString(R.string.err_last_name));
        break;
      case EMAIL:
        tilEmail.setError(getString(R.string.err_email));
        break;
      case DOB:
        // Chooses between two birthday messages by re-running isAdult on the current text.
        if (AppUtils.isAdult(String.valueOf(etBirthday.getText()))) {
          tilBirthday.setError(getString(R.string.err_birthday));
        } else {
          tilBirthday.setError(getString(R.string.err_date_of_birth));
        }
        break;
    }
  }

  @Override
  public void showFromScreen(FromScreen fromScreen) {
    // Only basket entries validate on open, showing a snackbar and the first missing field before
    // the user does anything.
    if (fromScreen == FromScreen.BASKET && !validateInput()) {
      showMissingFieldsSnackbar();
      showFieldError();
    }
  }

  private void showMissingFieldsSnackbar() {
    Snackbar.make(getRootView(), getString(R.string.text_missing_fields), Snackbar.LENGTH_LONG).show();
  }

  /**
   * DEFAULT is the starting value and has no case in showFieldError, so it shows no error.
   */
  public enum ErrorField {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    DOB,
    DEFAULT
  }
}
