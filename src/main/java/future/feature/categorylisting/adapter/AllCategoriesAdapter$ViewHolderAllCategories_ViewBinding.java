/*
 * Wires the seven view fields of an AllCategoriesAdapter row holder to views found by id in the
 * row's root view, and clears them again on unbind. The constructor does every lookup at once, so
 * the holder's fields are set as soon as the binding exists, and unbind may run only once per
 * binding.
 */
package future.feature.categorylisting.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class AllCategoriesAdapter$ViewHolderAllCategories_ViewBinding implements Unbinder {
  private AllCategoriesAdapter.ViewHolderAllCategories target;

  public AllCategoriesAdapter$ViewHolderAllCategories_ViewBinding(
      AllCategoriesAdapter.ViewHolderAllCategories target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // field name labels the lookup if the required view is not found.
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", AppCompatImageView.class);
    target.tvCategoryL1 = Utils.findRequiredViewAsType(source, R.id.tv_category_l1, "field 'tvCategoryL1'", AppCompatTextView.class);
    target.tvCategoryL1Desc = Utils.findRequiredViewAsType(source, R.id.tv_category_l1_desc, "field 'tvCategoryL1Desc'", AppCompatTextView.class);
    target.llExpandCollapse = Utils.findRequiredViewAsType(source, R.id.ll_expand_collapse, "field 'llExpandCollapse'", LinearLayout.class);
    target.llCategoryL2 = Utils.findRequiredViewAsType(source, R.id.ll_category_l2, "field 'llCategoryL2'", LinearLayout.class);
    target.rvCategoryL2 = Utils.findRequiredViewAsType(source, R.id.rv_category_l2, "field 'rvCategoryL2'", RecyclerView.class);
    // The toggle icon field is bound to the id expand_collapse, not to an id matching its field
    // name.
    target.ivExpandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'ivExpandCollapse'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    AllCategoriesAdapter.ViewHolderAllCategories target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching an already
    // cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategory = null;
    target.tvCategoryL1 = null;
    target.tvCategoryL1Desc = null;
    target.llExpandCollapse = null;
    target.llCategoryL2 = null;
    target.rvCategoryL2 = null;
    target.ivExpandCollapse = null;
  }
}
