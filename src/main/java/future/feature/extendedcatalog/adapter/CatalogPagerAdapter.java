/*
 * Pager adapter for catalog cards, where each page inflates a card with a header, a description
 * and an image. With catalog items the image is loaded through Glide, using the placeholder
 * drawable while loading, on error and on a null URL. With no items, a single default page shows
 * fixed strings and a built-in drawable.
 */
package future.feature.extendedcatalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import future.feature.extendedcatalog.network.model.CatalogModel;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class CatalogPagerAdapter extends PagerAdapter {
    /**
     * This may be null or empty, and both cases give the single default page.
     */
    private List<CatalogModel> items;
    private final LayoutInflater inflater;
    private final RequestOptions options;

    public CatalogPagerAdapter(Context context, List<CatalogModel> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // The same placeholder drawable is passed to placeholder, error and fallback.
        options = new RequestOptions().placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .fallback(R.drawable.ic_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public void setItems(List<CatalogModel> items) {
        this.items = items;
        // Because getItemPosition returns POSITION_NONE, every existing page is dropped and
        // rebuilt. For example, going from an empty list to two items replaces the default page at
        // position 0 and adds a page at position 1.
        notifyDataSetChanged();
    }

    // A single default page is shown while there are no items.
    @Override
    public int getCount() {
        // For example, null gives 1, an empty list gives 1 and three items give 3.
        return (null == items || items.isEmpty()) ? 1 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity between the view and the key
        // object is enough.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating without attaching it to the container lets addView below attach the page
        // exactly once.
        View view = inflater.inflate(R.layout.item_catalog, container, false);
        TextView header = view.findViewById(R.id.catalog_header);
        TextView description = view.findViewById(R.id.catalog_description);
        AppCompatImageView image = view.findViewById(R.id.catalog_image);
        if (null != items && !items.isEmpty()) {
            // position is below items.size() here, because getCount equals the list size whenever
            // the list is non-empty.
            CatalogModel model = items.get(position);
            header.setText(model.catalogHeader());
            description.setText(model.catalogDescription());
            Glide.with(container.getContext())
                    .load(model.catalogImage())
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(image);
        } else {
            header.setText(container.getContext().getResources().getString(R.string.catalog_default_header));
            description.setText(container.getContext().getResources().getString(R.string.catalog_default_description));
            image.setImageResource(R.drawable.svg_catalog_default);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem always returns the page View as the key.
        container.removeView((View) object);
    }

    // Forces every page to be recreated when the data set changes.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
