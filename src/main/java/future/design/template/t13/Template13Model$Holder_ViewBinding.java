/*
 * Binder for Template13Model.Holder. The constructor finds the action text, time text and image
 * views by id in the inflated view and assigns them to the holder. unbind sets those fields back
 * to null.
 */
package future.design.template.t13;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class Template13Model$Holder_ViewBinding implements Unbinder {
  private Template13Model.Holder target;

  public Template13Model$Holder_ViewBinding(Template13Model.Holder target, View source) {
    this.target = target;

    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", AppCompatTextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", AppCompatTextView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'ivThumbnail'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    Template13Model.Holder target = this.target;
    // Only one unbind is allowed. target is cleared next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvAction = null;
    target.timeView = null;
    target.ivThumbnail = null;
  }
}
