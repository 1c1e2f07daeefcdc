/*
 * Turns a product list into one horizontal carousel model whose items are product cards sharing a
 * base URL and a listener.
 */
package future.chat.plugin.search.searchresult.ui.epoxy;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import future.chat.plugin.R;
import future.design.template.TemplateListener;
import future.design.template.t6.epoxy.HorizontalCarouselModel;
import future.design.template.t6.epoxy.ProductT6Model;
import future.design.template.t6.product.Product;

import java.util.ArrayList;
import java.util.List;

public class SearchCarousel extends EpoxyModelGroup {
    public SearchCarousel(EpoxyModel<?>... models) {
        super(R.layout.carousel_epoxy_model, models);
    }

    /**
     * Each card's id is its product's hashCode widened to long, so equal products get equal ids;
     * the carousel always has id 'carousel_' and zero padding. An empty list yields an empty
     * carousel.
     */
    public static EpoxyModel buildCarousel(String baseUrl, List<Product> products,
                                   TemplateListener listener) {

        List<EpoxyModel<?>> models = new ArrayList<>();

        for (Product product : products) {
            models.add(new ProductT6Model(product, baseUrl, listener)
                    .withId((long) product.hashCode()));
        }

        return new HorizontalCarouselModel().id("carousel_")
                .setModels(models).setPadding(Carousel.Padding.dp(0, 0, 0, 0, 0));
    }
}
