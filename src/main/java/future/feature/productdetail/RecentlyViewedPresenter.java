/*
 * Fetches a customer's recently viewed products from the config API and hands them to registered
 * listeners as ProductInfo lists. loadViewedProducts builds a request from the stored customer ID
 * and the given store code, then enqueues it under a fixed tag. On response it converts the schema
 * product list and notifies every listener; on any failure listeners get only a failure callback.
 * cancelRequests cancels by that same tag, so both must use the identical string, and the listener
 * list itself is inherited from BaseInteractor.
 */
package future.feature.productdetail;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.PlpInfo;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.ProductList;
import future.feature.product.network.model.ResultsItem;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.schema.ProductListSchema;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.productdetail.network.request.RecentlyViewedRequest;
import future.feature.quickbuy.data.ProductMapper;
import future.feature.userrespository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class RecentlyViewedPresenter extends BaseInteractor<RecentlyViewedPresenter.RecentlyViewedListener> {

  private final ConfigApi api;
  private final CallQueue queue;
  private final UserRepository userRepository;

  public RecentlyViewedPresenter(ConfigApi api, CallQueue queue, UserRepository userRepository) {
    this.api = api;
    this.queue = queue;
    this.userRepository = userRepository;
  }

  /**
   * An empty customer ID becomes 0, while an ID of "1234" sends 1234; a non-numeric ID makes
   * Integer.parseInt throw NumberFormatException.
   */
  RecentlyViewedRequest createViewedRequest(int storeCode){
    final RecentlyViewedRequest recentlyViewedRequest = new RecentlyViewedRequest();
    recentlyViewedRequest.setCustomerId(Integer.parseInt(userRepository.getCustomerId().isEmpty() ? "0" :
                                                           userRepository.getCustomerId()));
    // The SKU count is fixed at 20 for every request.
    recentlyViewedRequest.setSkuCount(20);
    recentlyViewedRequest.setStoreCode(storeCode);
    return recentlyViewedRequest;
  }

  public void loadViewedProducts(int storeCode) {
    final RecentlyViewedRequest recentlyViewedRequest = createViewedRequest(storeCode);

    // This tag must match the one in cancelRequests for cancellation to reach this call.
    api.fetchViewedProduct(recentlyViewedRequest).enqueue("api/v1/customer/get-viewed", new CallbackX() {
      @Override
      public void onFailure(Object error, Throwable throwable) {
        // The error object is cast to HttpError and passed on with the throwable, though the
        // failure path ignores both.
        handleFailure((HttpError) error, throwable);
      }

      @Override
      public void onResponse(Object response) {
        // The response is cast to ProductListSchema; any other type throws ClassCastException
        // here.
        handleResponse((ProductListSchema) response);
      }

      public void handleResponse(ProductListSchema response) {
        notifyViewedProductsLoaded(response.getProductList());
      }

      public void handleFailure(HttpError error, Throwable throwable) {
        notifyViewedProductsFailed();
      }
    });

  }

  private void notifyViewedProductsFailed() {
    for (RecentlyViewedListener listener : getListeners()) {
      listener.onViewedProductsFailed();
    }
  }

  /**
   * Converts once and sends the same list to each listener; PlpInfo is always null for this feed.
   */
  private void notifyViewedProductsLoaded(ProductList viewedProducts) {
    final List<ProductInfo> productInfoList = toProductInfos(viewedProducts);
    for (RecentlyViewedListener listener : getListeners()) {
      listener.onViewedProductsLoaded(productInfoList, null);
    }
  }

  /**
   * Every product gets the same mobile-image and attribute lists, built from the results through
   * the quick-buy ProductMapper. With 3 results and 5 products, all 5 share the lists from the
   * third result; with no results they share two empty lists. Grouped colour products and images
   * are left null.
   */
  private List<ProductInfo> toProductInfos(ProductList viewedProducts) {
    final List<ProductInfo> productInfoList = new ArrayList<>();
    List<MobileImagesItemModel> mobileImagesItems = new ArrayList<>();
    List<AttributesModel> attributesItems = new ArrayList<>();

    final List<ResultsItem> results = viewedProducts.getResults();
    if (!CollectionUtils.isEmpty(results)) {
      // Each result overwrites the previous one, so the last result's images and attributes are used
      for (ResultsItem resultsItem : results) {
        mobileImagesItems = ProductMapper.toMobileImageModels(resultsItem.getMobileImages());
        attributesItems = ProductMapper.toAttributeModels(resultsItem.getAttributes());
      }
    }

    // Products come from getProducts, independent of the results list, and each product's simples
    // are converted on their own.
    for (int index = 0; index < viewedProducts.getProducts().size(); ++index) {
      productInfoList.add(ProductInfo.builder()
                            .groupedColorProducts(null)
                            .images(null)
                            .brand(viewedProducts.getProducts().get(index).getBrand())
                            .categories(viewedProducts.getProducts().get(index).getCategories())
                            .deliveryDescription(viewedProducts.getProducts().get(index).getDeliveryDescription())
                            .deliveryType(viewedProducts.getProducts().get(index).getDeliveryType())
                            .description(viewedProducts.getProducts().get(index).getDescription())
                            .simples(toSimplesItems(viewedProducts.getProducts().get(index).getSimples()))
                            .mobileImages(mobileImagesItems)
                            .attributes(attributesItems)
                            .name(viewedProducts.getProducts().get(index).getName())
                            .sku(viewedProducts.getProducts().get(index).getSku())
                            .imageOrientation(viewedProducts.getProducts().get(index).getImageOrientation())
                            .build());
    }
    return productInfoList;
  }

  /**
   * Copies each schema simple field by field into the model simple; a null list throws in the
   * loop.
   */
  private List<SimplesItem> toSimplesItems(List<SimpleItemSchema> simples) {
    final List<SimplesItem> simplesItems = new ArrayList<>();
    for(SimpleItemSchema simple : simples) {
      simplesItems.add(SimplesItem.builder()
                         .availableQuantity(simple.getAvailableQuantity())
                         .nearestPrice(simple.getNearestPrice())
                         .price(simple.getPrice())
                         .packSize(simple.getPackSize())
                         .specialPrice(simple.getSpecialPrice())
                         .images(simple.getImages())
                         .shipmentType(simple.getShipmentType())
                         .mobileImages(simple.getMobileImages())
                         .promotions(simple.getPromotions())
                         .sku(simple.getSku())
                         .storeCode(simple.getStoreCode())
                         .nonMemberNearestPrice(simple.getNonMemberNearestPrice())
                         .build());
    }
    return simplesItems;
  }

  public void cancelRequests() {
    queue.cancel("api/v1/customer/get-viewed");
  }


  /**
   * Receives the outcome of loadViewedProducts; the failure callback carries no error detail.
   */
  public interface RecentlyViewedListener {
    void onViewedProductsLoaded(List<ProductInfo> productInfoList, PlpInfo plpInfo);
    void onViewedProductsFailed();
  }
}
