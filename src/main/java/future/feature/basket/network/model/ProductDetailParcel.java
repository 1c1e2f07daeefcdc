/*
 * Serializes a ProductInfoValue into an Android Parcel and rebuilds it from one. writeToParcel
 * writes the sixteen fields in a fixed order. CREATOR.createFromParcel reads them back in exactly
 * that order and passes them to the constructor. Each nullable string is preceded by an int flag,
 * while the five lists go through writeList and readArrayList without a flag, so the writer and
 * reader must stay in step field by field.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.product.network.model.AttributesModel;
import future.feature.product.network.model.MobileImagesItemModel;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.network.model.SimplesItem;
import future.feature.productdetail.network.model.ImagesItem;

import java.util.List;

/**
 * Parcelable implementation of ProductInfoValue.
 * Nullable strings are written with a leading flag: 0 when a value follows, 1 when it is null.
 */
 final class ProductDetailParcel extends ProductInfoValue {

    /**
     * Forwards every value to ProductInfoValue unchanged; CREATOR relies on this argument order
     * when it builds the object from the values it has read.
     */
    ProductDetailParcel(
            String groupedColorProducts,
            String imageOrientation,
            List<ImagesItem> images,
            String color,
            String deliveryDescription,
            String deliveryType,
            String descritpion,
            List<SimplesItem> simples,
            List<AttributesModel> attributes,
            String colorNameBrand,
            List<MobileImagesItemModel> mobileImages,
            String name,
            List<String> categories,
            String sku,
            String simpleSku,
            String brand) {
        super(groupedColorProducts,
                imageOrientation,
                images,
                color,
                deliveryDescription,
                deliveryType,
                descritpion,
                simples,
                attributes,
                colorNameBrand,
                mobileImages,
                name,
                categories,
                sku,
                simpleSku,
                brand);
    }

    /**
     * Returns 0 under the Parcelable contract, declaring that the flattened form holds no special
     * objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        
        // A null value writes only the int 1, while a value such as "red" writes 0 followed by the
        // string, so the reader knows whether a string follows. Each nullable string below repeats
        // this two-step pattern.
        if (getGroupedColorProducts() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getGroupedColorProducts());
        }

        
        if (getImageOrientation() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getImageOrientation());
        }

        // Lists carry no null flag of their own; readArrayList must be called at this same
        // position in the read sequence to get the list back.
        out.writeList(getImages());

        
        if (getColor() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getColor());
        }

        
        if (getDeliveryDescription() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getDeliveryDescription());
        }

        
        if (getDeliveryType() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getDeliveryType());
        }

        
        // The value comes from getDescription() but is read back into the descritpion constructor
        // argument; only its position in the stream links the two.
        if (getDescription() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getDescription());
        }

        // simples and attributes are written back to back, so swapping these lines without
        // swapping the matching reads would hand each list to the other's parameter.
        out.writeList(getSimples());

        out.writeList(getAttributes());

        
        if (getColorNameBrand() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getColorNameBrand());
        }

        out.writeList(getMobileImages());

        
        if (getName() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getName());
        }

        out.writeList(getCategories());

        
        if (getSku() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getSku());
        }

        
        if (getSimpleSku() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getSimpleSku());
        }

        
        if (getBrand() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getBrand());
        }

    }

    /**
     * Reads fields in the same sequence writeToParcel wrote them, and a single out-of-order read
     * shifts every later field. For example, reading color before images would treat the start of
     * the list data as a flag int.
     */
    public static final Parcelable.Creator<ProductDetailParcel> CREATOR = new Parcelable.Creator<ProductDetailParcel>() {
        public ProductDetailParcel createFromParcel(Parcel source) {
            
            
            String groupedColorProducts;
            // A flag of 0 means a string follows; any other value, including the 1 written for
            // null, gives null without consuming a string.
            if (source.readInt() == 0)
                groupedColorProducts = source.readString();
            else
                groupedColorProducts = null;

            
            String imageOrientation;
            if (source.readInt() == 0)
                imageOrientation = source.readString();
            else
                imageOrientation = null;

            // ProductInfo's class loader is handed to readArrayList so it can resolve the classes
            // of the list elements.
            List<ImagesItem> images = source.readArrayList(ProductInfo.class.getClassLoader());

            
            
            String color;
            if (source.readInt() == 0)
                color = source.readString();
            else
                color = null;

            
            String deliveryDescription;
            if (source.readInt() == 0)
                deliveryDescription = source.readString();
            else
                deliveryDescription = null;

            
            String deliveryType;
            if (source.readInt() == 0)
                deliveryType = source.readString();
            else
                deliveryType = null;

            
            String descritpion;
            if (source.readInt() == 0)
                descritpion = source.readString();
            else
                descritpion = null;

            List<SimplesItem> simples = source.readArrayList(ProductInfo.class.getClassLoader());

            List<AttributesModel> attributes = source.readArrayList(ProductInfo.class.getClassLoader());

            
            
            String colorNameBrand;
            if (source.readInt() == 0)
                colorNameBrand = source.readString();
            else
                colorNameBrand = null;

            List<MobileImagesItemModel> mobileImages = source.readArrayList(ProductInfo.class.getClassLoader());

            
            
            String name;
            if (source.readInt() == 0)
                name = source.readString();
            else
                name = null;

            List<String> categories = source.readArrayList(ProductInfo.class.getClassLoader());

            
            
            String sku;
            if (source.readInt() == 0)
                sku = source.readString();
            else
                sku = null;

            
            String simpleSku;
            if (source.readInt() == 0)
                simpleSku = source.readString();
            else
                simpleSku = null;

            
            String brand;
            if (source.readInt() == 0)
                brand = source.readString();
            else
                brand = null;

            // After all reads are done, the values are passed in constructor order, which here
            // matches the read order.
            return new ProductDetailParcel(
                    groupedColorProducts,
                    imageOrientation,
                    images,
                    color,
                    deliveryDescription,
                    deliveryType,
                    descritpion,
                    simples,
                    attributes,
                    colorNameBrand,
                    mobileImages,
                    name,
                    categories,
                    sku,
                    simpleSku,
                    brand);
        }

        // Required by the Parcelable.Creator contract; returns an array of the requested size with
        // every slot null.
        public ProductDetailParcel[] newArray(int size) {
            return new ProductDetailParcel[size];
        }
    };
}
