/*
 * An Epoxy model that shows a list of container items in an auto-scrolling pager with dot
 * indicators. The caller sets the public fields before binding. On each bind, a new
 * BasketSliderAdapter is built from the listener, base URL and analytics helper, given the items
 * and attached to the holder's pager. The holder configures scrolling and links the dots to the
 * pager once its views are bound.
 */
package future.feature.basket;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.tabs.TabLayout;

import future.commons.util.Preconditions;
import future.design.BaseHolder;
import future.design.R;
import future.feature.basket.BasketEpoxyController.BasketActionListener;
import future.feature.util.viewpager.AutoScrollViewPager;
import future.feature.cart.network.schema.NonMemberViewSchema;

import java.util.List;

public abstract class SliderModel extends EpoxyModelWithHolder<SliderModel.Holder> {

    public List<NonMemberViewSchema.NonMemberData.ContainerData> itemData;

    public String baseUrl;

    public AnalyticsTracker basketAnalyticsHelper;

    public BasketActionListener listener;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // itemData and listener are required. baseUrl and basketAnalyticsHelper are passed on
        // unchecked.
        Preconditions.checkNotNull(itemData);
        Preconditions.checkNotNull(listener);

        // A fresh adapter is created on every bind, so rebinding with new itemData replaces what
        // the pager shows.
        BasketSliderAdapter adapter = new BasketSliderAdapter(holder.viewPager.getContext(), listener, baseUrl, basketAnalyticsHelper);
        adapter.setItems(itemData);
        holder.viewPager.setAdapter(adapter);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.pager)
        public AutoScrollViewPager viewPager;

        @BindView(R.id.tabDots)
        public TabLayout dots;

        /**
         * Starts cyclic auto-scrolling with an interval of 5000 that keeps running while the pager
         * is touched, and links the dot tabs to the pager so they follow its pages.
         */
        @Override
        protected void onViewBound() {
            viewPager.startAutoScroll();
            viewPager.setInterval(5000);
            viewPager.setCycle(true);
            viewPager.setStopScrollWhenTouch(false);
            dots.setupWithViewPager(viewPager, true);
        }
    }
}
