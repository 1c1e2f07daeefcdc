package future.feature.basket.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductInfo;

import java.util.List;

/**
 * View that lists the products of a basket page.
 */
public interface ProductListView extends ListenerRegistry<Object> {
    /**
     * Should hide loading Screen
     */
    void hideLoading();

    /**
     * Receives the products of one page together with that page's PlpInfo.
     */
    void showProducts(List<ProductInfo> list, PlpInfo plpInfo, int page, boolean infiniteScroll);

    void onRetry();

    void setRefreshing(boolean isRefreshing);


    void showLoading();
}
