/*
 * Holds one product variant as thirteen set-once fields: an int available quantity, three string
 * lists for promotions and images, and nine strings for pack size, prices, sku, shipment type and
 * store codes. A nested Builder collects the values, checks in build that each required one was
 * set, and passes them to the SimpleItemModelParcel constructor. shipmentType and
 * nonMemberNearestPrice are the only optional fields; equals, hashCode and toString treat those
 * two as possibly null and all other fields as always present.
 */
package future.feature.cart.network.model;

import java.util.List;

/**
 * Abstract; it implements the getters SimplesItem declares and fixes the value rules every
 * subclass shares.
 */
abstract class SimplesItemValue extends SimplesItem {

  /**
   * Prices stay strings exactly as received; nothing here parses them or compares them as numbers.
   */
  private final int availableQuantity;
  private final String packSize;
  /**
   * The lists are stored as the references passed in, so a later change to such a list shows
   * through the getters and shifts equals and hashCode.
   */
  private final List<String> promotions;
  private final List<String> images;
  private final List<String> mobileImages;
  private final String nearestPrice;
  private final String price;
  private final String memberPrice;
  private final String specialPrice;
  private final String sku;
  private final String shipmentType;
  private final String storeCode;
  private final String nonMemberNearestPrice;

  /**
   * Each reference parameter except shipmentType and nonMemberNearestPrice must be non-null; the
   * first null one, in parameter order, triggers a NullPointerException naming it.
   */
  SimplesItemValue(int availableQuantity,
      String packSize,
      List<String> promotions,
      List<String> images,
      List<String> mobileImages,
      String nearestPrice,
      String price,
      String memberPrice,
      String specialPrice,
      String sku,
      String shipmentType,
      String storeCode,
      String nonMemberNearestPrice) {
    this.availableQuantity = availableQuantity;
    if (packSize == null) {
      throw new NullPointerException("Null packSize");
    }
    this.packSize = packSize;
    if (promotions == null) {
      throw new NullPointerException("Null promotions");
    }
    this.promotions = promotions;
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
    if (mobileImages == null) {
      throw new NullPointerException("Null mobileImages");
    }
    this.mobileImages = mobileImages;
    if (nearestPrice == null) {
      throw new NullPointerException("Null nearestPrice");
    }
    this.nearestPrice = nearestPrice;
    if (price == null) {
      throw new NullPointerException("Null price");
    }
    this.price = price;
    if (memberPrice == null) {
      throw new NullPointerException("Null memberPrice");
    }
    this.memberPrice = memberPrice;
    if (specialPrice == null) {
      throw new NullPointerException("Null specialPrice");
    }
    this.specialPrice = specialPrice;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    this.shipmentType = shipmentType;
    if (storeCode == null) {
      throw new NullPointerException("Null storeCode");
    }
    this.storeCode = storeCode;
    this.nonMemberNearestPrice = nonMemberNearestPrice;
  }

  @Override
  public int getAvailableQuantity() {
    return availableQuantity;
  }

  @Override
  public String getPackSize() {
    return packSize;
  }

  @Override
  public List<String> getPromotions() {
    return promotions;
  }

  @Override
  public List<String> getImages() {
    return images;
  }

  @Override
  public List<String> getMobileImages() {
    return mobileImages;
  }

  @Override
  public String getNearestPrice() {
    return nearestPrice;
  }

  @Override
  public String getPrice() {
    return price;
  }

  @Override
  public String getMemberPrice() {
    return memberPrice;
  }

