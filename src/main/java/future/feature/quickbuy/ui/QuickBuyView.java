/*
 * Defines what a quick-buy screen must offer: messages, paged product items, loading and
 * page-count state, and a cart count, plus listeners told when the user chooses to proceed.
 */
package future.feature.quickbuy.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.product.network.model.ProductInfo;

import java.util.List;

public interface QuickBuyView extends ListenerRegistry<QuickBuyView.QuickBuyListener> {
    void showMessage(String message);

    void setTotalPages(int totalPages);

    void setLoading(boolean loading);

    void clearItems();

    void addItems(int page, List<ProductInfo> productsItems);

    void updateCartCount(int count);

    interface QuickBuyListener {
        void onProceed();
    }
}
