/*
 * Variant screen contract: showProduct renders a product against a base url, and listeners hear
 * about chosen offers, cart additions and variant events.
 */
package future.chat.plugin.variant;

import future.commons.factory.ListenerRegistry;
import future.design.template.t6.product.Product;

import java.util.List;

public interface ProductVariantView extends ListenerRegistry<ProductVariantView.Listener> {

    void showProduct(Product product, String baseUrl);

  interface Listener {
    void onOffersSelected(List<String> isPromotionApplicable);
    void onAddToCart(String sku, int quantity, String storeCode);
    void onVariantSelected();
  }
}
