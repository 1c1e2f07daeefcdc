/*
 * Describes a product shown in the basket: sku, pack size, prices, purchase history, cart state,
 * texts, images, attributes, SimplesItem entries and available quantity. Callers create it through
 * the Builder from builder(), which returns a ProductValue.ProductValueBuilder, setting fields by
 * chained calls and finishing with build(). ProductHolder looks products up by sku and hands each
 * one to a ProductModel_ for the carousel.
 */
package future.feature.cart.network.model;

import java.util.List;

public abstract class Product {

  /**
   * ProductHolder matches this value case-insensitively when resolving clicks, so a product with a
   * null sku makes that lookup throw NullPointerException.
   */
  public abstract String sku();

  public abstract String packSize();

  public abstract String nearestPrice();

  public abstract String frequency();

  public abstract String lastPurchasedOn();

  public abstract boolean isSkuInCart();

  public abstract int skyQuantityInCart();

  public abstract String name();

  public abstract String description();

  public abstract List<String> categories();

  public abstract String imageUrl();

  public abstract String brand();

  public abstract String originalPrice();

  public abstract List<String> offerText();

  public abstract String imageOrientation();

  /**
   * simplesItem holds one SimplesItem, while simples holds a list of them.
   */
  public abstract SimplesItem simplesItem();

  public abstract List<SimplesItem> simples();

  public abstract List<AttributesModel> attributes();

  public abstract List<MobileImagesItemModel> mobileImages();

  public abstract List<ImagesItemModel> images();

  public abstract String simpleSku();

  public abstract int availableQuantity();

  public abstract boolean packArrowVisibility();

  public static Builder builder() {
    return new ProductValue.ProductValueBuilder();
  }

  public abstract static class Builder {
    public abstract Builder sku(String sku);

    public abstract Builder packSize(String packSize);

    public abstract Builder nearestPrice(String nearestPrice);

    public abstract Builder frequency(String frequency);

    public abstract Builder lastPurchasedOn(String lastPurchasedOn);

    public abstract Builder isSkuInCart(boolean isSkuInCart);

    public abstract Builder skyQuantityInCart(int skyQuantityInCart);

    public abstract Builder name(String name);

    public abstract Builder description(String description);

    public abstract Builder categories(List<String> categories);

    public abstract Builder imageUrl(String imageUrl);

    public abstract Builder brand(String brand);

    public abstract Builder simplesItem(SimplesItem simplesItem);

    public abstract Builder originalPrice(String originalPrice);

    public abstract Builder offerText(List<String> offerText);

    public abstract Builder imageOrientation(String imageOrientation);

    public abstract Builder simples(List<SimplesItem> simples);

    public abstract Builder attributes(List<AttributesModel> attributes);

    public abstract Builder mobileImages(List<MobileImagesItemModel> mobileImages);

    public abstract Builder images(List<ImagesItemModel> images);

    public abstract Builder simpleSku(String simpleSku);

    /**
     * The parameter is named size, but the setter is availableQuantity.
     */
    public abstract Builder availableQuantity(int size);

    public abstract Builder packArrowVisibility(boolean packArrowVisibility);

    public abstract Product build();
  }
}
