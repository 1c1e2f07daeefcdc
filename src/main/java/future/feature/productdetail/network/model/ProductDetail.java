/*
 * Carries the product fields of a detail response and is read as the responseData of
 * ProductDetailSchema. It has getters only and no setters or constructor, so values arrive through
 * reflective deserialization, and any key missing from the JSON leaves its field null, lists
 * included. It matches ProductsItem field for field, except that its variants use SimpleItemSchema
 * and its mobile images use the product feature's MobileImagesItem rather than this feature's
 * schema types.
 */
package future.feature.productdetail.network.model;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.model.Attributes;
import future.feature.product.network.model.MobileImagesItem;
import future.feature.product.network.schema.SimpleItemSchema;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ProductDetail {

    private List<ImagesItem> images;

    private String description;

    /**
     * Check for null before iterating, because an absent key leaves this list null rather than
     * empty.
     */
    private List<SimpleItemSchema> simples;

    private List<String> categories;
    private String colorNameBrand;

    private List<MobileImagesItem> mobileImages;

    private String imageOrientation;

    private String color;

    private String groupedColorProducts;

    private String deliveryDescription;

    private String deliveryType;

    private String name;

    private String sku;

    private String brand;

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

    public List<SimpleItemSchema> getSimples(){
        return simples;
    }

    public String getColorNameBrand(){
        return colorNameBrand;
    }

    public List<MobileImagesItem> getMobileImages(){
        return mobileImages;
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

    public List<Attributes> getAttributes(){
        return attributes;
    }
}
