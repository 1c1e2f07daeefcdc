/*
 * Binds the change-location text in the inactive-store layout to
 * RealInactiveStoreView.onChangeLocationClicked through a debouncing click listener, and keeps
 * that view so unbind can detach the listener.
 */
package future.feature.store.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealInactiveStoreView_ViewBinding implements Unbinder {
  private RealInactiveStoreView target;

  private View viewInactiveStore;

  public RealInactiveStoreView_ViewBinding(final RealInactiveStoreView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_inactive_store, and the string names the
    // bound method for that error.
    view = Utils.findRequiredView(source, R.id.tv_inactive_store, "method 'onChangeLocationClicked'");
    viewInactiveStore = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLocationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewInactiveStore.setOnClickListener(null);
    viewInactiveStore = null;
  }
}
