/*
 * Frame layout that inflates the order-status tab layout into itself, then binds its tab strip and
 * divider. setNewTabs rebuilds the tabs from a list of OrderDetailTab values. An All_ITEMS tab
 * gets the text_all_items title, and any other value gets the text_cancelled_items title.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import future.feature.accounts.orderdetails.ui.OrderDetailTab;

import in.pkd.easyday.futuregroup.R;

import java.util.Collections;
import java.util.List;

public class OrderStatusTabBar extends FrameLayout {

    @BindView(R.id.tab_layout_order) TabLayout tabLayout;
    @BindView(R.id.section_divider) View divider;

    private List<OrderDetailTab> tabs = Collections.emptyList();

    public OrderStatusTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflation must come before ButterKnife.bind, because binding looks up the inflated
        // tab_layout_order and section_divider views inside this layout.
        inflate(getContext(), R.layout.layout_order_status_tab, this);
        ButterKnife.bind(this);
    }

    private void setNewTabs(List<OrderDetailTab> tabs) {
        // The existing tabs are removed first, so each call replaces the tab set instead of
        // appending to it. New tabs keep the order of the list.
        tabLayout.removeAllTabs();
        for (OrderDetailTab t : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle(t)));
        }
    }

    private String tabTitle(OrderDetailTab tab) {
        // The enum name is compared with All_ITEMS ignoring case, and every other constant falls
        // to the cancelled title.
        if (tab.name().equalsIgnoreCase(OrderDetailTab.All_ITEMS.toString())) {
            return getContext().getString(R.string.text_all_items);
        } else {
            return getContext().getString(R.string.text_cancelled_items);
        }
    }
}
