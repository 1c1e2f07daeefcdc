/*
 * Fills the two view fields of a CategoryL2Adapter row holder from the row's inflated view when
 * the binding is constructed, so the holder is ready before its adapter binds any data.
 */
package future.feature.categorylisting.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

/**
 * Binds tvCategoryL2, and binds llCategoryL2 to the LinearLayout with id
 * ll_category_l2. unbind nulls both and throws on a second call.
 */
public class CategoryL2Adapter$ViewHolderCategoryL2_ViewBinding implements Unbinder {
  private CategoryL2Adapter.ViewHolderCategoryL2 target;

  public CategoryL2Adapter$ViewHolderCategoryL2_ViewBinding(
      CategoryL2Adapter.ViewHolderCategoryL2 target, View source) {
    this.target = target;

    // Both lookups must find their views under source, with the quoted field name labelling a
    // failed lookup, so the row layout has to contain both ids.
    target.tvCategoryL2 = Utils.findRequiredViewAsType(source, R.id.tv_category_l2, "field 'tvCategoryL2'", AppCompatTextView.class);
    target.llCategoryL2 = Utils.findRequiredViewAsType(source, R.id.ll_category_l2, "field 'llCategoryL2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryL2Adapter.ViewHolderCategoryL2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryL2 = null;
    target.llCategoryL2 = null;
  }
}
