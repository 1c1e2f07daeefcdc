/*
 * Finds the brand name text view by id in a BrandsChildAdapter row, assigns it to the holder and
 * clears it on unbind, which throws if the binding was already cleared.
 */
package future.feature.categorylisting.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class BrandsChildAdapter$ViewHolderBrandsChild_ViewBinding implements Unbinder {
  private BrandsChildAdapter.ViewHolderBrandsChild target;

  public BrandsChildAdapter$ViewHolderBrandsChild_ViewBinding(
      BrandsChildAdapter.ViewHolderBrandsChild target, View source) {
    this.target = target;

    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrandName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BrandsChildAdapter.ViewHolderBrandsChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference marks this binding as spent for the check above.
    this.target = null;

    target.tvBrandName = null;
  }
}
