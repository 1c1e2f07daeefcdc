/*
 * Builds and binds the T6 product carousel. buildCarousel turns a product list into one card model
 * per product and, for customers, adds a trailing view-all card. It wraps the cards in a
 * HorizontalCarouselModel with zero padding. The CarouselT6Model group inflates template_t6, binds
 * its child models, then writes a fixed time string into that layout.
 */
package future.design.template.t6.epoxy;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.ModelGroupHolder;

import future.design.R;
import future.design.UserRole;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;

import java.util.ArrayList;
import java.util.List;

public class CarouselT6Model extends EpoxyModelGroup {
    
    /**
     * Text written into time_view on every bind; it is set once in the constructor and never
     * changes.
     */
    final String time;
    
    public CarouselT6Model(String time, EpoxyModel<?>... modelsArray) {
        super(R.layout.template_t6, modelsArray);
        this.time = time;
    }
    
    @Override
    public void bind(ModelGroupHolder holder) {
        super.bind(holder);
    
        // Runs after super.bind, so the children are bound first. The layout must contain a view
        // with id time_view.
        AppCompatTextView timeView = holder.getRootView().findViewById(R.id.time_view);
        timeView.setText(time);
    }
    
    public static EpoxyModel<?> buildCarousel(String baseImageURL, List<Product> randomProducts,
                                     Action viewAllAction,
                                     TemplateListener templateListener, UserRole role) {
    
        List<EpoxyModel<?>> carouselModels = new ArrayList<>();
        for (Product randomProduct : randomProducts) {
            // Ids come from Product.hashCode widened to long, so two products with equal hash
            // codes share an id.
            carouselModels.add(new ProductT6Model(randomProduct, baseImageURL, templateListener)
                    .withId(randomProduct.hashCode()));
        }
    
        // Example: three products with role CUSTOMER give four cards, with the view-all card last.
        // Any other role gives three cards. An empty list with a non-customer role gives an empty
        // carousel.
        if (role.equals(UserRole.CUSTOMER)) {
            carouselModels.add(new ViewAllModel(templateListener, viewAllAction)
                    .withId("last_action_card"));
        }
    
        return new HorizontalCarouselModel()
                .id("carousel_T6")
                .setModels(carouselModels)
                .setPadding(com.airbnb.epoxy.Carousel.Padding.dp(0, 0, 0, 0, 0));
    }
}
