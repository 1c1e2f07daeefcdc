package future.feature.quickbuy.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import in.pkd.easyday.futuregroup.R;

public class RealQuickBuyFragment_ViewBinding implements Unbinder {
  private RealQuickBuyFragment target;

  public RealQuickBuyFragment_ViewBinding(RealQuickBuyFragment target, View view) {
    this.target = target;

    target.toolbar = b_2.b(view, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = b_2.b(view, R.id.quick_buy_recycler, "field 'recyclerView'", RecyclerView.class);
    target.proceedButton = b_2.b(view, R.id.proceed_to_basket, "field 'proceedButton'", AppCompatButton.class);
  }

}
