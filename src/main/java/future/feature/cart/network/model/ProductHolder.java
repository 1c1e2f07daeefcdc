/*
 * Builds the basket's product carousel widget for Epoxy. getWidgetModel asks getProductWithHeader
 * for a model with id "_didYouForget". When products exist, getCarouselModel wraps one
 * ProductModel_ per product in a HorizontalCarouselModel inside a background group, and
 * BasketHeaderModel adds the title. Product clicks and count changes go to the shared
 * BasketActionListener.
 */
package future.feature.cart.network.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;

import future.app.res.R;
import future.feature.basket.AnalyticsTracker;
import future.feature.basket.BasketEpoxyController;
import future.feature.basket.BasketHeaderModel;
import future.feature.cart.CartRepository;
import future.design.template.t6.epoxy.HorizontalCarouselModel;

import java.util.ArrayList;
import java.util.List;

public class ProductHolder {

  static final String DID_YOU_FORGET = "didYouForget";
  private final String title;
  private final boolean isEnabled;
  private final BasketEpoxyController.BasketActionListener epoxyListener;
  private final CartRepository repository;
  private final Products products;
  private final boolean isExtendedEnable;
  private final String baseUrl;
  private final AnalyticsTracker basketAnalyticsHelper;
  /**
   * With the id "_didYouForget", these give the carousel id "carousel__didYouForget" and, for a
   * first product with sku ABC, the id "_didYouForget_1_ABC".
   */
  static final String UNDERSCORE = "_";
  static final String CAROUSEL = "carousel_";

  public ProductHolder(String title, boolean isEnabled,
      BasketEpoxyController.BasketActionListener epoxyListener,
      CartRepository repository, boolean isExtendedEnable, Products products, String baseUrl,
      AnalyticsTracker basketAnalyticsHelper) {
    this.title = title;
    this.isEnabled = isEnabled;
    this.epoxyListener = epoxyListener;
    this.repository = repository;
    this.products = products;
    this.isExtendedEnable = isExtendedEnable;
    this.baseUrl = baseUrl;
    this.basketAnalyticsHelper = basketAnalyticsHelper;
  }

  /**
   * Scans linearly, comparing sku case-insensitively. Returns the first match, or null when none
   * matches, including on an empty list.
   */
  private Product getProduct(String sku) {
    List<Product> productList = products.productList();
    for (Product product : productList) {
      if (product.sku().equalsIgnoreCase(sku)) {
        return product;
      }
    }
    return null;
  }

  private EpoxyModelGroup getProductWithHeader(String modelId) {
    // Returns null for an empty product list, so callers of getWidgetModel must handle a missing
    // widget.
    if (products.productList().size() > 0) {
      EpoxyModel<?> carouselModel = getCarouselModel(modelId);
      if (carouselModel != null) {
        return new BasketHeaderModel(title, epoxyListener, isEnabled,
            R.layout.layout_recent_product_with_header, carouselModel);
      }
    }
    return null;
  }

  private EpoxyModel<?> getCarouselModel(String id) {
    List<EpoxyModel<?>> didYouForgetModels = new ArrayList<>();
    ProductModel.ProductClickListener itemClickListener =
        new ProductModel.ProductClickListener() {
          // Calls onLoyalMemberChanged(true) just when the clicked sku exists in this holder's
          // products; position is ignored.
          @Override public void onProductClicked(String sku, int position) {
            if (getProduct(sku) != null) {
              epoxyListener.onLoyalMemberChanged(true);
            }
          }

          @Override public void onProductCountChanged(String sku, int value, String size) {
            epoxyListener.onStoreTimeSelected(sku, value, size);
          }
        };

    // The counter starts at 0 and is incremented before use, so positions are 1-based: the first
    // product gets 1 and isFirstItem true.
    int productCount = 0;
    for (Product product : products.productList()) {
      productCount++;
      // Including the position keeps the ids distinct even when two products share a sku.
      didYouForgetModels.add(new ProductModel_(isExtendedEnable, basketAnalyticsHelper, productCount)
          .id(id + UNDERSCORE + productCount + UNDERSCORE + product.sku())
          .isFirstItem(productCount == 1)
          .isEnabled(isEnabled)
          .baseUrl(baseUrl)
          .cartRepository(repository)
          .product(product)
          .listener(itemClickListener));
    }

    HorizontalCarouselModel carouselModel = new HorizontalCarouselModel().id(
        CAROUSEL + id).setModels(didYouForgetModels);
    return new EpoxyModelGroup(R.layout.layout_did_you_forget_background,
        carouselModel);
  }

  public EpoxyModel<?> getWidgetModel() {

    return
        getProductWithHeader(UNDERSCORE + DID_YOU_FORGET);
  }
}
