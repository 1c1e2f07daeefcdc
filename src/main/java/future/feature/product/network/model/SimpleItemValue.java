/*
 * Immutable item record whose private constructor is called only by the nested Builder. The
 * Builder checks that every field except nonMemberNearestPrice is set and non-null before it
 * builds. The constructor itself checks nothing, so those checks are what let equals and hashCode
 * call methods on twelve of the thirteen fields without null guards. equals compares all thirteen
 * fields with any SimpleItemModel through its accessors, and hashCode folds the same fields in
 * declaration order, so equal objects hash alike.
 */
package future.feature.product.network.model;

import java.util.List;

final class SimpleItemValue extends SimpleItemModel {

	/**
	 * A primitive int here; the Builder stores it boxed so it can tell an unset quantity from 0.
	 */
	private final int availableQuantity;
	private final String packSize;
	private final List<String> promotions;
	private final List<String> images;
	private final List<String> mobileImages;
	private final List<String> ean;
	private final String nearestPrice;
	private final String price;
	private final String specialPrice;
	private final String sku;
	private final String storeCode;
	/**
	 * The only field allowed to be null; equals and hashCode handle it separately.
	 */
	private final String nonMemberNearestPrice;
	private final String shipmentType;

	/**
	 * Private and unchecked: nulls are screened by the Builder setters and build, so this
	 * constructor relies on being reached only through build.
	 */
	private SimpleItemValue(
			int availableQuantity,
			String packSize,
			List<String> promotions,
			List<String> images,
			List<String> mobileImages,
			List<String> ean,
			String nearestPrice,
			String price,
			String specialPrice,
			String sku,
			String storeCode,
			String nonMemberNearestPrice,
			String shipmentType) {
		this.availableQuantity = availableQuantity;
		this.packSize = packSize;
		this.promotions = promotions;
		this.images = images;
		this.mobileImages = mobileImages;
		this.ean = ean;
		this.nearestPrice = nearestPrice;
		this.price = price;
		this.specialPrice = specialPrice;
		this.sku = sku;
		this.storeCode = storeCode;
		this.nonMemberNearestPrice = nonMemberNearestPrice;
		this.shipmentType = shipmentType;
	}

	@Override
	public int availableQuantity() {
		return availableQuantity;
	}

	@Override
	public String packSize() {
		return packSize;
	}

	/**
	 * Lists are returned as stored, with no copy, and the Builder keeps the caller's reference.
	 * Changes made to a list elsewhere therefore show up here and alter equals and hashCode.
	 */
	@Override
	public List<String> promotions() {
		return promotions;
	}

	@Override
	public List<String> images() {
		return images;
	}

	@Override
	public List<String> mobileImages() {
		return mobileImages;
	}

	@Override
	public List<String> ean() {
		return ean;
	}

	@Override
	public String nearestPrice() {
		return nearestPrice;
	}

	@Override
	public String price() {
		return price;
	}

	@Override
	public String specialPrice() {
		return specialPrice;
	}

	@Override
	public String sku() {
		return sku;
	}

	@Override
	public String storeCode() {
		return storeCode;
	}

	@Override
	public String nonMemberNearestPrice() {
		return nonMemberNearestPrice;
	}

	@Override
	public String shipmentType() {
		return shipmentType;
	}

