/*
 * Fills every @BindView field of a RealBecomeMemberView from a view tree and later releases them.
 * The constructor looks up each of the fifteen views by id with ButterKnife's
 * findRequiredViewAsType, which fails at once if a view is absent or of another type; the
 * description string names the field in that error. unbind clears the stored target first and then
 * nulls each field, so it can run only once per binding.
 */
package future.feature.becomemember.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealBecomeMemberView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private RealBecomeMemberView target;

  /**
   * source must be a view tree that contains all fifteen ids, such as the root of the inflated
   * fragment_become_member layout.
   */
  public RealBecomeMemberView_ViewBinding(RealBecomeMemberView target, View source) {
    this.target = target;

    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", AppCompatButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.memberBenefitsImage = Utils.findRequiredViewAsType(source, R.id.member_benefits_image, "field 'memberBenefitsImage'", AppCompatImageView.class);
    target.layoutBuyMembership = Utils.findRequiredViewAsType(source, R.id.layout_buy_membership, "field 'layoutBuyMembership'", RelativeLayout.class);
    target.layoutNonMember = Utils.findRequiredViewAsType(source, R.id.layoutNonMember, "field 'layoutNonMember'", ScrollView.class);
    target.imageViewNonMemberIcon = Utils.findRequiredViewAsType(source, R.id.imageViewNonMemberIcon, "field 'imageViewNonMemberIcon'", AppCompatImageView.class);
    target.textViewNonMemberInfo = Utils.findRequiredViewAsType(source, R.id.textViewNonMemberInfo, "field 'textViewNonMemberInfo'", AppCompatTextView.class);
    target.imageViewSaving = Utils.findRequiredViewAsType(source, R.id.imageViewSaving, "field 'imageViewSaving'", AppCompatImageView.class);
    target.textViewSavingText = Utils.findRequiredViewAsType(source, R.id.textViewSavingText, "field 'textViewSavingText'", AppCompatTextView.class);
    target.imageViewHomeDelivery = Utils.findRequiredViewAsType(source, R.id.imageViewHomeDelivery, "field 'imageViewHomeDelivery'", AppCompatImageView.class);
    target.textViewHomeDeliveryText = Utils.findRequiredViewAsType(source, R.id.textViewHomeDeliveryText, "field 'textViewHomeDeliveryText'", AppCompatTextView.class);
    target.imageViewProducts = Utils.findRequiredViewAsType(source, R.id.imageViewProducts, "field 'imageViewProducts'", AppCompatImageView.class);
    target.textViewProductsText = Utils.findRequiredViewAsType(source, R.id.textViewProductsText, "field 'textViewProductsText'", AppCompatTextView.class);
    target.buttonBuyMembership = Utils.findRequiredViewAsType(source, R.id.btn_buy_membership, "field 'buttonBuyMembership'", AppCompatButton.class);
    target.buttonContinueAsNonMember = Utils.findRequiredViewAsType(source, R.id.buttonContinueAsNonMember, "field 'buttonContinueAsNonMember'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    RealBecomeMemberView target = this.target;
    // A second call throws IllegalStateException because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so afterwards the binding holds no
    // reference to the view object.
    this.target = null;

    // Nulling the fields drops the view object's references to the Android views. Any later use,
    // such as showPayAmount writing btnPay's text, would throw NullPointerException.
    target.btnPay = null;
    target.toolbar = null;
    target.memberBenefitsImage = null;
    target.layoutBuyMembership = null;
    target.layoutNonMember = null;
    target.imageViewNonMemberIcon = null;
    target.textViewNonMemberInfo = null;
    target.imageViewSaving = null;
    target.textViewSavingText = null;
    target.imageViewHomeDelivery = null;
    target.textViewHomeDeliveryText = null;
    target.imageViewProducts = null;
    target.textViewProductsText = null;
    target.buttonBuyMembership = null;
    target.buttonContinueAsNonMember = null;
  }
}
