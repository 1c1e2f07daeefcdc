/*
 * Ties a Template3Model.Holder to its row view. The constructor finds the text, action and time
 * views by id and stores them, and unbind sets them back to null.
 */
package future.design.template.t3;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class Template3Model$Holder_ViewBinding implements Unbinder {
  private Template3Model.Holder target;

  public Template3Model$Holder_ViewBinding(Template3Model.Holder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw an exception that names the field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.only_text_view, "field 'textView'", AppCompatTextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'btnAction'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    Template3Model.Holder target = this.target;
    // A second unbind on the same instance throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.btnAction = null;
    target.tvTime = null;
  }
}
