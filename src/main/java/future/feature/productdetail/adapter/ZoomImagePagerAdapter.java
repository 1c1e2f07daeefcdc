/*
 * Backs a full-screen pager of zoomable product images. Each page inflates the zoom_image layout,
 * loads the base URL plus the stored path into its PhotoView through Glide, and adds the page to
 * the container. A basket placeholder is used both while loading and on error. The container is
 * cast to HackyViewPager when pages are added and removed, and the page objects are cast to
 * RelativeLayout, so this adapter works only with that pager and with a layout whose root is a
 * RelativeLayout.
 */
package future.feature.productdetail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

import future.commons.ApiConfig;
import future.feature.productdetail.customui.HackyViewPager;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class ZoomImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private final Context context;
    /**
     * Copy of the constructor list, so the page count is fixed when the adapter is built.
     */
    private final List<String> imageUrls  = new ArrayList<>();
    public ZoomImagePagerAdapter(@NonNull Context context,
                                 @NonNull List<String> imageUrls) {
        this.context = context;
        this.imageUrls.addAll(imageUrls);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compares by identity; the cast throws ClassCastException if the key object is not a
        // RelativeLayout.
        return view == (RelativeLayout) object;
    }

    @Override
    @SuppressLint("CheckResult")
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched from the system service again for every page rather than cached.
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View viewLayout = inflater.inflate(R.layout.zoom_image, container,
                false);

        final PhotoView imgDisplay = viewLayout.findViewById(R.id.expanded_image);

        imgDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        final RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_placeholder_basket);
        options.error(R.drawable.ic_placeholder_basket);
        Glide.with(context)
                .applyDefaultRequestOptions(options)
                .load(ApiConfig.getInstance().getBaseUrl()+imageUrls.get(position))
                .into(imgDisplay);
        ((HackyViewPager) container).addView(viewLayout);

        // The returned layout is the key that the pager later passes to isViewFromObject and
        // destroyItem.
        return viewLayout;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((HackyViewPager) container).removeView((RelativeLayout) object);
    }




}
