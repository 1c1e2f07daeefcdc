/*
 * Builds analytics event parameters for the product detail page and sends them to two trackers.
 * Every product-view bundle starts from the preferred store's name and code plus a fixed channel
 * value. Product fields and the caller's page selection and position are then added. Cart events
 * are forwarded to the other tracker with a page label built from the page selection.
 */
package future.feature.productdetail;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.feature.basket.AnalyticsTracker;
import future.feature.cart.network.model.CartItem;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.userrespository.UserRepository;

public class ProductDetailAnalytics {

  private final EventTrackerImpl eventTracker;
  private final AnalyticsTracker analyticsTracker;
  private final UserRepository userRepository;

  public ProductDetailAnalytics(
      EventTrackerImpl eventTracker,
      AnalyticsTracker analyticsTracker,
      UserRepository userRepository) {
    this.eventTracker = eventTracker;
    this.analyticsTracker = analyticsTracker;
    this.userRepository = userRepository;
  }

  public void trackProductView(ProductInfo product, String pageSelection, int position) {
    Bundle bundle = productBundle(product);
    bundle.putString("page_selection", pageSelection);
    bundle.putInt("position", position);
    eventTracker.logEventWithParams("product_detail", bundle);
  }

  /**
   * For a null product, only the store and channel entries are sent. The prices of all simples are
   * joined with "|": two simples priced 10 and 12 build "10|12|", and the substring drops the last
   * character to give "10|12". The non-empty check guarantees there is a separator to drop. The
   * offer text comes from the first simple only.
   */
  private Bundle productBundle(ProductInfo product) {
    Bundle bundle = baseBundle();
    if (product == null) {
      return bundle;
    }
    bundle.putString("sku", product.getSku());
    bundle.putString("Product Name", product.getName());
    bundle.putInt(
        "simples_count",
        com.google.android.gms.common.util.CollectionUtils.isEmpty(product.getSimples()) ? 0 : product.getSimples().size());
    if (product.getSimples() != null && !product.getSimples().isEmpty()) {
      StringBuilder priceBuilder = new StringBuilder();
      StringBuilder nearestPriceBuilder = new StringBuilder();
      for (SimplesItem item : product.getSimples()) {
        priceBuilder.append(String.format("%s|", item.getPrice()));
        nearestPriceBuilder.append(String.format("%s|", item.getNearestPrice()));
      }
      bundle.putString("Price", priceBuilder.substring(0, priceBuilder.length() - 1));
      bundle.putString("Member Price", nearestPriceBuilder.substring(0, nearestPriceBuilder.length() - 1));
      if (product.getSimples().get(0).getPromotions() != null)
        bundle.putString("Offers Text", product.getSimples().get(0).getPromotions().toString());
    }
    return bundle;
  }

  /**
   * The page label is "Product Detail Page - " followed by pageSelection, for example "Product
   * Detail Page - Search". A single space is passed as the last argument.
   */
  public void trackCartItem(String eventName, CartItem cartItem, String position, String pageSelection) {
    analyticsTracker.trackCartItemEvent(eventName, cartItem, "Product Detail Page - " + pageSelection, position, " ");
  }

  /**
   * A preferred store must be set, because its name and code are read without a null check.
   */
  private Bundle baseBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("store_name", userRepository.getPreferredStore().getStoreName());
    bundle.putString("store_code", userRepository.getPreferredStore().getStoreCode());
    bundle.putString("channel", "Android App");
    return bundle;
  }
}
