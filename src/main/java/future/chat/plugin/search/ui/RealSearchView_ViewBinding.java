/*
 * Fills RealSearchView's toolbar and frameLayout fields with views found by id in the source view,
 * and nulls them on unbind. A missing view, or one of another type, makes the constructor throw.
 */
package future.chat.plugin.search.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.chat.plugin.R;

public class RealSearchView_ViewBinding implements Unbinder {
  private RealSearchView target;

  public RealSearchView_ViewBinding(RealSearchView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_root_view, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RealSearchView target = this.target;
    // The first unbind clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frameLayout = null;
  }
}
