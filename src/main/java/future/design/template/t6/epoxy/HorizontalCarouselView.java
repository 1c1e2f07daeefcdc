package future.design.template.t6.epoxy;

import android.content.Context;

import com.airbnb.epoxy.Carousel;

class HorizontalCarouselView extends Carousel {

  public HorizontalCarouselView(Context context) {
    super(context);
  }

  // Clears the default snap helper before the carousel initializes.
  @Override protected void init() {
    // Must come before super.init(), where the snap helper is attached. The setting is static, so
    // it also reaches other carousels.
    setDefaultGlobalSnapHelperFactory(null);
    super.init();
  }
}
