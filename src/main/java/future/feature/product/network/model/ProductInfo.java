/*
 * Abstract product description with one accessor per field, among them brand, categories, images,
 * attributes, simples and the simple SKU. Instances come from the nested Builder, whose concrete
 * form, ProductInfoValue.ProductInfoBuilder, is returned by builder(). Each Builder setter returns
 * a Builder so calls can be chained, and build() produces the ProductInfo.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class ProductInfo implements Parcelable {

  public abstract String getBrand();

  public abstract List<String> getCategories();

  public abstract String getName();

  public abstract String getColor();

  public abstract String getColorNameBrand();

  public abstract String getDeliveryDescription();

  /**
   * Images use the productdetail package's ImagesItem type, not the ImagesItem class in this
   * package.
   */
  public abstract List<future.feature.productdetail.network.model.ImagesItem> getImages();

  public abstract String getImageOrientation();

  public abstract String getDeliveryType();

  public abstract String getDescription();

  public abstract String getGroupedColorProducts();

  public abstract String getSku();

  public abstract List<AttributesModel> getAttributes();

  public abstract List<SimplesItem> getSimples();

  public abstract List<MobileImagesItemModel> getMobileImages();

  public abstract String getSimpleSku();

  // New builders start with an empty simple SKU.
  public static Builder builder() {
    // Because the builder is preset here, callers may skip simpleSku; a later simpleSku call
    // replaces the empty value.
    return new ProductInfoValue.ProductInfoBuilder().simpleSku("");
  }

  /**
   * Has one setter for each ProductInfo accessor, all returning a Builder so a chain can end in
   * build().
   */
  public abstract static class Builder {
    public abstract Builder brand(String value);

    public abstract Builder categories(List<String> value);

    public abstract Builder name(String value);

    public abstract Builder color(String value);

    public abstract Builder colorNameBrand(String value);

    public abstract Builder deliveryDescription(String value);

    public abstract Builder images(List<future.feature.productdetail.network.model.ImagesItem> value);

    public abstract Builder imageOrientation(String value);

    public abstract Builder deliveryType(String value);

    public abstract Builder description(String value);

    public abstract Builder groupedColorProducts(String value);

    public abstract Builder sku(String value);

    public abstract Builder attributes(List<AttributesModel> value);

    public abstract Builder simples(List<SimplesItem> value);

    public abstract Builder mobileImages(List<MobileImagesItemModel> value);

    public abstract Builder simpleSku(String value);

    /**
     * Produces the ProductInfo from the values set so far. The concrete builder decides which
     * fields must be set.
     */
    public abstract ProductInfo build();
  }
}
