/*
 * Flattens a product record of sixteen fields into a Parcel and rebuilds it through CREATOR, which
 * passes every field to the ProductInfoValue constructor. Strings that may be null travel with an
 * int marker ahead of them, while lists go through writeList and come back through readArrayList.
 * The reader consumes values strictly by position. writeToParcel and createFromParcel must
 * therefore keep the same sixteen-step sequence of markers, strings and lists, or every later
 * field is read from the wrong bytes.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ProductDetailsParcel extends ProductInfoValue {

	public static final Parcelable.Creator<ProductDetailsParcel> CREATOR =
			new Parcelable.Creator<ProductDetailsParcel>() {

				@Override
				public ProductDetailsParcel createFromParcel(Parcel in) {
					// Each ternary reads a marker first and reads a string only when the marker is
					// 0. For a null field the stream holds only the 1, so reading a string
					// unconditionally would swallow the next field's data. Java evaluates
					// arguments left to right, which keeps these reads in stream order.
					return new ProductDetailsParcel(
							(in.readInt() == 0) ? in.readString() : null,
							(in.readInt() == 0) ? in.readString() : null,
							in.readArrayList(ProductInfo.class.getClassLoader()),
							(in.readInt() == 0) ? in.readString() : null,
							(in.readInt() == 0) ? in.readString() : null,
							(in.readInt() == 0) ? in.readString() : null,
							(in.readInt() == 0) ? in.readString() : null,
							in.readArrayList(ProductInfo.class.getClassLoader()),
							in.readArrayList(ProductInfo.class.getClassLoader()),
							(in.readInt() == 0) ? in.readString() : null,
							in.readArrayList(ProductInfo.class.getClassLoader()),
							(in.readInt() == 0) ? in.readString() : null,
							in.readArrayList(ProductInfo.class.getClassLoader()),
							(in.readInt() == 0) ? in.readString() : null,
							(in.readInt() == 0) ? in.readString() : null,
							(in.readInt() == 0) ? in.readString() : null
					);
				}

				@Override
				public ProductDetailsParcel[] newArray(int size) {
					return new ProductDetailsParcel[size];
				}
			};


	/**
	 * Hands all sixteen values to the superclass unchanged. The parameter order is the order
	 * CREATOR reads them in.
	 */
	ProductDetailsParcel(String baseGroupSku, String baseVariantImageType,
			List<future.feature.productdetail.network.model.ImagesItem> images,
			String referenceProductSku,
			String deliveryDescription, String deliveryType,
			String description,
			List<SimplesItem> simplesItems,
			List<AttributesModel> attributes,
			String color,
			List<MobileImagesItemModel> mobileImages,
			String name,
			List<String> categories,
			String sku,
			String simpleSku,
			String brandName) {
		super(baseGroupSku, baseVariantImageType, images, referenceProductSku,
				deliveryDescription, deliveryType, description, simplesItems,
				attributes, color, mobileImages, name, categories, sku,
				simpleSku, brandName);
	}


	// Each nullable string is preceded by a marker: 1 for null, 0 when a value follows.
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (getGroupedColorProducts() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getGroupedColorProducts());
		}
		if (getImageOrientation() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getImageOrientation());
		}
		// Android's writeList records a null list itself, so lists need no separate marker.
		// readArrayList rebuilds the elements using the ProductInfo class loader.
		parcel.writeList(getImages());
		if (getColor() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getColor());
		}

		if (getDeliveryDescription() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getDeliveryDescription());
		}
		if (getDeliveryType() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getDeliveryType());
		}
		if (getDescription() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getDescription());
		}

		parcel.writeList(getSimples());
		parcel.writeList(getAttributes());
		if (getColorNameBrand() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getColorNameBrand());
		}

		parcel.writeList(getMobileImages());
		if (getName() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getName());
		}

		parcel.writeList(getCategories());

		if (getSku() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getSku());
		}
		if (getSimpleSku() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getSimpleSku());
		}
		if (getBrand() == null) {
			parcel.writeInt(1);
		} else {
			parcel.writeInt(0);
			parcel.writeString(getBrand());
		}
	}

	@Override
	public int describeContents() {
		// Returns 0 because the flattened form holds no file descriptors.
		return 0;
	}
}
