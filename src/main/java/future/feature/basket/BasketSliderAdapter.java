/*
 * Pager adapter that shows one slide per container entry and loads each entry's image with Glide
 * from baseUrl plus its image path. setItems replaces the list and tells the pager to rebuild.
 * instantiateItem inflates a slide, tags it with its entry and 1-based position, and routes
 * debounced taps to onDebounceClick, which logs an analytics event and calls the listener's
 * onProceed.
 */
package future.feature.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.DebounceClickListener;
import future.app.resources.R;
import future.feature.cart.network.schema.NonMemberViewSchema;

import java.util.ArrayList;
import java.util.List;

public class BasketSliderAdapter extends PagerAdapter implements DebounceClickListener {

    private final LayoutInflater inflater;
    private final Context context;
    private final String baseUrl;
    private final List<NonMemberViewSchema.NonMemberData.ContainerData> items;
    BasketEpoxyController.BasketActionListener listener;
    /**
     * Holds the image view of the slide most recently inflated; loadImage writes into it, so it
     * must run right after instantiateItem sets it.
     */
    private ImageView imageView;
    private final AnalyticsTracker analyticsHelper;

    BasketSliderAdapter(
            Context context,
            BasketEpoxyController.BasketActionListener listener,
            String baseUrl,
            AnalyticsTracker analyticsHelper) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.listener = listener;
        this.baseUrl = baseUrl;
        this.analyticsHelper = analyticsHelper;
        this.items = new ArrayList<>();
    }

    /**
     * Copies the entries into the adapter's own list rather than keeping the caller's list.
     */
    void setItems(List<NonMemberViewSchema.NonMemberData.ContainerData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.layout_basket_slider_item, container, false);
        LinearLayout layoutSlide = view.findViewById(R.id.root);
        layoutSlide.setTag(R.id.slider_item, items.get(position));
        // Stored 1-based: position 0 is tagged "1".
        layoutSlide.setTag(R.id.slider_position, formatPosition(position));
        layoutSlide.setOnClickListener(this);
        imageView = view.findViewById(R.id.imageView);
        if (position < items.size()) {
            loadImage(items.get(position).getImageUrl());
        }
        container.addView(view);
        return view;
    }

    private String formatPosition(int position) {
        return String.valueOf(position + 1);
    }

    private void loadImage(final String url) {
        RequestOptions imageOptions =
                new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder_basket)
                        .error(R.drawable.ic_placeholder_basket);
        // The request first shows a tenth-size thumbnail; the placeholder covers both loading and
        // a failed load.
        Glide.with(context).load(baseUrl + url).thumbnail(0.1f).apply(imageOptions).into(imageView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the inflated slide returned by instantiateItem, removed as a whole.
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void onDebounceClick(View view) {
        // Only taps on the slide root count; each one logs the same analytics event before
        // proceeding.
        if (view.getId() == R.id.root) {
            analyticsHelper.trackPageSelection("membership_added", "cart");
            listener.onProceed();
        }
    }
}
