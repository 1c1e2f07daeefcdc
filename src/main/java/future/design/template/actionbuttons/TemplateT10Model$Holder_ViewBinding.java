/*
 * Connects a TemplateT10Model.Holder to its inflated row view. The constructor looks up four
 * required views by id and stores them in the holder's fields, and unbind clears them again.
 */
package future.design.template.actionbuttons;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class TemplateT10Model$Holder_ViewBinding implements Unbinder {
  private TemplateT10Model.Holder target;

  /**
   * Each lookup fails with an exception naming the field when the layout lacks that id or the view
   * has another type.
   */
  public TemplateT10Model$Holder_ViewBinding(TemplateT10Model.Holder target, View source) {
    this.target = target;

    target.actionButtonFirst = Utils.findRequiredViewAsType(source, R.id.tv_action_button_1, "field 'actionButtonFirst'", AppCompatTextView.class);
    target.actionButtonSecond = Utils.findRequiredViewAsType(source, R.id.tv_action_button_2, "field 'actionButtonSecond'", AppCompatTextView.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TemplateT10Model.Holder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionButtonFirst = null;
    target.actionButtonSecond = null;
    target.tvOr = null;
    target.tvTime = null;
  }
}
