/*
 * Defines the contract between the product detail screen and whoever drives it. The view renders
 * product info, the delivery and pickup slots, a chosen variant's images, the cart badge and the
 * similar-item widgets. It reports user actions back to every ProductDetailListener registered
 * through the ListenerRegistry it extends.
 */
package future.feature.productdetail.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.home.network.model.HomeModel;
import future.feature.home.network.model.epoxy.Product;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;

import java.util.List;
import java.util.Map;

public interface ProductDetailView extends ListenerRegistry<ProductDetailView.ProductDetailListener> {

    /**
     * Callbacks the view sends out; the last four relay taps from the similar-items widget list
     * and from its product rows.
     */
    interface ProductDetailListener {
        void onImageClicked(List<String> imageUrls, String productName, int position);

        void onSearchRequested();

        void onCartRequested();

        void onSimilarProductSelected(String title, Product product, int position);
        void onItemAction(String id, String title, String sku, int quantity, String storeCode);
        void onCartAction(String id, String title, String source);
        void onShowMoreClicked(String id, String title, String source);

    }

    void showProduct(ProductInfo productInfo);

    void showPickupSlot(final String defaultPickUpSlot);

    void showHomeDeliverySlot(final String defaultHomeDeliverySlot);

    void showSimpleItem(SimplesItem simplesItem);

    void updateCartBadge(int count, SourceType sourceType);

    void showSimilarItems(Map<String, HomeModel> widgets);

   ProductDetailsParams getProductDetailsParams();
}
