/*
 * Binds RealHelpAndSupportView's package-private view fields to views found by id under a source
 * view, and later clears them. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which fails with the quoted field name if a view is absent or of the wrong type. Once binding
 * succeeds, every field that setupListeners and the other view methods use is non-null. unbind
 * reverses this, and only once.
 */
package future.feature.accounts.helpandsupport.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealHelpAndSupportView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private RealHelpAndSupportView target;

  public RealHelpAndSupportView_ViewBinding(RealHelpAndSupportView target, View source) {
    this.target = target;

    target.toolbar =  Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.radioGroup =  Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.whereCanWeHelpText =  Utils.findRequiredViewAsType(source, R.id.where_can_we_help, "field 'whereCanWeHelpText'", AppCompatTextView.class);
    target.email =  Utils.findRequiredViewAsType(source, R.id.et_email, "field 'email'", AppCompatEditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mobile'", AppCompatEditText.class);
    target.sendQueryBtn =  Utils.findRequiredViewAsType(source, R.id.btn_send_query, "field 'sendQueryBtn'", AppCompatButton.class);
    target.help =  Utils.findRequiredViewAsType(source, R.id.et_help, "field 'help'", AppCompatEditText.class);
    target.commentCount =  Utils.findRequiredViewAsType(source, R.id.help_support_comment_count, "field 'commentCount'", AppCompatTextView.class);
    target.orderLay =  Utils.findRequiredViewAsType(source, R.id.help_support_order_lay, "field 'orderLay'", RelativeLayout.class);
    target.orderIdText =  Utils.findRequiredViewAsType(source, R.id.help_support_order_id, "field 'orderIdText'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RealHelpAndSupportView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    // Nulling the fields releases the views; any later view method touching them would see null.
    target.toolbar = null;
    target.radioGroup = null;
    target.whereCanWeHelpText = null;
    target.email = null;
    target.mobile = null;
    target.sendQueryBtn = null;
    target.help = null;
    target.commentCount = null;
    target.orderLay = null;
    target.orderIdText = null;
  }
}
