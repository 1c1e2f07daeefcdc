/*
 * Holds one product's details, with text fields such as name, brand, SKU and delivery data, and
 * lists of images, mobile images, attributes, simples and categories. It is validated through
 * RaveValidatorFactory and passed across an Android Parcel. The constructor and writeToParcel must
 * keep one shared field order. Every field except mobileImages and attributes has a setter; those
 * two are final and set only from the Parcel.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.schema.SimpleItemSchema;

import java.util.List;

@com.uber.rave.annotation.Validated(factory = RaveValidatorFactory.class)
public class ProductsItem implements Parcelable {
    /**
     * Final, so the reference is fixed at construction. The getter hands out this same list, so
     * its contents can still change.
     */
    private final List<MobileImagesItem> mobileImages;
    private final List<Attributes> attributes;
    private String groupedColorProducts;
    private String imageOrientation;
    /**
     * Typed with the productdetail package's ImagesItem, unlike ResultsItem, which uses this
     * package's url-only ImagesItem.
     */
    private List<future.feature.productdetail.network.model.ImagesItem> images;
    private String color;
    private String deliveryDescription;
    private String deliveryType;
    private String description;
    /**
     * Simples are typed by SimpleItemSchema and parcelled with its CREATOR.
     */
    private List<SimpleItemSchema> simples;
    private String colorNameBrand;
    private String name;
    private List<String> categories;
    private String sku;
    private String brand;

    /**
     * Fields are read in a fixed order: groupedColorProducts, imageOrientation, images, color,
     * deliveryDescription, deliveryType, description, simples, colorNameBrand, mobileImages,
     * attributes, name, categories, sku, brand. writeToParcel writes the same order. Moving any
     * one step makes every later read decode the wrong data.
     */
    protected ProductsItem(Parcel in) {
        groupedColorProducts = in.readString();
        imageOrientation = in.readString();
        // Uses the CREATOR of the productdetail ImagesItem to match the declared list type; this
        // package's ImagesItem.CREATOR would build a different class.
        images = in.createTypedArrayList(future.feature.productdetail.network.model.ImagesItem.CREATOR);
        color = in.readString();
        deliveryDescription = in.readString();
        deliveryType = in.readString();
        description = in.readString();
        simples = in.createTypedArrayList(SimpleItemSchema.CREATOR);
        colorNameBrand = in.readString();
        mobileImages = in.createTypedArrayList(MobileImagesItem.CREATOR);
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        name = in.readString();
        // createStringArrayList pairs with writeStringList. A null list written on the other side
        // reads back as null.
        categories = in.createStringArrayList();
        sku = in.readString();
        brand = in.readString();
    }

    public static final Creator<ProductsItem> CREATOR = new Creator<ProductsItem>() {
        @Override
        public ProductsItem createFromParcel(Parcel in) {
            return new ProductsItem(in);
        }

        @Override
        public ProductsItem[] newArray(int size) {
            return new ProductsItem[size];
        }
    };

    public String getGroupedColorProducts() {
        return groupedColorProducts;
    }

    public void setGroupedColorProducts(String groupedColorProducts) {
        this.groupedColorProducts = groupedColorProducts;
    }

    public String getImageOrientation() {
        return imageOrientation;
    }

    public void setImageOrientation(String imageOrientation) {
        this.imageOrientation = imageOrientation;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object and in a
     * later writeToParcel.
     */
    public List<future.feature.productdetail.network.model.ImagesItem> getImages() {
        return images;
    }

    public void setImages(List<future.feature.productdetail.network.model.ImagesItem> images) {
        this.images = images;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    public void setDeliveryDescription(String deliveryDescription) {
        this.deliveryDescription = deliveryDescription;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<SimpleItemSchema> getSimples() {
        return simples;
    }

    public String getColorNameBrand() {
        return colorNameBrand;
    }

    public void setColorNameBrand(String colorNameBrand) {
        this.colorNameBrand = colorNameBrand;
    }

    /**
     * No setter exists for attributes; the list comes only from the Parcel constructor.
     */
    public List<Attributes> getAttributes() {
        return attributes;
    }

    public List<MobileImagesItem> getMobileImages() {
        return mobileImages;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * Sets the same field that getSimples returns. A null list is written to the Parcel as a null
     * marker and read back as null.
     */
    public void setSimples(List<SimpleItemSchema> simples) {
        this.simples = simples;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not passed on. Nested writeTypedList calls use each element's own
     * writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupedColorProducts);
        dest.writeString(imageOrientation);
        dest.writeTypedList(images);
        dest.writeString(color);
        dest.writeString(deliveryDescription);
        dest.writeString(deliveryType);
        dest.writeString(description);
        // Must stay between description and colorNameBrand to match the read of simples in the
        // constructor.
        dest.writeTypedList(simples);
        dest.writeString(colorNameBrand);
        dest.writeTypedList(mobileImages);
        dest.writeTypedList(attributes);
        dest.writeString(name);
        // writeStringList pairs with createStringArrayList in the constructor.
        dest.writeStringList(categories);
        dest.writeString(sku);
        dest.writeString(brand);
    }
}