  @Override
  public String getSpecialPrice() {
    return specialPrice;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public String getShipmentType() {
    return shipmentType;
  }

  @Override
  public String getStoreCode() {
    return storeCode;
  }

  @Override
  public String getNonMemberNearestPrice() {
    return nonMemberNearestPrice;
  }

  /**
   * Lists print with their own toString, and a null optional field prints as "null".
   */
  @Override
  public String toString() {
    return "SimplesItem{"
        + "availableQuantity=" + availableQuantity + ", "
        + "packSize=" + packSize + ", "
        + "promotions=" + promotions + ", "
        + "images=" + images + ", "
        + "mobileImages=" + mobileImages + ", "
        + "nearestPrice=" + nearestPrice + ", "
        + "price=" + price + ", "
        + "memberPrice=" + memberPrice + ", "
        + "specialPrice=" + specialPrice + ", "
        + "sku=" + sku + ", "
        + "shipmentType=" + shipmentType + ", "
        + "storeCode=" + storeCode + ", "
        + "nonMemberNearestPrice=" + nonMemberNearestPrice
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any SimplesItem matches and is read through its getters; lists compare element by element in
    // order, so the same images in a different order make two items unequal.
    if (o instanceof SimplesItem) {
      SimplesItem that = (SimplesItem) o;
      // Required fields use plain equals because the constructor rules out null; the two optional
      // fields use a null-aware test so two nulls count as equal.
      return (availableQuantity == that.getAvailableQuantity())
          && (packSize.equals(that.getPackSize()))
          && (promotions.equals(that.getPromotions()))
          && (images.equals(that.getImages()))
          && (mobileImages.equals(that.getMobileImages()))
          && (nearestPrice.equals(that.getNearestPrice()))
          && (price.equals(that.getPrice()))
          && (memberPrice.equals(that.getMemberPrice()))
          && (specialPrice.equals(that.getSpecialPrice()))
          && (sku.equals(that.getSku()))
          && (shipmentType == null ? that.getShipmentType() == null : shipmentType.equals(that.getShipmentType()))
          && (storeCode.equals(that.getStoreCode()))
          && (nonMemberNearestPrice == null ? that.getNonMemberNearestPrice() == null : nonMemberNearestPrice.equals(that.getNonMemberNearestPrice()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes fields in the order equals compares them, multiplying by 1000003 before each XOR; list
    // hashes depend on their elements in order, so equal lists hash alike.
    int h = 1;
    h *= 1000003;
    h ^= availableQuantity;
    h *= 1000003;
    h ^= packSize.hashCode();
    h *= 1000003;
    h ^= promotions.hashCode();
    h *= 1000003;
    h ^= images.hashCode();
    h *= 1000003;
    h ^= mobileImages.hashCode();
    h *= 1000003;
    h ^= nearestPrice.hashCode();
    h *= 1000003;
    h ^= price.hashCode();
    h *= 1000003;
    h ^= memberPrice.hashCode();
    h *= 1000003;
    h ^= specialPrice.hashCode();
    h *= 1000003;
    h ^= sku.hashCode();
    h *= 1000003;
    // A null optional field adds 0, consistent with equals treating two nulls as equal.
    h ^= (shipmentType == null) ? 0 : shipmentType.hashCode();
    h *= 1000003;
    h ^= storeCode.hashCode();
    h *= 1000003;
    h ^= (nonMemberNearestPrice == null) ? 0 : nonMemberNearestPrice.hashCode();
    return h;
  }

  /**
   * Fields start null and are filled by chained setters in any order; each build call makes a new
   * item from the current values.
   */
  static final class Builder extends SimplesItem.Builder {
    /**
     * Boxed so build can tell an unset quantity from 0; availableQuantity(0) counts as set.
     */
    private Integer availableQuantity;
    private String packSize;
    private List<String> promotions;
    private List<String> images;
    private List<String> mobileImages;
    private String nearestPrice;
    private String price;
    private String memberPrice;
    private String specialPrice;
    private String sku;
    private String shipmentType;
    private String storeCode;
    private String nonMemberNearestPrice;

    Builder() {}

    @Override
    public SimplesItem.Builder availableQuantity(int availableQuantity) {
      this.availableQuantity = availableQuantity;
      return this;
    }

    @Override
    public SimplesItem.Builder packSize(String packSize) {
      if (packSize == null) {
        throw new NullPointerException("Null packSize");
      }
      this.packSize = packSize;
      return this;
    }

    @Override
    public SimplesItem.Builder promotions(List<String> promotions) {
      if (promotions == null) {
        throw new NullPointerException("Null promotions");
      }
      this.promotions = promotions;
      return this;
    }

    @Override
    public SimplesItem.Builder images(List<String> images) {
      if (images == null) {
        throw new NullPointerException("Null images");
      }
      this.images = images;
      return this;
    }

    @Override
    public SimplesItem.Builder mobileImages(List<String> mobileImages) {
      if (mobileImages == null) {
        throw new NullPointerException("Null mobileImages");
      }
      this.mobileImages = mobileImages;
      return this;
    }

    @Override
    public SimplesItem.Builder nearestPrice(String nearestPrice) {
      if (nearestPrice == null) {
        throw new NullPointerException("Null nearestPrice");
      }
      this.nearestPrice = nearestPrice;
      return this;
    }

    @Override
    public SimplesItem.Builder price(String price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }

    @Override
    public SimplesItem.Builder memberPrice(String memberPrice) {
      if (memberPrice == null) {
        throw new NullPointerException("Null memberPrice");
      }
      this.memberPrice = memberPrice;
      return this;
    }

    @Override
    public SimplesItem.Builder specialPrice(String specialPrice) {
      if (specialPrice == null) {
        throw new NullPointerException("Null specialPrice");
      }
      this.specialPrice = specialPrice;
      return this;
    }

    @Override
    public SimplesItem.Builder sku(String sku) {
      if (sku == null) {
        throw new NullPointerException("Null sku");
      }
      this.sku = sku;
      return this;
    }

    /**
     * Accepts null, which clears any earlier shipment type; nonMemberNearestPrice behaves the same
     * way.
     */
    @Override
    public SimplesItem.Builder shipmentType(String shipmentType) {
      this.shipmentType = shipmentType;
      return this;
    }

    @Override
    public SimplesItem.Builder storeCode(String storeCode) {
      if (storeCode == null) {
        throw new NullPointerException("Null storeCode");
      }
      this.storeCode = storeCode;
      return this;
    }

    @Override
    public SimplesItem.Builder nonMemberNearestPrice(String nonMemberNearestPrice) {
      this.nonMemberNearestPrice = nonMemberNearestPrice;
      return this;
    }

    /**
     * Lists every unset required property in field order in one exception; shipmentType and
     * nonMemberNearestPrice are never listed. With only sku and storeCode missing, the message is
     * "Missing required properties: sku storeCode".
     */
    @Override
    public SimplesItem build() {
      String missing = "";
      if (availableQuantity == null) {
        missing += " availableQuantity";
      }
      if (packSize == null) {
        missing += " packSize";
      }
      if (promotions == null) {
        missing += " promotions";
      }
      if (images == null) {
        missing += " images";
      }
      if (mobileImages == null) {
        missing += " mobileImages";
      }
      if (nearestPrice == null) {
        missing += " nearestPrice";
      }
      if (price == null) {
        missing += " price";
      }
      if (memberPrice == null) {
        missing += " memberPrice";
      }
      if (specialPrice == null) {
        missing += " specialPrice";
      }
      if (sku == null) {
        missing += " sku";
      }
      if (storeCode == null) {
        missing += " storeCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order; availableQuantity unboxes to int here,
      // so the check above must run first.
      return new SimpleItemModelParcel(
          this.availableQuantity,
          this.packSize,
          this.promotions,
          this.images,
          this.mobileImages,
          this.nearestPrice,
          this.price,
          this.memberPrice,
          this.specialPrice,
          this.sku,
          this.shipmentType,
          this.storeCode,
          this.nonMemberNearestPrice);
    }
  }

}
