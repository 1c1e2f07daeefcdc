/*
 * Fills the carousel holder's three view fields by resource id from a source view and clears them
 * again on unbind. Utils.findRequiredViewAsType fails when a view is missing or has the wrong
 * type. The target reference is dropped on unbind, so each binding can be unbound only once.
 */
package future.feature.home.ui.homeepoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import future.feature.util.viewpager.AutoScrollViewPager;

import in.pkd.easyday.futuregroup.R;

public class CarouselContainer$Holder_ViewBinding implements Unbinder {
  private CarouselContainer.Holder target;

  public CarouselContainer$Holder_ViewBinding(CarouselContainer.Holder target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container_view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.dots = Utils.findRequiredViewAsType(source, R.id.container_tab_layout, "field 'dots'", TabLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.container_header, "field 'header'", AppCompatTextView.class);
  }

  @Override 
  public void unbind() {
    CarouselContainer.Holder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dots = null;
    target.header = null;
  }
}
