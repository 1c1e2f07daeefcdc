package future.feature.home.ui.epoxy;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

class HorizontalCarouselView extends Carousel {
    @Override
    protected void init() {
        // Clears the default snap helper factory before the base setup runs
        setDefaultGlobalSnapHelperFactory(null);
        super.init();
    }

    /**
     * Only a Context constructor is given. HorizontalCarouselModel creates this view in code, not
     * from XML.
     */
    public HorizontalCarouselView(Context context) {
        super(context);
    }
}
