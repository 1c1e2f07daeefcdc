/*
 * Parcelable product record validated through CartRaveValidatorFactory, with the same fields as
 * ProductsItem except groupedColorProducts and colorNameBrand. Every field except color is final
 * and is set only by the Parcel constructor. That constructor reads the fields in the order
 * writeToParcel writes them, and CREATOR passes it to Android.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.uber.rave.annotation.Validated;
import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.cart.network.schema.SimpleItemSchema;

import java.util.List;

@Validated(factory = CartRaveValidatorFactory.class)
public class ResultsItem implements Parcelable {
    private final String imageOrientation;

    private final List<ImagesItem> images;

    /**
     * The one mutable field and the one with a setter; it still goes third in the Parcel, between
     * images and deliveryDescription.
     */
    private String color;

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
     * Read order must match writeToParcel field for field, since a Parcel keeps no names; a
     * mismatch misreads every field that follows.
     */
    protected ResultsItem(Parcel in) {
        imageOrientation = in.readString();
        images = in.createTypedArrayList(ImagesItem.CREATOR);
        color = in.readString();
        deliveryDescription = in.readString();
        deliveryType = in.readString();
        description = in.readString();
        simples = in.createTypedArrayList(SimpleItemSchema.CREATOR);
        // Typed lists are rebuilt through each element's CREATOR and are null if they were written
        // as null.
        mobileImages = in.createTypedArrayList(MobileImagesItem.CREATOR);
        attributes = in.createTypedArrayList(Attributes.CREATOR);
        name = in.readString();
        categories = in.createStringArrayList();
        sku = in.readString();
        brand = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    /**
     * Android uses createFromParcel to rebuild an item and newArray to allocate arrays of them.
     */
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

    public String getImageOrientation() {
        return imageOrientation;
    }

    /**
     * Lists are returned as stored, not copied, so even though the fields are final their contents
     * can still be changed by callers.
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
}
