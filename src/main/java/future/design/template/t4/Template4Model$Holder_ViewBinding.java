/*
 * Binds the four text views of a Template4Model.Holder from the source view by resource id, and
 * later clears them again. The constructor fills the holder's fields. unbind nulls those fields
 * and the stored target, so a second unbind call throws.
 */
package future.design.template.t4;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class Template4Model$Holder_ViewBinding implements Unbinder {
  private Template4Model.Holder target;

  /**
   * Each lookup fails with an exception naming the field if source lacks the id or the view found
   * is not an AppCompatTextView.
   */
  public Template4Model$Holder_ViewBinding(Template4Model.Holder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.only_text_view, "field 'textView'", AppCompatTextView.class);
    target.actionBtnLeft = Utils.findRequiredViewAsType(source, R.id.action_button_left, "field 'actionBtnLeft'", AppCompatTextView.class);
    target.actionBtnRight = Utils.findRequiredViewAsType(source, R.id.action_button_right, "field 'actionBtnRight'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    Template4Model.Holder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textView = null;
    target.actionBtnLeft = null;
    target.actionBtnRight = null;
    target.tvTime = null;
  }
}
