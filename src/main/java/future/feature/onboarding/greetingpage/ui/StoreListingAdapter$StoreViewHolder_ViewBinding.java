/*
 * Looks up the four views of a store row by id and assigns them to a StoreViewHolder's fields;
 * unbind clears them again. findRequiredViewAsType fails when an id is missing or has another view
 * type, so the row layout must contain all four views with these types.
 */
package future.feature.onboarding.greetingpage.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import in.pkd.easyday.futuregroup.R;

public class StoreListingAdapter$StoreViewHolder_ViewBinding implements Unbinder {
  private StoreListingAdapter.StoreViewHolder target;

  public StoreListingAdapter$StoreViewHolder_ViewBinding(StoreListingAdapter.StoreViewHolder target, View source) {
    this.target = target;

    target.addressTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.address_line_1, "field 'addressTextView'", TextView.class);
    target.subAddressTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sub_address, "field 'subAddressTextView'", TextView.class);
    target.rootView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ConstraintLayout.class);
    target.selectedRadioButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'selectedRadioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StoreListingAdapter.StoreViewHolder target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTextView = null;
    target.subAddressTextView = null;
    target.rootView = null;
    target.selectedRadioButton = null;
  }
}
