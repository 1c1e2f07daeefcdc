/*
 * Attaches the three view fields of a Template7Model.Holder to views found under a source view,
 * and detaches them on unbind. The constructor looks up each id with its expected type and fails
 * if the view is absent. unbind nulls the fields and can run only once per binding object.
 */
package future.design.template.t7;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class Template7Model$Holder_ViewBinding implements Unbinder {
  private Template7Model.Holder target;

  public Template7Model$Holder_ViewBinding(Template7Model.Holder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_t7, "field 'imageView'", AppCompatImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", AppCompatTextView.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'ivThumbnail'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    Template7Model.Holder target = this.target;
    // Because target is set to null on the first unbind, a second call on the same binding throws
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imageView = null;
    target.timeView = null;
    target.ivThumbnail = null;
  }
}
