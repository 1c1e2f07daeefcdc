/*
 * Fills RealProductVariantView's recycler view, brand and name fields with views found by id in
 * the source view, and nulls them again on unbind. A missing id, or a view of another type, makes
 * the constructor throw.
 */
package future.chat.plugin.variant;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.chat.plugin.R;

public class RealProductVariantView_ViewBinding implements Unbinder {
  private RealProductVariantView target;

  public RealProductVariantView_ViewBinding(RealProductVariantView target, View source) {
    this.target = target;

    target.variantRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_variant_recycler_view, "field 'variantRecyclerView'", EpoxyRecyclerView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'brand'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RealProductVariantView target = this.target;
    // The first call clears target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so showProduct would fail if called.
    target.variantRecyclerView = null;
    target.brand = null;
    target.name = null;
  }
}
