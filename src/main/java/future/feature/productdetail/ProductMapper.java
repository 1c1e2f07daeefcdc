/*
 * Turns recommendation products from the product-detail network schema into the home feed's
 * Products display model, checking the cart for each product. createProducts builds one Product
 * per item. It converts the item's simples and picks the first simple whose SKU is in the cart, or
 * else the first simple. Prices, pack size, image and cart quantity come from that simple. Image,
 * mobile-image and attribute lists are converted to model types, with null returned for null or
 * empty input; a null or empty product list yields a null Products, which callers treat as nothing
 * to show.
 */
package future.feature.productdetail;

import com.google.android.gms.common.util.CollectionUtils;

import future.feature.cart.CartRepository;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.product.network.model.Attributes;
import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.ImagesItemModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.network.schema.ImagesItem;
import future.feature.productdetail.network.schema.MobileImagesItem;
import future.feature.productdetail.network.schema.ProductsItem;

import java.util.ArrayList;
import java.util.List;

public final class ProductMapper {

  /**
   * Passes null as ignoreLabel through to the titled builder.
   */
  static Products createProducts(String categoryId, String title, List<ProductsItem> products, CartRepository cart) {
    return createTitledProducts(categoryId, null, title, products, cart);
  }

  private static Products createTitledProducts(String categoryId, String ignoreLabel, String title,
                                               List<ProductsItem> products, CartRepository cart) {
    // Returns null rather than an empty Products, so callers can detect the no-data case.
    if (products == null || products.isEmpty()) {
      return null;
    }
    List<Product> models = new ArrayList<>();
    for (ProductsItem product : products) {
      // Each product must have at least one simple; with SKUs A, B and C and only B in the cart,
      // B's price, pack size and image are shown.
      final SimplesItem simple = findSimpleInCart(convertSimples(product.getSimples()), cart);
      // The pack arrow shows only when there is more than one simple to choose from.
      boolean showPackArrow = product.getSimples().size() > 1;
      String imageUrl;
      // Uses the chosen simple's first mobile image, or no image when its list is empty.
      if (!simple.getMobileImages().isEmpty()) {
        imageUrl = simple.getMobileImages().get(0);
      } else {
        imageUrl = null;
      }
      final List<ImagesItemModel> images = convertImages(product.getImages());
      final List<MobileImagesItemModel> mobileImages = convertMobileImages(product.getMobileImages());
      // A fresh conversion of the same simples, kept as the full list; the chosen simple came from
      // the earlier conversion.
      final List<SimplesItem> simples = convertSimples(product.getSimples());
      final List<AttributesModel> attributes = convertAttributes(product.getAttributes());
      // Cart membership and quantity are looked up by the chosen simple's SKU, so both reflect the
      // in-cart variant when one exists.
      models.add(Product.builder()
                          .sku(product.getSku())
                          .name(product.getName())
                          .brand(product.getBrand())
                          .originalPrice(simple.getPrice())
                          .nearestPrice(simple.getNearestPrice())
                          .packSize(simple.getPackSize())
                          .availableQuantity(simple.getAvailableQuantity())
                          .packArrowVisibility(showPackArrow)
                          .imageUrl(imageUrl)
                          .simples(simples)
                          .simplesItem(simple)
                          .isSkuInCart(cart.containsItem(simple.getSku()))
                          .skyQuantityInCart(cart.getItemQuantity(simple.getSku()))
                          .categories(product.getCategories())
                          .imageOrientation(product.getImageOrientation())
                          .images(images)
                          .description(product.getDescription())
                          .simpleSku(simple.getSku())
                          .attributes(attributes)
                          .mobileImages(mobileImages)
                          .offerText(simple.getPromotions())
                          .build());
    }
    // The count passed is the input size, which equals the number of built models.
    return Products.create(categoryId, title, models, ignoreLabel, products.size());
  }

  /**
   * Copies each schema simple field by field into the model simple; the list must be non-null for
   * the loop.
   */
  private static List<SimplesItem> convertSimples(List<future.feature.productdetail.network.schema.SimplesItem> simples) {
    final List<SimplesItem> itemList = new ArrayList<>();
    for(future.feature.productdetail.network.schema.SimplesItem simplesItem : simples) {
      itemList.add(SimplesItem.builder().availableQuantity(simplesItem.getAvailableQuantity())
                     .nearestPrice(simplesItem.getNearestPrice())
                     .price(simplesItem.getPrice())
                     .packSize(simplesItem.getPackSize())
                     .storeCode(simplesItem.getStoreCode())
                     .shipmentType(simplesItem.getShipmentType())
                     .specialPrice(simplesItem.getSpecialPrice())
                     .images(simplesItem.getImages())
                     .mobileImages(simplesItem.getMobileImages())
                     .promotions(simplesItem.getPromotions())
                     .sku(simplesItem.getSku())
                     .nonMemberNearestPrice(simplesItem.getNonMemberNearestPrice()).build());
    }
    return itemList;
  }

  /**
   * Scans in list order and the first in-cart SKU wins; the fallback reads index 0, so the list
   * must not be empty.
   */
  private static SimplesItem findSimpleInCart(List<SimplesItem> simples, CartRepository cart) {
    for (SimplesItem simple : simples) {
      if (cart.containsItem(simple.getSku())) {
        return simple;
      }
    }
    return simples.get(0);
  }

  /**
   * Maps each image URL to a model; null, not an empty list, signals no images.
   */
  private static List<ImagesItemModel> convertImages(List<ImagesItem> images) {
    if (images == null || images.isEmpty()) {
      return null;
    }
    final List<ImagesItemModel> models = new ArrayList<>();
    for (ImagesItem image : images) {
      models.add(ImagesItemModel.create(image.getUrl()));
    }
    return models;
  }

  /**
   * Same shape as convertImages but reads each item's mobile URL.
   */
  private static List<MobileImagesItemModel> convertMobileImages(List<MobileImagesItem> images) {
    if (images == null || images.isEmpty()) {
      return null;
    }
    final List<MobileImagesItemModel> models = new ArrayList<>();
    for (MobileImagesItem image : images) {
      models.add(MobileImagesItemModel.create(image.getMobileUrl()));
    }
    return models;
  }

  /**
   * CollectionUtils.isEmpty is true for null and for an empty list, and both return null.
   */
  public static List<AttributesModel> convertAttributes(List<Attributes> attributes) {
    if (CollectionUtils.isEmpty(attributes)) {
      return null;
    }
    final List<AttributesModel> models = new ArrayList<>();
    for (Attributes attribute : attributes) {
      models.add(AttributesModel.create(attribute.name, attribute.value));
    }
    return models;
  }


}
