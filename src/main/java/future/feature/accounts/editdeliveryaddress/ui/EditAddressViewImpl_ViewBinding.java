/*
 * Connects EditAddressViewImpl to its inflated layout: each annotated field is looked up by id and
 * cast to its type, and taps on the continue and edit buttons are routed to the same onClick
 * method. It uses ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type. It also uses DebouncingOnClickListener, which ignores rapid repeat taps. unbind reverses
 * all of this and may run only once per binding.
 */
package future.feature.accounts.editdeliveryaddress.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.pkd.easyday.futuregroup.R;

public class EditAddressViewImpl_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditAddressViewImpl target;

  /**
   * The clicked views are kept so unbind can remove their click listeners.
   */
  private View continueButtonView;
  private View editButtonView;

  public EditAddressViewImpl_ViewBinding(EditAddressViewImpl target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id, so layout and fields must stay in
    // step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.savedAddressArea = Utils.findRequiredViewAsType(source, R.id.saved_address_area_textInputLayout, "field 'savedAddressArea'", TextInputLayout.class);
    target.addressTypeOtherLabel = Utils.findRequiredViewAsType(source, R.id.address_tag_other_textInputLayout, "field 'addressTypeOtherLabel'", TextInputLayout.class);
    target.houseFlatNumber = Utils.findRequiredViewAsType(source, R.id.house_flat_number, "field 'houseFlatNumber'", TextInputLayout.class);
    target.buildingFlatName = Utils.findRequiredViewAsType(source, R.id.building_flat_name, "field 'buildingFlatName'", TextInputLayout.class);
    target.pinCode = Utils.findRequiredViewAsType(source, R.id.pinCode, "field 'pinCode'", TextInputLayout.class);
    target.storeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_list_recyclerView, "field 'storeListRecyclerView'", RecyclerView.class);
    View view;
    // The continue button is both a field and a click target, so it is found once and then cast
    // and stored.
    view = Utils.findRequiredView(source, R.id.continue_button, "field 'continueButton' and method 'onClick'");
    target.continueButton = Utils.castView(view, R.id.continue_button, "field 'continueButton'", AppCompatButton.class);
    continueButtonView = view;
    // Both buttons call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.noStoresFoundTextView = Utils.findRequiredViewAsType(source, R.id.not_store_textView, "field 'noStoresFoundTextView'", AppCompatTextView.class);
    target.addressTypeGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'addressTypeGroup'", RadioGroup.class);
    target.addressTypeHome = Utils.findRequiredViewAsType(source, R.id.rb_house, "field 'addressTypeHome'", RadioButton.class);
    target.addressTypeWork = Utils.findRequiredViewAsType(source, R.id.rb_work, "field 'addressTypeWork'", RadioButton.class);
    target.addressTypeOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'addressTypeOther'", RadioButton.class);
    target.preferredStoreLayout = Utils.findRequiredViewAsType(source, R.id.preferred_store_layout, "field 'preferredStoreLayout'", ConstraintLayout.class);
    target.shimmerViewLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerViewLayout'", ShimmerFrameLayout.class);
    target.addressTagLabel = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'addressTagLabel'", TextView.class);
    target.userSelectedAreaEditText = Utils.findRequiredViewAsType(source, R.id.user_selected_area_edittext, "field 'userSelectedAreaEditText'", TextInputEditText.class);
    // The edit button is only a click target and has no field on the view class.
    view = Utils.findRequiredView(source, R.id.edit_address_button, "method 'onClick'");
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets target be cleared before the fields are reset.
    EditAddressViewImpl target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.savedAddressArea = null;
    target.addressTypeOtherLabel = null;
    target.houseFlatNumber = null;
    target.buildingFlatName = null;
    target.pinCode = null;
    target.storeListRecyclerView = null;
    target.continueButton = null;
    target.noStoresFoundTextView = null;
    target.addressTypeGroup = null;
    target.addressTypeHome = null;
    target.addressTypeWork = null;
    target.addressTypeOther = null;
    target.preferredStoreLayout = null;
    target.shimmerViewLayout = null;
    target.addressTagLabel = null;
    target.userSelectedAreaEditText = null;

    // Removing the listeners keeps the detached buttons from calling the view after unbind.
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
