/*
 * Wires the header view's five child fields to views found by id in the source view and nulls them
 * again on unbind. The constructor fails if any id is missing or its view has the wrong type.
 * unbind may be called once; it releases the target, and a second call throws.
 */
package future.feature.accounts.main.ui.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class HeaderEpoxyModel_ViewBinding implements Unbinder {
  private HeaderEpoxyModel target;

  public HeaderEpoxyModel_ViewBinding(HeaderEpoxyModel target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when this lookup fails.
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.header_user_name, "field 'userNameView'", AppCompatTextView.class);
    target.userContactView = Utils.findRequiredViewAsType(source, R.id.header_number, "field 'userContactView'", AppCompatTextView.class);
    target.profilePhoto = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'profilePhoto'", ImageView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.header_edit_btn, "field 'editButton'", TextView.class);
    target.memberShipStar = Utils.findRequiredViewAsType(source, R.id.header_member_star, "field 'memberShipStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderEpoxyModel target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view's fields are null, so a later setHeaderModel call would throw
    // NullPointerException.
    target.userNameView = null;
    target.userContactView = null;
    target.profilePhoto = null;
    target.editButton = null;
    target.memberShipStar = null;
  }
}
