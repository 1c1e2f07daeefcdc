/*
 * Drives the product detail screen. It starts the product, delivery-slot and recommendation loads,
 * then turns their callbacks into view updates and navigation. A lifecycle observer ties it to the
 * screen. On each start it registers itself with the view, both repositories and the
 * recommendations presenter, watches the cart count and reloads; on stop it undoes all of this and
 * detaches the observer. The two recommendation sections live in a map whose models are updated in
 * place and redrawn together. selectedSku, set from the first simple during a reload, is reused
 * later for listing navigation.
 */
package future.feature.productdetail;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.feature.cart.CartRepository;
import future.feature.cart.remote.CartRemoteClient;
import future.feature.checkout.DeliverySlotSelector;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.home.network.model.HomeModel;
import future.feature.home.network.model.epoxy.BaseItem;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.home.ui.category.CategoryModel;
import future.feature.plp.ApiRequestTypeParser;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.ui.ProductDetailView;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.search.SearchAnalytics;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProductDetailController
    implements DeliverySlotsRepository.DeliverySlotsListener,
        ProductDetailRepository.ProductDetailListener,
        RecommendedProductsPresenter.RecommendedProductsListener,
        ProductDetailView.ProductDetailListener,
        RetryDialogListener {

  private final Context context;
  private final AppNavigator navigator;
  private final ProductDetailView productDetailView;
  private final SourceType sourceType;
  private final ProductInfo productInfo;
  private final DeliverySlotSelector slotSelector;
  private final UserRepository userRepository;
  private final CartRepository cartRepository;

  private final ProductDetailRepository productDetailRepository;
  private final DeliverySlotsRepository deliverySlotsRepository;
  private final RecommendedProductsPresenter recommendedProductsPresenter;

  private String selectedSku;
  private final SearchAnalytics searchAnalytics;
  private final LifeCycleObserver lifeCycleObserver;
  /**
   * Holds one model per recommendation section, under the fixed keys "similar_product" and
   * "members_also_buy". Updates for any other key are ignored.
   */
  private final Map<String, HomeModel> modelsByKey;

  public ProductDetailController(
      Context context,
      AppNavigator appNavigator,
      ProductDetailView productDetailView,
      SourceType sourceType,
      ProductInfo productInfo,
      UserRepository userRepository,
      CartRepository cartRepository,
      ProductDetailRepository productDetailRepository,
      DeliverySlotsRepository deliverySlotsRepository,
      RecommendedProductsPresenter recommendedProductsPresenter,
      SearchAnalytics searchAnalytics) {
    this.context = context;
    this.navigator = appNavigator;
    this.productDetailView = productDetailView;
    this.sourceType = sourceType;
    this.productInfo = productInfo;
    this.slotSelector = new DeliverySlotSelector();

    this.userRepository = userRepository;
    this.cartRepository = cartRepository;
    this.productDetailRepository = productDetailRepository;
    this.deliverySlotsRepository = deliverySlotsRepository;
    this.recommendedProductsPresenter = recommendedProductsPresenter;
    this.searchAnalytics = searchAnalytics;
    this.lifeCycleObserver = new LifeCycleObserver();

    this.modelsByKey = new ConcurrentHashMap<>();
    this.modelsByKey.put("similar_product", new HomeModel("similar_product"));
    this.modelsByKey.put("members_also_buy", new HomeModel("members_also_buy"));
  }

  /**
   * Called from the fragment's onStart. Because onStop removes the observer, each start adds it
   * again, which gives one subscribe for each visible period.
   */
  void observeLifecycle(androidx.lifecycle.Lifecycle lifecycle) {
    lifecycle.addObserver(lifeCycleObserver);
  }

  /**
   * The explicit zero badge covers a cart count that is still unset, because LiveData does not
   * call an observer for a value that was never set. refreshProduct runs last, so every listener
   * is registered before any response can arrive.
   */
  private void subscribe(LifecycleOwner lifecycleOwner) {

    productDetailView.registerListener(this);

    productDetailRepository.registerListener(this);
    deliverySlotsRepository.registerListener(this);
    recommendedProductsPresenter.registerListener(this);

    if (cartRepository.getCartCount().getValue() == null
        || cartRepository.getCartCount().getValue() == 0) {
      productDetailView.updateCartBadge(0, sourceType);
    }
    cartRepository.getCartCount().observe(lifecycleOwner, this::onCartCountChanged);

    refreshProduct();
  }

  private void onCartCountChanged(Integer integer) {
    productDetailView.updateCartBadge(integer, sourceType);
  }

  /**
   * Mirrors subscribe step for step. After this runs, responses from requests still in flight are
   * no longer delivered to this controller.
   */
  private void unsubscribe(LifecycleOwner lifecycleOwner) {

    productDetailView.unregisterListener(this);

    productDetailRepository.unregisterListener(this);
    deliverySlotsRepository.unregisterListener(this);
    recommendedProductsPresenter.unregisterListener(this);

    cartRepository.getCartCount().removeObservers(lifecycleOwner);
  }

  /**
   * Works only with a network connection; otherwise it shows the retry dialog, whose retry calls
   * this method again. A non-empty preferred-store code overrides the first simple's store. For
   * example, with simple store "A" and preferred store "B", the detail is fetched for "A", the
   * slots for "B" and the recommendations for "A". With no simples, recommendations get a null
   * store code and selectedSku keeps its previous value.
   */
  void refreshProduct() {
    if (AppUtils.isNetworkAvailable(context)) {
      String sku = productInfo.getSku();
      SimplesItem simple = null;
      if (productInfo.getSimples() != null && !productInfo.getSimples().isEmpty()) {
        simple = productInfo.getSimples().get(0);
        selectedSku = simple.getSku();
      }
      String storeCode = simple != null ? simple.getStoreCode() : null;

      String store = storeCode;
      if (userRepository.getPreferredStore() != null && !TextUtils.isEmpty(userRepository.getPreferredStore().getStoreCode())) {
        store = userRepository.getPreferredStore().getStoreCode();
      }
      // Without a simple, the detail is fetched from the slots' store.
      productDetailRepository.fetchProductDetail(sku, simple != null ? storeCode : store);

      // A case-insensitive match on "express" selects the in-store endpoint. Any other shipment
      // type, or no simple at all, uses the other endpoint.
      if(simple != null && "express".equalsIgnoreCase(simple.getShipmentType())) {
        deliverySlotsRepository.fetchInStoreSlots(store);
      } else {
        deliverySlotsRepository.fetchSuperStoreSlots(store);
      }
      recommendedProductsPresenter.loadRecommendations(selectedSku, storeCode);
    } else {
      showRetryDialog();
    }
  }

  @Override
  public void onRetry() {
    refreshProduct();
  }

  /**
   * Passes the current network state to the dialog, and passes this controller as the retry
   * listener.
   */
  private void showRetryDialog() {
    navigator.openRetryDialog(
        AppUtils.isNetworkAvailable(context), "Product Detail Page", this);
  }

  @Override
  public void onProductLoaded(ProductInfo product) {
    productDetailView.showProduct(product);
  }

  @Override
  public void onProductFailed() {
    showRetryDialog();
  }

  @Override
  public void onDeliverySlotsLoaded(List<DeliverySlotsModel> deliverySlotsModels) {
    // Hands the slots to the selector, then shows its in-store text as the pickup line and its
    // summary as the home-delivery line. The value 1 is passed through unchanged.
    slotSelector.setSlots(deliverySlotsModels, 1);
    String inStoreSlotText = slotSelector.getInStoreSlotText(context);
    String inStoreAddress = slotSelector.getSlotSummary(context);
    productDetailView.showPickupSlot(inStoreSlotText);
    productDetailView.showHomeDeliverySlot(inStoreAddress);
  }

  @Override
  public void onDeliverySlotsFailed(HttpError httpError) {}

  @Override
  public void onSimilarProductsLoaded(Products products) {
    updateModelData("similar_product", products);
  }

  @Override
  public void onSimilarProductsFailed() {}

  @Override
  public void onInterestedProductsLoaded(Products products) {
    updateModelData("members_also_buy", products);
  }

  @Override
  public void onInterestedProductsFailed() {}

  @Override
  public void onImageClicked(List<String> imageUrls, String productName, int position) {
    navigator.openProductDetailList(imageUrls, productName, position);
  }

  @Override
  public void onSearchRequested() {
    navigator.openSearch();
    searchAnalytics.trackPageSelection("Product Detail Page");
  }

  @Override
  public void onCartRequested() {
    navigator.openBasket(false, false);
  }

  /**
   * Updates the cart through the repository. Only a failed update touches the section model: the
   * quantity shown for the item named by itemName in section key drops by one.
   */
  @Override
  public void onItemAction(
      String key, String name, String sku, int quantity, String storeCode) {
    cartRepository.updateItemQuantity(
        sku,
        quantity,
        storeCode,
        new CartRemoteClient.RequestListener() {
          @Override
          public void onSuccess(String itemName, int qtyInCart) {}

          @Override
          public void onError(
              String itemName, int remoteErrorCode, MessageHttpError httpError, Throwable error) {
            updateModelSku(key, itemName);
          }
        });
  }

  @Override
  public void onCartAction(String key, String categoryId, String title) {
    // Opens the full listing only when categoryId is null; otherwise this action does nothing.
    if (categoryId == null)
      navigator.openProductListingBySku(
          ApiRequestTypeParser.parse(key), selectedSku, "Product Detail Page");
  }

  /**
   * Follows the same rule as onCartAction: only a null categoryId navigates. The listing uses the
   * request type parsed from categoryName together with selectedSku, not the sku argument.
   */
  @Override
  public void onShowMoreClicked(String categoryName, String categoryId, String sku) {
    if (categoryId == null)
      navigator.openProductListingBySku(
          ApiRequestTypeParser.parse(categoryName), selectedSku, "Product Detail Page");
  }

  /**
   * Builds a lighter ProductInfo from the card, with no images and no colour group. It then opens
   * a new detail screen with the default source type and this view's current event params.
   */
  @Override
  public void onSimilarProductSelected(String key, Product product, int position) {
    ProductInfo info = toProductInfo(product);
    navigator.openProductDetail(info, SourceType.DEFAULT, productDetailView.getProductDetailsParams());
  }

  private ProductInfo toProductInfo(Product product) {
    return ProductInfo.builder()
        .groupedColorProducts(null)
        .images(null)
        .brand(product.brand())
        .description(product.description())
        .categories(product.categories())
        .simples(product.simples())
        .attributes(product.attributes())
        .mobileImages(product.mobileImages())
        .name(product.name())
        .sku(product.sku())
        .imageOrientation(product.imageOrientation())
        .build();
  }

  /**
   * Runs only after a failed cart update. An unknown key changes nothing.
   */
  private void updateModelSku(String key, String sku) {
    HomeModel model = modelsByKey.get(key);
    if (model == null) return;
    decrementProductInCart(model, key, sku);
  }

  /**
   * Finds the product by sku and swaps in a rebuilt copy at the same index, so list order is kept;
   * the list from productList() is changed in place. It then wraps the list in a new Products with
   * the same id, title and category, and redraws all sections. A section with no data, or without
   * the sku, is left unchanged.
   */
  private void decrementProductInCart(HomeModel model, String key, String sku) {
    Products products = (Products) model.getModelData();
    if (products == null) return;
    List<Product> productList = products.productList();
    int index = indexOfSku(productList, sku);
    if (index >= 0) {
      Product product = withOneLessInCart(productList, index);
      productList.remove(index);
      productList.add(index, product);
      model.setData(
              Products.create(
                      products.id(),
                      products.title(),
                      productList,
                      products.categoryId(),
                      0));
      modelsByKey.put(key, model);
      productDetailView.showSimilarItems(modelsByKey);
    }
  }

  /**
   * rebuilds the product with one unit less in the cart to trigger a view change
   *
   * @param productList contains the product to rebuild
   * @param index index of product
   * @return returns the rebuilt product
   */
  private Product withOneLessInCart(List<Product> productList, int index) {
    // Copies every field except the cart quantity, which drops by one, for example from 3 to 2.
    // isSkuInCart is copied unchanged. simplesItem must be non-null because the offer text is read
    // from its promotions.
    Product item = productList.get(index);
    return Product.builder()
        .sku(item.sku())
        .name(item.name())
        .brand(item.brand())
        .originalPrice(item.originalPrice())
        .nearestPrice(item.nearestPrice())
        .packSize(item.packSize())
        .availableQuantity(item.availableQuantity())
        .packArrowVisibility(item.packArrowVisibility())
        .imageUrl(item.imageUrl())
        .simplesItem(item.simplesItem())
        .offerText(item.simplesItem().getPromotions())
        .isSkuInCart(item.isSkuInCart())
        .skyQuantityInCart(item.skyQuantityInCart() - 1)
        .categories(item.categories())
        .imageOrientation(item.imageOrientation())
        .description(item.description())
        .simpleSku(item.simpleSku())
        .frequency(item.frequency())
        .simples(item.simples())
        .attributes(item.attributes())
        .lastPurchasedOn(item.lastPurchasedOn())
        .mobileImages(item.mobileImages())
        .build();
  }

  /**
   * Scans the whole list case-insensitively and returns the last match, or -1 when there is none.
   * For example, skus [a, B, b] searched for "b" give 2.
   */
  private int indexOfSku(List<Product> productList, String sku) {
    int index = -1;
    for (int i = 0; i < productList.size(); i++) {
      if (productList.get(i).sku().equalsIgnoreCase(sku)) index = i;
    }
    return index;
  }

  /**
   * Marks the section as loaded, stores its new data and redraws both sections together. A section
   * that has not loaded yet is passed in its initial state.
   */
  private void updateModelData(String key, BaseItem item) {
    HomeModel model = modelsByKey.get(key);
    if (model == null) return;
    model.updateStatus(CategoryModel.LoadState.SUCCESS);
    model.setData(item);
    modelsByKey.put(key, model);
    productDetailView.showSimilarItems(modelsByKey);
  }

  class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
      subscribe(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      // Because the observer removes itself here, the fragment's next onStart must add it again to
      // trigger a new subscribe.
      unsubscribe(owner);
      owner.getLifecycle().removeObserver(LifeCycleObserver.this);
    }
  }
}
