/*
 * Binds the quick-buy fragment's toolbar, recycler view and proceed button from a root view by id
 * and expected type, and clears those fields again on unbind.
 */
package future.feature.quickbuy.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealQuickBuyFragment_ViewBinding implements Unbinder {
  private RealQuickBuyFragment target;

  public RealQuickBuyFragment_ViewBinding(RealQuickBuyFragment target, View view) {
    this.target = target;

    // Fails with the given field description when the id is absent from the view or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.quick_buy_recycler, "field 'recyclerView'", RecyclerView.class);
    target.proceedButton = Utils.findRequiredViewAsType(view, R.id.proceed_to_basket, "field 'proceedButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    RealQuickBuyFragment target = this.target;
    // Unbinding works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.proceedButton = null;
  }
}
