/*
 * Connects a Template2Model.Holder to its row view. The constructor looks up three views by id and
 * stores them in the holder's fields, and unbind clears them again.
 */
package future.design.template.t2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class Template2Model$Holder_ViewBinding implements Unbinder {
  private Template2Model.Holder target;

  public Template2Model$Holder_ViewBinding(Template2Model.Holder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so both t2 layouts need all three ids.
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", AppCompatTextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", AppCompatTextView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'ivThumbnail'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    Template2Model.Holder target = this.target;
    // A second unbind on the same instance throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.timeView = null;
    target.ivThumbnail = null;
  }
}
