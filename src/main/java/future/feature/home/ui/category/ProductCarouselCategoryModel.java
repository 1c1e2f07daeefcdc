/*
 * Renders one product list as a titled horizontal carousel of product tiles followed by a view-all
 * tile. bindItem keeps the item as Products, and buildContent wraps the carousel from
 * buildProductCarousel in a header model. Product clicks and quantity changes from the tiles go
 * through an inner ClickListener to the EpoxyListener, tagged with the list's id and category id.
 */
package future.feature.home.ui.category;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import future.feature.cart.CartRepository;
import future.feature.home.HomeActionDispatcher;
import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.home.ui.epoxy.HorizontalCarouselModel;
import future.feature.home.ui.epoxy.ProductModel;
import future.feature.home.ui.epoxy.ProductModelBuilder;
import future.feature.home.ui.epoxy.ProductMoreModelBuilder;
import future.feature.home.ui.epoxy.ShimmerModelBuilder;
import future.feature.home.ui.epoxy.TitleSubtitleModel;
import future.feature.home.ui.epoxy.WidgetsEpoxyController;
import future.feature.productdetail.ProductDetailAnalytics;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class ProductCarouselCategoryModel extends CategoryModel {
    private final WidgetsEpoxyController.EpoxyListener listener;
    private final CartRepository cartManager;
    private final HomeActionDispatcher actionDispatcher;
    private final ProductDetailAnalytics productDetailAnalytics;
    private final String title;
    private final String screenName;
    private final boolean showDeliveryType;
    private Products products;

    ProductCarouselCategoryModel(String id, BaseItem item, String title, LoadState status, WidgetsEpoxyController.EpoxyListener listener,
                                 CartRepository cartManager, HomeActionDispatcher actionDispatcher, ProductDetailAnalytics productDetailAnalytics, String screenName, boolean showDeliveryType) {

        super(id, item, status);
        this.title = title;
        this.listener = listener;
        this.cartManager = cartManager;
        this.actionDispatcher = actionDispatcher;
        this.productDetailAnalytics = productDetailAnalytics;
        this.screenName = screenName;
        this.showDeliveryType = showDeliveryType;
    }

    /**
     * Returns null for an empty product list, so no header is drawn over an empty carousel.
     * Otherwise the header gets the title, list id and category id together with the carousel.
     */
    private EpoxyModelGroup buildHeaderedCarousel(String id) {
        if (products.productList().size() > 0) {
            EpoxyModel productCarousel = buildProductCarousel(id);
            if (productCarousel != null) {
                return new TitleSubtitleModel(this.title, products.id(), products.categoryId(),
                        listener, R.layout.layout_home_product_with_header, productCarousel);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The parameter is this model's category id and prefixes every child id, so tiles in sections
     * with different ids get different Epoxy ids.
     */
    private EpoxyModel buildProductCarousel(String categoryId) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        ProductModel.ClickListener clickListener = new ProductModel.ClickListener() {
            @Override
            public void onProductClicked(String sku, int position) {
                // Each click is resolved back to the full Product by SKU; a SKU not in the list is
                // dropped without reporting.
                Product product = findProduct(sku);
                if (product != null) {
                    ProductCarouselCategoryModel.this.listener.onProductClicked(products.id(), product, position);
                }
            }

            @Override
            public void onQuantityChanged(String sku, int quantity, String storeCode) {
                ProductCarouselCategoryModel.this.listener.onCartItemChanged(products.id(), products.categoryId(), sku, quantity, storeCode);
            }
        };
        int i = 0;
        for (Product product : products.productList()) {
            // The counter is bumped before use, so positions are 1-based. For example, the second
            // product with SKU "A12" in section "offers_for_you" gets id "offers_for_you_2_A12"
            // and index 2, and only the first product gets setFirstItem(true).
            i++;

            ProductModelBuilder productModelBuilder = new ProductModelBuilder(actionDispatcher, productDetailAnalytics, products.id(), i, screenName, showDeliveryType)
                    .withIdText(categoryId + "_" + i + "_" + product.sku());

            models.add(productModelBuilder.setFirstItem(i == 1)
                    .setCartRepository(cartManager)
                    .setProduct(product)
                    .setListener(clickListener));
        }

        // The view-all tile is always appended after the products, so the carousel holds one more
        // model than the list has products.
        ProductMoreModelBuilder productMoreModelBuilder = new ProductMoreModelBuilder()
                .withStringId("more_" + categoryId)
                .setProductName(title)
                .setType(products.id())
                .setCategoryId(products.categoryId())
                .setListener(listener);

        models.add(productMoreModelBuilder);

        timber.log.Timber.d("sam l2 product carousel model %d", models.size());

        // Carousel.Padding.dp takes left, top, right, bottom and item spacing, so only a 10dp left
        // inset is applied.
        return new HorizontalCarouselModel()
                .withIdText("carousel_" + categoryId)
                .withModels(models)
                .withPadding(Carousel.Padding.dp(10, 0, 0, 0, 0));
    }

    private Product findProduct(String sku) {
        for (Product product : products.productList()) {
            // SKU matching ignores case and returns the first match.
            if (product.sku().equalsIgnoreCase(sku)) {
                return product;
            }
        }
        return null;
    }

    @Override
    public void bindItem(BaseItem item) {
        // The cast fails with ClassCastException if the item is not Products.
        products = (Products) item;
    }

    @Override
    public EpoxyModel buildContent() {
        EpoxyModelGroup model = buildHeaderedCarousel(this.getCategoryId());
        // A null header carousel passes through as null, so the caller of buildModel skips the
        // section.
        return model != null ? model.id("group_" + getCategoryId()) : null;
    }

    @Override
    public EpoxyModel buildShimmer(String id) {
        return new ShimmerModelBuilder(R.layout.layout_home_shimmer_products).withStringId(id);
    }


}
