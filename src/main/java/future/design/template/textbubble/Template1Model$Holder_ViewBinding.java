/*
 * Connects a Template1Model.Holder to its inflated row view. The constructor looks up the text,
 * thumbnail and time views by id, and unbind nulls them.
 */
package future.design.template.textbubble;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class Template1Model$Holder_ViewBinding implements Unbinder {
  private Template1Model.Holder target;

  public Template1Model$Holder_ViewBinding(Template1Model.Holder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the layout lacks that id or the view has
    // another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.only_text_view, "field 'textView'", AppCompatTextView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'ivThumbnail'", AppCompatImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    Template1Model.Holder target = this.target;
    // Unbinding twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.ivThumbnail = null;
    target.tvTime = null;
  }
}
