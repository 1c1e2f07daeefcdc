/*
 * Finds the key recycler in the given view by id and assigns it to RealFilterKey. unbind drops the
 * target first and throws if bindings were already cleared, so it may run only once.
 */
package future.feature.filter.ui.filterkey;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import in.pkd.easyday.futuregroup.R;

public class RealFilterKey_ViewBinding implements Unbinder {
  private RealFilterKey target;

  public RealFilterKey_ViewBinding(RealFilterKey target, View source) {
    this.target = target;

    target.keyRecycler = Utils.findRequiredViewAsType(source, R.id.key_recycler, "field 'keyRecycler'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RealFilterKey target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyRecycler = null;
  }
}
