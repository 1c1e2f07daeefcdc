/*
 * Holds one search result's product details and passes them across an Android Parcel. It is
 * validated through RaveValidatorFactory. Every field except color is final and set only by the
 * Parcel constructor, and color alone has a setter. The constructor and writeToParcel share one
 * field order.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.commons.RaveValidatorFactory;
import future.feature.product.network.schema.SimpleItemSchema;

import java.util.List;

@com.uber.rave.annotation.Validated(factory = RaveValidatorFactory.class)
public class ResultsItem implements Parcelable {
    private final String imageOrientation;
    /**
     * Uses this package's ImagesItem, which carries only a url string, unlike ProductsItem's
     * images list.
     */
    private final List<ImagesItem> images;
    private final String deliveryDescription;
    private final String deliveryType;
    private final String description;
    private final List<SimpleItemSchema> simples;
    private final List<MobileImagesItem> mobileImages;
    private final List<Attributes> attributes;
    private final String name;
    private final List<String> categories;
    private final String sku;
    private final String brand;
    /**
     * The only mutable field, so setColor can change it after unmarshalling, and writeToParcel
     * then writes the new value.
     */
    private String color;

    /**
     * Fields are read as imageOrientation, images, color, deliveryDescription, deliveryType,
     * description, simples, mobileImages, attributes, name, categories, sku, brand. This layout
     * has no groupedColorProducts or colorNameBrand, so a ProductsItem parcel cannot be read as a
     * ResultsItem.
     */
    protected ResultsItem(Parcel in) {
        imageOrientation = in.readString();
        images = in.createTypedArrayList(ImagesItem.CREATOR);
        // color is read third, although it is declared last. Position in the stream decides what
        // is read, not declaration order.
        color = in.readString();
        deliveryDescription = in.readString();
        deliveryType = in.readString();
        description = in.readString();
        simples = in.createTypedArrayList(SimpleItemSchema.CREATOR);
        mobileImages = in.createTypedArrayList(MobileImagesItem.CREATOR);
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        name = in.readString();
        categories = in.createStringArrayList();
        sku = in.readString();
        brand = in.readString();
    }

    public String getImageOrientation() {
        return imageOrientation;
    }

    /**
     * Returns the stored list itself, so a caller's changes reach this object despite the final
     * field.
     */
    public List<ImagesItem> getImages() {
        return images;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDescription() {
        return description;
    }

    public List<SimpleItemSchema> getSimples() {
        return simples;
    }

    public List<MobileImagesItem> getMobileImages() {
        return mobileImages;
    }

    public List<Attributes> getAttributes() {
        return attributes;
    }

    public String getName() {
        return name;
    }

    public List<String> getCategories() {
        return categories;
    }

    public String getSku() {
        return sku;
    }

    public String getBrand() {
        return brand;
    }

    public static final Creator<ResultsItem> CREATOR = new Creator<ResultsItem>() {
        @Override
        public ResultsItem createFromParcel(Parcel in) {
            return new ResultsItem(in);
        }

        @Override
        public ResultsItem[] newArray(int size) {
            return new ResultsItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in exactly the constructor's read order. Each list is preceded by its
        // size, or -1 when it is null.
        dest.writeString(imageOrientation);
        dest.writeTypedList(images);
        dest.writeString(color);
        dest.writeString(deliveryDescription);
        dest.writeString(deliveryType);
        dest.writeString(description);
        dest.writeTypedList(simples);
        dest.writeTypedList(mobileImages);
        dest.writeTypedList(attributes);
        dest.writeString(name);
        dest.writeStringList(categories);
        dest.writeString(sku);
        dest.writeString(brand);
    }
}
