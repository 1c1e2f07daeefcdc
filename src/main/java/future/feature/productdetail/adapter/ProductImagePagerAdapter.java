/*
 * Serves a ViewPager of product images. The constructor copies the URL paths and caches an
 * inflater. instantiateItem inflates one page per position, loads the base URL plus that path
 * through Glide with a basket placeholder for both loading and error, and registers a click that
 * passes the whole list, the title and the tapped index to the listener. destroyItem removes the
 * same view that instantiateItem returned, and isViewFromObject matches it by equality.
 */
package future.feature.productdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.ApiConfig;
import future.feature.productdetail.ui.ImageClickListener;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class ProductImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final Context context;
    /**
     * Copied from the constructor argument, so later changes to the caller's list do not change
     * getCount or which image a page shows.
     */
    private final List<String> imageUrls  = new ArrayList<>();
    private final String title;
    private final ImageClickListener listener;
    private final LayoutInflater inflater;

    public ProductImagePagerAdapter(@NonNull Context context,
                                    @NonNull List<String> imageUrls,
                                    @NonNull String title,
                                    @NonNull ImageClickListener listener) {
        this.context = context;
        this.imageUrls.addAll(imageUrls);
        this.title = title;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    @SuppressLint("CheckResult")
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because the view is added to the container explicitly
        // below.
        final View view = inflater.inflate(R.layout.sliding_images_pdp, container, false);
        assert view != null;
        final AppCompatImageView imageView = view.findViewById(future.chat.network.R.id.image);
        final RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_placeholder_basket);
        options.error(R.drawable.ic_placeholder_basket);
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(ApiConfig.getInstance().getBaseUrl()+imageUrls.get(position))
                .into(imageView);
        container.addView(view, 0);

        imageView.setOnClickListener(v -> onImageClick(position, v));

        // The returned view is the key object the pager later passes to isViewFromObject and
        // destroyItem.
        return view;
    }

    private void onImageClick(int position, View v) {
        listener.onImageClicked(imageUrls, title, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no state for this adapter across recreation, which
        // is why restoreState does nothing.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }




}
