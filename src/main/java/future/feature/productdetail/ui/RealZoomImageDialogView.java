/*
 * Shows a product's images full screen in a swipeable pager. It starts at the tapped image, uses
 * the product name as the header, and shows one dot per image that marks the current page. The
 * constructor does all the work: it inflates the layout, fills the pager, jumps to the start
 * index, wires the close button to the given ZoomCloseListener and builds the dots.
 */
package future.feature.productdetail.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.productdetail.adapter.ZoomImagePagerAdapter;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RealZoomImageDialogView extends ListenerBase {

    /**
     * Index of the image shown first; it must lie within the image list, because the dot at this
     * index is highlighted directly.
     */
    private final int initialPosition;
    private int dotCount;
    private ImageView[] sliderDots;

    @BindView(R.id.imageViewCloseFullScreen)
    AppCompatImageView closeZoomPageButton;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.slider_dots)
    LinearLayoutCompat sliderDotsPanel;

    @BindView(R.id.tv_toolbar_header)
    AppCompatTextView tvToolbarHeader;

    public RealZoomImageDialogView(LayoutInflater layoutInflater, List<String> images,
                                   String productName, int initialPosition, ViewGroup parent, ZoomCloseListener closeListener) {

        setRootView(layoutInflater.inflate(R.layout.zoom_pager, parent, false));
        tvToolbarHeader.setText(productName);
        // The list must be an ArrayList at run time, or this cast throws.
        viewPager.setAdapter(new ZoomImagePagerAdapter(getContext(), (ArrayList<String>)images));
        this.initialPosition = initialPosition;
        // Set before any page listener exists, so setupSlider highlights the starting dot by hand
        // instead of relying on onPageSelected.
        viewPager.setCurrentItem(initialPosition);
        closeZoomPageButton.setOnClickListener(view -> onCloseClicked(closeListener, view));
        setupSlider();
    }

    private static void onCloseClicked(ZoomCloseListener closeListener, View view) {
        closeListener.onCloseRequested();
    }

    private void setupSlider() {
        dotCount = viewPager.getAdapter().getCount();
        sliderDots = new ImageView[dotCount];
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < dotCount; i++) {
            sliderDots[i] = createDotView();
            sliderDots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.non_active_dot));
            params.setMargins(8, 0, 8, 0);
            sliderDotsPanel.addView(sliderDots[i], params);
        }
        // With an empty image list this indexing throws.
        sliderDots[initialPosition].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
        // Added once, because setupSlider runs only from the constructor.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotCount; i++) {
                    sliderDots[i].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.non_active_dot));
                }
                sliderDots[position].setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.active_dot));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // not implemented required
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // not implemented required
            }
        });
    }

    private ImageView createDotView() {
        return new ImageView(getContext());
    }
}
