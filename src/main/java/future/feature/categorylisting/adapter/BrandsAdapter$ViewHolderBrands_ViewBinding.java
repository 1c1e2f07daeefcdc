/*
 * Looks up the brand header text view and the nested brand list by id in a BrandsAdapter row and
 * stores them in the holder; unbind clears both fields and throws if called a second time.
 */
package future.feature.categorylisting.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class BrandsAdapter$ViewHolderBrands_ViewBinding implements Unbinder {
  private BrandsAdapter.ViewHolderBrands target;

  public BrandsAdapter$ViewHolderBrands_ViewBinding(BrandsAdapter.ViewHolderBrands target,
      View source) {
    this.target = target;

    target.tvBrandsHeader = Utils.findRequiredViewAsType(source, R.id.tv_brand_first_letter, "field 'tvBrandsHeader'", AppCompatTextView.class);
    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandsAdapter.ViewHolderBrands target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored target before nulling the fields is what makes a repeated call fail at
    // the check above.
    this.target = null;

    target.tvBrandsHeader = null;
    target.rvBrands = null;
  }
}
