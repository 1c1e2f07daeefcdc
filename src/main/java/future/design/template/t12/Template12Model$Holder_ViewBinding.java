/*
 * Butterknife-style binder for Template12Model.Holder. The constructor looks up four text views by
 * id in the inflated view and stores them in the holder's fields. unbind sets those fields back to
 * null, so the holder stops referencing the views.
 */
package future.design.template.t12;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class Template12Model$Holder_ViewBinding implements Unbinder {
  private Template12Model.Holder target;

  public Template12Model$Holder_ViewBinding(Template12Model.Holder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.only_text_view, "field 'textView'", AppCompatTextView.class);
    target.chipLeft = Utils.findRequiredViewAsType(source, R.id.chip_left, "field 'chipLeft'", AppCompatTextView.class);
    target.chipRight = Utils.findRequiredViewAsType(source, R.id.chip_right, "field 'chipRight'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    Template12Model.Holder target = this.target;
    // A binder can clear only once. target is nulled just below, so a second unbind call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textView = null;
    target.chipLeft = null;
    target.chipRight = null;
    target.tvTime = null;
  }
}
