package future.feature.basket;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.tabs.TabLayout;

import future.commons.util.Preconditions;
import future.design.BaseHolder;
import future.feature.basket.BasketEpoxyController.BasketActionListener;
import future.feature.basket.viewpager.AutoScrollViewPager;
import future.feature.cart.network.schema.NonMemberViewSchema;

import java.util.List;

public abstract class SliderModel extends EpoxyModelWithHolder {

    public List<NonMemberViewSchema.NonMemberData.ContainerData> slides;

    public String pageName;

    public AnalyticsTracker analyticsTracker;

    public BasketActionListener callbacks;

    /**
     * Both untyped overloads cast to Holder. Any other holder type fails with ClassCastException.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        bind((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bind((Holder) holder);
    }

    public void bind(Holder holder) {
        super.bind(holder);
        // slides and callbacks are required. pageName and analyticsTracker are passed on
        // unchecked.
        Preconditions.checkNotNull(slides);
        Preconditions.checkNotNull(callbacks);

        // Builds a new pager adapter on every bind, so the slides always reflect the current
        // model.
        SliderPagerAdapter adapter = new SliderPagerAdapter(holder.viewPager.getContext(), callbacks, pageName, analyticsTracker);
        adapter.setItems(slides);
        holder.viewPager.setAdapter(adapter);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.pager)
        public AutoScrollViewPager viewPager;

        @BindView(R.id.tabDots)
        public TabLayout dots;

        /**
         * Auto-scroll keeps cycling and does not stop on touch. Because autoRefresh is true, the
         * dots refresh later when bind sets the adapter.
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
