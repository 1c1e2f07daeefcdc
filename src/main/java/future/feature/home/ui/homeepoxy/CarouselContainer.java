/*
 * Epoxy model that shows one carousel container. On bind it gives the holder's auto-scroll view
 * pager a new WidgetPagerAdapter for the container's widgets. It then sets up scrolling and page
 * dots from the container's constraints, and shows the header only when a "caption" data entry has
 * a non-empty value. Both bind overloads lead to bindHolder, and container and listener must be
 * set before binding.
 */
package future.feature.home.ui.homeepoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.tabs.TabLayout;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.home.network.model.uimodel.Constraints;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.ui.callback.WidgetSelectionListener;
import future.feature.util.viewpager.AutoScrollViewPager;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public abstract class CarouselContainer extends EpoxyModelWithHolder {


    @EpoxyAttribute Container container;
    @EpoxyAttribute WidgetSelectionListener listener;

    @Override
    public void bind(EpoxyHolder epoxyHolder) {
        Holder holder = (Holder) epoxyHolder;
        bindHolder(holder);
    }

    @Override
    public void bind(Object object) {
        Holder holder = (Holder) object;
        bindHolder(holder);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);

        // A new adapter is built on every bind, so a recycled holder drops the pages of whatever
        // container it showed before.
        WidgetPagerAdapter adapter = new WidgetPagerAdapter(holder.viewPager.getContext(), container, listener);
        holder.viewPager.setAdapter(adapter);
        configureViewPager(holder);

        String caption = findCaption(container.dataList());
        if ( !caption.isEmpty() ) {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(caption);
        } else {
            holder.header.setVisibility(View.GONE);
        }
    }

    private void configureViewPager(Holder holder) {
        holder.viewPager.setCycle(true);
        // Scrolling is stopped first so a recycled holder does not keep auto-scrolling unless this
        // container's auto_rotate turns it on again. The interval defaults to 2000 ms.
        holder.viewPager.stopAutoScroll();
        holder.viewPager.setInterval(2 * 1000);
        holder.viewPager.setCycle(true);
        holder.viewPager.setStopScrollWhenTouch(false);

        // Dots are only linked and shown when there is more than one widget to page through.
        if ( container.widgetList().size() > 1) {
            holder.dots.setupWithViewPager(holder.viewPager, true);
            holder.dots.setVisibility(View.VISIBLE);
        } else {
            holder.dots.setVisibility(View.GONE);
        }
        List<Constraints> constraintsList = container.constraintsList();
        if ( constraintsList==null || constraintsList.isEmpty()) {
            return;
        }

        // Only the first "frequency" entry counts, because of the break.
        for ( Constraints constraints : constraintsList ) {
            if (constraints.key().equalsIgnoreCase("frequency")) {
                // The cast applies before the multiplication, so the fraction is dropped first:
                // "2.5" gives (int) 2.5 = 2, then 2 * 1000 = 2000 ms, not 2500.
                int interval = (int) Float.parseFloat(constraints.value()) *1000;
                holder.viewPager.setInterval(interval);
                break;
            }
        }

        for ( Constraints constraints : constraintsList ) {
            if (constraints.key().equalsIgnoreCase("auto_rotate")) {
                // Boolean.parseBoolean is true only for "true", ignoring case; any other value
                // leaves the pager stopped.
                if (Boolean.parseBoolean(constraints.value())) {
                    holder.viewPager.startAutoScroll();
                }
                break;
            }
        }
    }

    /**
     * Returns the value of the first entry whose label is "caption", ignoring case. It returns ""
     * when the list is null, empty or has no match, which makes the caller hide the header.
     */
    private String findCaption(List<Data> dataList) {
        if ( dataList==null || dataList.isEmpty() ) {
            return "";
        }
        for (Data data : dataList) {
            if (data.label().equalsIgnoreCase("caption")) {
                return data.value();
            }
        }
        return "";
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.container_view_pager) AutoScrollViewPager viewPager;
        @BindView(R.id.container_tab_layout) TabLayout dots;
        @BindView(R.id.container_header) AppCompatTextView header;
    }
}
