/*
 * Parcelable product record that RAVE validates through CartRaveValidatorFactory. Its only
 * constructor builds it from a Parcel, reading each field in the same order writeToParcel writes
 * it, and CREATOR hands that constructor to Android. Most fields have plain getters and setters,
 * while mobileImages and attributes are final and have getters only.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;
import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.cart.network.schema.SimpleItemSchema;

import java.util.List;

/**
 * Lets RAVE validate instances through CartRaveValidatorFactory.
 */
@Validated(factory = CartRaveValidatorFactory.class)
public class ProductsItem implements Parcelable {

    private String groupedColorProducts;

    private String imageOrientation;

    private List<ImagesItem> images;

    private String color;

    private String deliveryDescription;

    private String deliveryType;

    private String description;

    private List<SimpleItemSchema> simples;

    private String colorNameBrand;

    /**
     * No setter exists for this field or for attributes, and the only constructor fills them from
     * a Parcel; callers can still change the list returned by the getter.
     */
    private final List<MobileImagesItem> mobileImages;

    private final List<Attributes> attributes;

    private String name;

    private List<String> categories;

    private String sku;

    private String brand;

    /**
     * A Parcel stores values without names, so this read order must match writeToParcel exactly;
     * adding, removing or moving a field on one side only shifts every later field into the wrong
     * slot.
     */
    protected ProductsItem(Parcel in) {
        groupedColorProducts = in.readString();
        imageOrientation = in.readString();
        // Each typed list is rebuilt with its element's CREATOR and comes back as a new ArrayList,
        // or as null when a null list was written.
        images = in.createTypedArrayList(ImagesItem.CREATOR);
        color = in.readString();
        deliveryDescription = in.readString();
        deliveryType = in.readString();
        description = in.readString();
        simples = in.createTypedArrayList(SimpleItemSchema.CREATOR);
        colorNameBrand = in.readString();
        mobileImages = in.createTypedArrayList(MobileImagesItem.CREATOR);
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        name = in.readString();
        // categories is read as a String list, pairing with writeStringList.
        categories = in.createStringArrayList();
        sku = in.readString();
        brand = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 says the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupedColorProducts);
        dest.writeString(imageOrientation);
        // writeTypedList records the size and then each element, and it writes a null list as a
        // marker that createTypedArrayList reads back as null.
        dest.writeTypedList(images);
        dest.writeString(color);
        dest.writeString(deliveryDescription);
        dest.writeString(deliveryType);
        dest.writeString(description);
        dest.writeTypedList(simples);
        dest.writeString(colorNameBrand);
        dest.writeTypedList(mobileImages);
        dest.writeTypedList(attributes);
        dest.writeString(name);
        dest.writeStringList(categories);
        dest.writeString(sku);
        dest.writeString(brand);
    }

    /**
     * Android calls createFromParcel to rebuild an item and newArray to allocate arrays of them.
     */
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
     * Returns the stored list itself, not a copy, so edits through it change this item.
     */
    public List<ImagesItem> getImages() {
        return images;
    }

    public void setImages(List<ImagesItem> images) {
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
     * Replaces the list that the next writeToParcel call will write.
     */
    public void setSimples(List<SimpleItemSchema> simples) {
        this.simples = simples;
    }

}
