/*
 * Binds and releases the widget fields of a RealEditProfileView. The constructor finds each view
 * by id inside the source view and assigns it to the target's field. findRequiredViewAsType
 * throws, naming the field, when an id is missing or the view has another type, so the layout must
 * hold all sixteen ids with matching widget types. unbind nulls every field and may succeed only
 * once per binding.
 */
package future.feature.editprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.pkd.easyday.futuregroup.R;

public class RealEditProfileView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here marks the binding as already released.
     */
    private RealEditProfileView target;

    public RealEditProfileView_ViewBinding(RealEditProfileView target, View source) {
        this.target = target;

        // The description string, such as "field 'toolbar'", is what the failure message names
        // when the lookup fails.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbar'", Toolbar.class);
        target.tilFirstName = Utils.findRequiredViewAsType(source, R.id.til_first_name, "field 'tilFirstName'", TextInputLayout.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", AppCompatEditText.class);
        target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_last_name, "field 'tilLastName'", TextInputLayout.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", AppCompatEditText.class);
        target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
        target.tilBirthday = Utils.findRequiredViewAsType(source, R.id.til_birthday, "field 'tilBirthday'", TextInputLayout.class);
        target.etBirthday = Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'etBirthday'", AppCompatEditText.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", AppCompatTextView.class);
        target.btnUpdateProfile = Utils.findRequiredViewAsType(source, R.id.btn_update_profile, "field 'btnUpdateProfile'", AppCompatButton.class);
        target.rootLay = Utils.findRequiredViewAsType(source, R.id.edit_profile_root, "field 'rootLay'", LinearLayout.class);
        target.profilePicView = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'profilePicView'", ImageView.class);
    }

    @Override
    public void unbind() {
        RealEditProfileView target = this.target;
        // A second call throws instead of doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; the local copy is then used to null the target's fields.
        this.target = null;

        // Nulling each field means the target no longer holds references to the widgets of the
        // released layout.
        target.toolbar = null;
        target.tilFirstName = null;
        target.etFirstName = null;
        target.tilLastName = null;
        target.etLastName = null;
        target.tilEmail = null;
        target.etEmail = null;
        target.tilBirthday = null;
        target.etBirthday = null;
        target.rgGender = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.tvMobileNumber = null;
        target.btnUpdateProfile = null;
        target.rootLay = null;
        target.profilePicView = null;
    }
}
