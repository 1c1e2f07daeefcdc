/*
 * Renders a category whose data holds several product lists as one stacked group of product
 * carousels. bindItem stores the data cast to L2Products. buildContent then creates one
 * ProductCarouselCategoryModel per inner list, takes each one's model from buildModel, and wraps
 * them all in a group layout. While the data loads, buildShimmer supplies the products
 * placeholder.
 */
package future.feature.home.ui.category;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import future.feature.cart.CartRepository;
import future.feature.home.HomeActionDispatcher;
import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.network.model.epoxy.L2Products;
import future.feature.home.network.model.epoxy.Products;
import future.feature.home.ui.epoxy.ShimmerModelBuilder;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class L2ProductsCategoryModel extends CategoryModel {
    private L2Products products;
    private final CartRepository cartManager;
    private final HomeActionDispatcher actionDispatcher;
    private final boolean showDeliveryType;
    private final WidgetsEpoxyController.EpoxyListener listener;

    L2ProductsCategoryModel(String id, BaseItem item, LoadState status,
                            WidgetsEpoxyController.EpoxyListener listener,
                            CartRepository cartManager,

                            HomeActionDispatcher actionDispatcher,
                            boolean showDeliveryType) {

        super(id, item, status);
        this.listener = listener;
        this.cartManager = cartManager;
        this.actionDispatcher = actionDispatcher;
        this.showDeliveryType = showDeliveryType;
    }

    @Override
    public void bindItem(BaseItem item) {
        // Throws ClassCastException if the item is not L2Products; buildModel calls this only in
        // the SUCCESS state.
        products = (L2Products) item;
    }

    @Override
    public EpoxyModel buildContent() {
        List<EpoxyModel<?>> models = new ArrayList<>();
        // An empty list yields null rather than an empty group, so the section is skipped.
        if (!products.products().isEmpty()) {
            for (Products carousels : products.products()) {
                // A null or empty inner category id becomes an empty suffix, so a list with id
                // "p1" and no category id gets the model id "p1_".
                String categoryId = (TextUtils.isEmpty(carousels.categoryId()) ? "" : carousels.categoryId());
                // Each inner carousel is created already in SUCCESS with its list as the item, so
                // buildModel goes straight to content.
                ProductCarouselCategoryModel carouselCategoryModel = new ProductCarouselCategoryModel(carousels.id() + "_" + categoryId,
                        carousels, carousels.title(), LoadState.SUCCESS, listener, cartManager, actionDispatcher, null, "", showDeliveryType);
                EpoxyModel carouselModel = carouselCategoryModel.buildModel();
                models.add(carouselModel);
            }
            // The group id comes from the outer data id, so it stays the same when the same data
            // is rebuilt.
            return new EpoxyModelGroup(R.layout.home_group_product_layout, models)
                    .id("group_holder_" + products.id());
        } else {
            return null;
        }
    }

    @Override
    public EpoxyModel buildShimmer(String id) {
        return new ShimmerModelBuilder(R.layout.layout_home_shimmer_products).withStringId(id);
    }


}
