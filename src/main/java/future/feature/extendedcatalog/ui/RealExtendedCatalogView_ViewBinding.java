/*
 * Fills and clears the view fields of RealExtendedCatalogView for ButterKnife. The constructor
 * looks up each view by id in the source view and assigns it to the target, and unbind nulls the
 * same three fields.
 */
package future.feature.extendedcatalog.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import future.feature.util.viewpager.AutoScrollViewPager;

import in.pkd.easyday.futuregroup.R;

public class RealExtendedCatalogView_ViewBinding implements Unbinder {
  private RealExtendedCatalogView target;

  public RealExtendedCatalogView_ViewBinding(RealExtendedCatalogView target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view found has a different type.
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", AppCompatImageView.class);
    target.catalogProgress = Utils.findRequiredViewAsType(source, R.id.catalog_progress, "field 'catalogProgress'", TabLayout.class);
    target.catalogViewpager = Utils.findRequiredViewAsType(source, R.id.catalog_viewpager, "field 'catalogViewpager'", AutoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    RealExtendedCatalogView target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.catalogProgress = null;
    target.catalogViewpager = null;
  }
}