	/**
	 * Labels the output SimpleItemModel and prints the fields in declaration order; an unset
	 * nonMemberNearestPrice prints as null.
	 */
	@Override
	public String toString() {
		return "SimpleItemModel{"
				+ "availableQuantity=" + availableQuantity + ", "
				+ "packSize=" + packSize + ", "
				+ "promotions=" + promotions + ", "
				+ "images=" + images + ", "
				+ "mobileImages=" + mobileImages + ", "
				+ "ean=" + ean + ", "
				+ "nearestPrice=" + nearestPrice + ", "
				+ "price=" + price + ", "
				+ "specialPrice=" + specialPrice + ", "
				+ "sku=" + sku + ", "
				+ "storeCode=" + storeCode + ", "
				+ "nonMemberNearestPrice=" + nonMemberNearestPrice + ", "
				+ "shipmentType=" + shipmentType
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof SimpleItemModel) {
			SimpleItemModel that = (SimpleItemModel) o;
			// Compares the quantity with == and the other required fields with equals.
			// nonMemberNearestPrice alone is null-tolerant: two nulls count as equal, and null
			// against a value counts as unequal.
			return (this.availableQuantity == that.availableQuantity())
					&& (this.packSize.equals(that.packSize()))
					&& (this.promotions.equals(that.promotions()))
					&& (this.images.equals(that.images()))
					&& (this.mobileImages.equals(that.mobileImages()))
					&& (this.ean.equals(that.ean()))
					&& (this.nearestPrice.equals(that.nearestPrice()))
					&& (this.price.equals(that.price()))
					&& (this.specialPrice.equals(that.specialPrice()))
					&& (this.sku.equals(that.sku()))
					&& (this.storeCode.equals(that.storeCode()))
					&& ((this.nonMemberNearestPrice == null) ? (that.nonMemberNearestPrice() == null) : this.nonMemberNearestPrice.equals(that.nonMemberNearestPrice()))
					&& (this.shipmentType.equals(that.shipmentType()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Starts at 1, then for each field in declaration order multiplies by 1000003 and XORs in
		// that field's hash; int overflow wraps. The quantity is XORed in as its int value, and a
		// null nonMemberNearestPrice contributes 0. Example of the first step only: quantity 5
		// gives 1000003 ^ 5 = 1000006.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= availableQuantity;
		h$ *= 1000003;
		h$ ^= packSize.hashCode();
		h$ *= 1000003;
		h$ ^= promotions.hashCode();
		h$ *= 1000003;
		h$ ^= images.hashCode();
		h$ *= 1000003;
		h$ ^= mobileImages.hashCode();
		h$ *= 1000003;
		h$ ^= ean.hashCode();
		h$ *= 1000003;
		h$ ^= nearestPrice.hashCode();
		h$ *= 1000003;
		h$ ^= price.hashCode();
		h$ *= 1000003;
		h$ ^= specialPrice.hashCode();
		h$ *= 1000003;
		h$ ^= sku.hashCode();
		h$ *= 1000003;
		h$ ^= storeCode.hashCode();
		h$ *= 1000003;
		h$ ^= (nonMemberNearestPrice == null) ? 0 : nonMemberNearestPrice.hashCode();
		h$ *= 1000003;
		h$ ^= shipmentType.hashCode();
		return h$;
	}

	/**
	 * Collects fields one setter call at a time. Every reference setter except
	 * nonMemberNearestPrice rejects null immediately, and build reports any required field that
	 * was never set.
	 */
	static final class Builder extends SimpleItemModel.Builder {
		/**
		 * Boxed so that null means never set, since availableQuantity(int) can never store null.
		 */
		private Integer availableQuantity;
		private String packSize;
		private List<String> promotions;
		private List<String> images;
		private List<String> mobileImages;
		private List<String> ean;
		private String nearestPrice;
		private String price;
		private String specialPrice;
		private String sku;
		private String storeCode;
		/**
		 * Optional: its setter accepts null and build does not check it.
		 */
		private String nonMemberNearestPrice;
		private String shipmentType;

		@Override
		public SimpleItemModel.Builder availableQuantity(int availableQuantity) {
			// Autoboxes the int; any value, including 0 or a negative number, is accepted.
			this.availableQuantity = availableQuantity;
			return this;
		}

		@Override
		public SimpleItemModel.Builder packSize(String packSize) {
			// Throwing here fails at the setter that received null, instead of later in build or
			// equals.
			if (packSize == null) {
				throw new NullPointerException("Null packSize");
			}
			this.packSize = packSize;
			return this;
		}

		@Override
		public SimpleItemModel.Builder promotions(List<String> promotions) {
			if (promotions == null) {
				throw new NullPointerException("Null promotions");
			}
			this.promotions = promotions;
			return this;
		}

		@Override
		public SimpleItemModel.Builder images(List<String> images) {
			if (images == null) {
				throw new NullPointerException("Null images");
			}
			this.images = images;
			return this;
		}

		@Override
		public SimpleItemModel.Builder mobileImages(List<String> mobileImages) {
			if (mobileImages == null) {
				throw new NullPointerException("Null mobileImages");
			}
			this.mobileImages = mobileImages;
			return this;
		}

		@Override
		public SimpleItemModel.Builder ean(List<String> ean) {
			if (ean == null) {
				throw new NullPointerException("Null ean");
			}
			this.ean = ean;
			return this;
		}

		@Override
		public SimpleItemModel.Builder nearestPrice(String nearestPrice) {
			if (nearestPrice == null) {
				throw new NullPointerException("Null nearestPrice");
			}
			this.nearestPrice = nearestPrice;
			return this;
		}

		@Override
		public SimpleItemModel.Builder price(String price) {
			if (price == null) {
				throw new NullPointerException("Null price");
			}
			this.price = price;
			return this;
		}

		@Override
		public SimpleItemModel.Builder specialPrice(String specialPrice) {
			if (specialPrice == null) {
				throw new NullPointerException("Null specialPrice");
			}
			this.specialPrice = specialPrice;
			return this;
		}

		@Override
		public SimpleItemModel.Builder sku(String sku) {
			if (sku == null) {
				throw new NullPointerException("Null sku");
			}
			this.sku = sku;
			return this;
		}

		@Override
		public SimpleItemModel.Builder storeCode(String storeCode) {
			if (storeCode == null) {
				throw new NullPointerException("Null storeCode");
			}
			this.storeCode = storeCode;
			return this;
		}

		@Override
		public SimpleItemModel.Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
			this.nonMemberNearestPrice = nonMemberNearestPrice;
			return this;
		}

		@Override
		public SimpleItemModel.Builder shipmentType(String shipmentType) {
			if (shipmentType == null) {
				throw new NullPointerException("Null shipmentType");
			}
			this.shipmentType = shipmentType;
			return this;
		}

		@Override
		public SimpleItemModel build() {
			// Gathers every missing name before throwing, so one exception lists all of them.
			// Example: if only sku and storeCode were never set, the message is "Missing required
			// properties: sku storeCode".
			String missing = "";
			if (this.availableQuantity == null) {
				missing += " availableQuantity";
			}
			if (this.packSize == null) {
				missing += " packSize";
			}
			if (this.promotions == null) {
				missing += " promotions";
			}
			if (this.images == null) {
				missing += " images";
			}
			if (this.mobileImages == null) {
				missing += " mobileImages";
			}
			if (this.ean == null) {
				missing += " ean";
			}
			if (this.nearestPrice == null) {
				missing += " nearestPrice";
			}
			if (this.price == null) {
				missing += " price";
			}
			if (this.specialPrice == null) {
				missing += " specialPrice";
			}
			if (this.sku == null) {
				missing += " sku";
			}
			if (this.storeCode == null) {
				missing += " storeCode";
			}
			if (this.shipmentType == null) {
				missing += " shipmentType";
			}
			// A setter that threw on null left its field as it was, so if the field had never been
			// set, build reports it as missing here.
			if (!missing.isEmpty()) {
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			// Arguments follow the private constructor's parameter order, which puts storeCode
			// before nonMemberNearestPrice and shipmentType. Many parameters share the String
			// type, so a swap here would still compile.
			return new SimpleItemValue(
					this.availableQuantity,
					this.packSize,
					this.promotions,
					this.images,
					this.mobileImages,
					this.ean,
					this.nearestPrice,
					this.price,
					this.specialPrice,
					this.sku,
					this.storeCode,
					this.nonMemberNearestPrice,
					this.shipmentType);
		}
	}

}
