/*
 * Fetches a product's detail for a store and passes it, converted to the app's ProductInfo, to
 * every registered listener. During mapping, each simple's nearest price is chosen per user
 * through the user repository, and the product's delivery type is taken from its first simple.
 * Failures are reported without error details. Calls complete asynchronously through the enqueued
 * callback, so listeners must be registered before a fetch.
 */
package future.feature.productdetail;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.product.network.schema.SimpleItemSchema;
import future.feature.productdetail.network.model.ProductDetail;
import future.feature.productdetail.network.schema.ProductDetailSchema;
import future.feature.quickbuy.data.ProductMapper;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailRepository extends BaseInteractor<ProductDetailRepository.ProductDetailListener> {

  private final ConfigApi configApi;
  private final CallQueue callQueue;
  private final UserRepository userRepository;

  public ProductDetailRepository(ConfigApi configApi, CallQueue callQueue, UserRepository userRepository) {
    this.configApi = configApi;
    this.callQueue = callQueue;
    this.userRepository = userRepository;
  }

  /**
   * The sku and storeCode fill the endpoint's path template. On success the response data is
   * mapped once before any listener is called, so every listener receives the same ProductInfo
   * instance.
   */
  public void fetchProductDetail(String sku, String storeCode) {
    configApi
        .fetchProductDetail(sku, storeCode)
        .enqueue("api/v2/product/details/sku/{sku}/{storeCode}/lite", new CallbackX() {
                    @Override
                    public void onResponse(Object schema) {

                        notifyProduct(((ProductDetailSchema) schema).getResponseData());
                    }

                    @Override
                    public void onFailure(Object httpError, Throwable error) {
                        // The cast error is not passed on; listeners learn only that the load
                        // failed.
                        HttpError failure = (HttpError) httpError;
                        notifyError();
                    }
                });
  }

  private void notifyError() {
    for (ProductDetailListener listener : getListeners()) {
      listener.onProductFailed();
    }
  }

  private void notifyProduct(ProductDetail productDetail) {
    ProductInfo productInfo = toProductInfo(productDetail);
    for (ProductDetailListener listener : getListeners()) {
      listener.onProductLoaded(productInfo);
    }
  }

  /**
   * The detail must have at least one simple, because the delivery type is read from index 0.
   * Mobile images and attributes go through the shared mapper. images is set to null, so only the
   * mobile images are carried over.
   */
  private ProductInfo toProductInfo(ProductDetail productDetail) {
    List<MobileImagesItemModel> toMobileImage = ProductMapper.toMobileImageModels(productDetail.getMobileImages());
    List<AttributesModel> toAttributes = ProductMapper.toAttributeModels(productDetail.getAttributes());
    return ProductInfo.builder()
        .groupedColorProducts(productDetail.getGroupedColorProducts())
        .images(null)
        .brand(productDetail.getBrand())
        .categories(productDetail.getCategories())
        .deliveryDescription(productDetail.getDeliveryDescription())
        .deliveryType(productDetail.getSimples().get(0).getShipmentType())
        .description(productDetail.getDescription())
        .simples(toSimplesItems(productDetail.getSimples()))
        .mobileImages(toMobileImage)
        .name(productDetail.getName())
        .attributes(toAttributes)
        .sku(productDetail.getSku())
        .imageOrientation(productDetail.getImageOrientation())
        .color(productDetail.getColor())
        .build();
  }

  /**
   * Keeps the schema order, producing one item per entry. nearestPrice is chosen by
   * AppUtils.getPriceForUser from the schema and the user repository, while price and specialPrice
   * are copied as they are.
   */
  private List<SimplesItem> toSimplesItems(List<SimpleItemSchema> simplesSchema) {
    List<SimplesItem> simplesItems = new ArrayList<>();
    for (SimpleItemSchema simpleItemSchema : simplesSchema) {
      simplesItems.add(SimplesItem.builder()
          .availableQuantity(simpleItemSchema.getAvailableQuantity())
          .nearestPrice(AppUtils.getPriceForUser(simpleItemSchema,userRepository))
          .price(simpleItemSchema.getPrice())
          .packSize(simpleItemSchema.getPackSize())
          .shipmentType(simpleItemSchema.getShipmentType())
          .specialPrice(simpleItemSchema.getSpecialPrice())
          .images(simpleItemSchema.getImages())
          .mobileImages(simpleItemSchema.getMobileImages())
          .promotions(simpleItemSchema.getPromotions())
          .sku(simpleItemSchema.getSku())
          .storeCode(simpleItemSchema.getStoreCode())
          .build());
    }
    return simplesItems;
  }

  public interface ProductDetailListener {

    void onProductLoaded(ProductInfo productInfo);

    void onProductFailed();
  }
}
