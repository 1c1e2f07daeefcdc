/*
 * PagerAdapter behind the carousel, with one page per widget of the container. Each page is
 * inflated from a layout and tagged with its widget and its 1-based position. A tap on a page
 * reports the container, widget and index to the listener, and the page gets the widget's first
 * "image" entry loaded through GlideApp with center-crop and a placeholder. The widget list is
 * taken from the container at construction. instantiateItem adds a page to the pager and returns
 * the page view itself as its key, which destroyItem removes and isViewFromObject compares
 * against.
 */
package future.feature.home.ui.homeepoxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.RequestOptions;

import future.commons.glide.GlideApp;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Data;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.ui.callback.WidgetSelectionListener;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class WidgetPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Widgets> widgets;
    private final Container container;
    private final LayoutInflater inflater;
    private final RequestOptions placeholderOptions;
    private final WidgetSelectionListener listener;

    /**
     * Overwritten by every instantiateItem call and read by loadWidgetImage straight after, so the
     * image always goes into the page just inflated.
     */
    private ImageView imageView;

    public WidgetPagerAdapter(Context context, Container container, WidgetSelectionListener listener) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.widgets = container.widgetList();

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        placeholderOptions  = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder_basket)
                .error(R.drawable.ic_placeholder_basket);
    }

    @Override
    public int getCount() {
        return widgets.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.home_carousel_widget, container, false);
        ConstraintLayout root = itemView.findViewById(R.id.root);
        Widgets widget = widgets.get(position);
        root.setTag(R.id.slider_item, widget);
        // The position tag is 1-based text: page 0 is tagged "1".
        root.setTag(R.id.slider_position, formatPosition(position));
        root.setOnClickListener(v -> onWidgetClick(widget, position, v));
        imageView = itemView.findViewById(R.id.imageView);
        if ( position < widgets.size()) {
            loadWidgetImage(widgets.get(position));
        }
        container.addView(itemView);
        return itemView;
    }

    private void onWidgetClick(Widgets widget, int position, View v) {
        // Uses the container field, not the ViewGroup parameter of instantiateItem that shares its
        // name.
        listener.onWidgetSelected(this.container, widget, position);
    }

    private String formatPosition(int position) {
        return String.valueOf(position+1);
    }

    private void loadWidgetImage(Widgets widget) {
        if ( widget.dataList() != null ) {
            for ( Data data : widget.dataList()) {
                // Only the first "image" entry is loaded, because of the break. A widget with a
                // null data list keeps its placeholder.
                if (data.type().equalsIgnoreCase("image")) {
                     GlideApp.with(context)
                            .load(data.value())
                            .thumbnail(0.1f)
                            .apply(placeholderOptions)
                            .into(imageView);
                     break;
                }
            }
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so this cast needs the inflated
        // layout's top view to be a ConstraintLayout.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page matches its key only when the key is that same view, since instantiateItem
        // returns the page view.
        return view.equals(o);
    }
}
