/*
 * Describes one product inside a recommendation group and is listed by both Interested and
 * Similar. Like ProductDetail it exposes getters only, so values come from reflective
 * deserialization and absent keys leave fields null. Unlike ProductDetail, its variants are this
 * package's SimplesItem and its mobile images are this package's MobileImagesItem.
 */
package future.feature.productdetail.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.Attributes;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ProductsItem {

    /**
     * Each entry holds only a url; SimplesItem also lists images, but as plain strings.
     */
    private List<ImagesItem> images;

    private String description;

    /**
     * Each SimplesItem carries its own sku, prices and stock, separate from the product-level sku
     * below.
     */
    private List<SimplesItem> simples;

    private List<String> categories;
    private String colorNameBrand;

    private String imageOrientation;

    private String color;

    private String groupedColorProducts;

    private String deliveryDescription;

    private String deliveryType;

    private String name;

    private String brand;

    private String sku;

    private List<MobileImagesItem> mobileImages;

    /**
     * Attributes comes from the product feature package and is shared with ProductDetail.
     */
    private List<Attributes> attributes;

    public String getGroupedColorProducts(){
        return groupedColorProducts;
    }

    public String getImageOrientation(){
        return imageOrientation;
    }

    public List<ImagesItem> getImages(){
        return images;
    }

    public String getColor(){
        return color;
    }

    public String getDeliveryDescription(){
        return deliveryDescription;
    }

    public String getDeliveryType(){
        return deliveryType;
    }

    public String getDescription(){
        return description;
    }

    public List<SimplesItem> getSimples(){
        return simples;
    }

    public String getColorNameBrand(){
        return colorNameBrand;
    }
    public String getName(){
        return name;
    }
    public List<String> getCategories() {
        return categories;
    }

    public String getSku(){
        return sku;
    }

    public String getBrand(){
        return brand;
    }

    public List<MobileImagesItem> getMobileImages(){
        return mobileImages;
    }
    public List<Attributes> getAttributes(){
        return attributes;
    }
}
