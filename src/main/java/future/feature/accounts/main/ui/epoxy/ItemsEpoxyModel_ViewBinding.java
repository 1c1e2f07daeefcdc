/*
 * Binds the row view's title, subtitle, icon and root fields to views found by id in the source
 * view, and clears them on unbind, which is allowed once. A missing or wrongly typed view makes
 * the constructor fail.
 */
package future.feature.accounts.main.ui.epoxy;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class ItemsEpoxyModel_ViewBinding implements Unbinder {
  private ItemsEpoxyModel target;

  public ItemsEpoxyModel_ViewBinding(ItemsEpoxyModel target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'titleView'", AppCompatTextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.section_sub_title, "field 'subTitleView'", AppCompatTextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.section_img, "field 'imgView'", ImageView.class);
    // The root is looked up as a plain View with no type cast, since only its visibility is used.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemsEpoxyModel target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws rather than
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.subTitleView = null;
    target.imgView = null;
    target.rootView = null;
  }
}
