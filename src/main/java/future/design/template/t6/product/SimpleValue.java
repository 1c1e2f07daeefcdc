/*
 * Stores the eight values of one simple, rejecting null references, and implements the getters,
 * toString, equals and hashCode that Simple declares. Its Builder gathers values through
 * null-checked setters. build then either lists every unset property in one IllegalStateException
 * or creates a ParcelableSimple. equals and hashCode read the same eight fields in the same order.
 */
package future.design.template.t6.product;

import java.util.List;

/**
 * Value holder behind Simple. Its six reference fields are non-null after construction.
 * availableQuantity and cartQuantity take any int, negatives included, because nothing checks
 * their range.
 */
abstract class SimpleValue extends Simple {

  private final String specialPrice;
  private final String sku;
  private final List<String> promotions;
  private final int availableQuantity;
  private final List<String> mobileImages;
  private final String packSize;
  private final int cartQuantity;
  private final String storeCode;

  /**
   * Each reference is checked just before it is stored, in parameter order, so with several nulls
   * the message names the earliest: Null specialPrice comes before Null storeCode. The two ints go
   * in unchecked, and both lists are kept by reference, not copied.
   */
  SimpleValue(
      String specialPrice,
      String sku,
      List<String> promotions,
      int availableQuantity,
      List<String> mobileImages,
      String packSize,
      int cartQuantity,
      String storeCode) {
    if (specialPrice == null) {
      throw new NullPointerException("Null specialPrice");
    }
    this.specialPrice = specialPrice;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    if (promotions == null) {
      throw new NullPointerException("Null promotions");
    }
    this.promotions = promotions;
    this.availableQuantity = availableQuantity;
    if (mobileImages == null) {
      throw new NullPointerException("Null mobileImages");
    }
    this.mobileImages = mobileImages;
    if (packSize == null) {
      throw new NullPointerException("Null packSize");
    }
    this.packSize = packSize;
    this.cartQuantity = cartQuantity;
    if (storeCode == null) {
      throw new NullPointerException("Null storeCode");
    }
    this.storeCode = storeCode;
  }

  /**
   * The getters hand back the stored references. If the lists passed in are mutable, changes made
   * through getPromotions or getMobileImages alter later equals and hashCode results.
   */
  @Override
  public String getSpecialPrice() {
    return specialPrice;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public List<String> getPromotions() {
    return promotions;
  }

  @Override
  public int getAvailableQuantity() {
    return availableQuantity;
  }

  @Override
  public List<String> getMobileImages() {
    return mobileImages;
  }

  @Override
  public String getPackSize() {
    return packSize;
  }

  @Override
  public int getCartQuantity() {
    return cartQuantity;
  }

  @Override
  public String getStoreCode() {
    return storeCode;
  }

  /**
   * Labelled Simples; each field prints with its name, and the lists print through their own
   * toString.
   */
  @Override
  public String toString() {
    return "Simples{"
        + "specialPrice=" + specialPrice + ", "
        + "sku=" + sku + ", "
        + "promotions=" + promotions + ", "
        + "availableQuantity=" + availableQuantity + ", "
        + "mobileImages=" + mobileImages + ", "
        + "packSize=" + packSize + ", "
        + "cartQuantity=" + cartQuantity + ", "
        + "storeCode=" + storeCode
        + "}";
  }

  /**
   * Any Simple can equal this one, since comparison goes through its getters. Strings compare by
   * content, and lists compare element by element in order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Ints compare with ==. The six references here are non-null, so calling equals on them cannot
    // throw. If another Simple returns null from a getter, the result is simply false.
    if (o instanceof Simple) {
      Simple that = (Simple) o;
      return (this.specialPrice.equals(that.getSpecialPrice()))
           && (this.sku.equals(that.getSku()))
           && (this.promotions.equals(that.getPromotions()))
           && (this.availableQuantity == that.getAvailableQuantity())
           && (this.mobileImages.equals(that.getMobileImages()))
           && (this.packSize.equals(that.getPackSize()))
           && (this.cartQuantity == that.getCartQuantity())
           && (this.storeCode.equals(that.getStoreCode()));
    }
    return false;
  }

  /**
   * Follows the field order of equals: multiply by 1000003, then XOR in the next field's hash or
   * raw int value, with int overflow wrapping. A specialPrice of "a" (hash 97) gives 999970 after
   * the first step.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= specialPrice.hashCode();
    h$ *= 1000003;
    h$ ^= sku.hashCode();
    h$ *= 1000003;
    h$ ^= promotions.hashCode();
    h$ *= 1000003;
    h$ ^= availableQuantity;
    h$ *= 1000003;
    h$ ^= mobileImages.hashCode();
    h$ *= 1000003;
    h$ ^= packSize.hashCode();
    h$ *= 1000003;
    h$ ^= cartQuantity;
    h$ *= 1000003;
    h$ ^= storeCode.hashCode();
    return h$;
  }

  /**
   * The Integer fields let null mean unset, so an int set to 0 still counts as present. Setters
   * reject null at once, and build reports only properties that were never set.
   */
  static final class Builder extends Simple.Builder {
    private String specialPrice;
    private String sku;
    private List<String> promotions;
    private Integer availableQuantity;
    private List<String> mobileImages;
    private String packSize;
    private Integer cartQuantity;
    private String storeCode;
    /**
     * Outside this package, callers reach this builder through Simple.newBuilder.
     */
    Builder() {
    }
    @Override
    public Simple.Builder setSpecialPrice(String specialPrice) {
      if (specialPrice == null) {
        throw new NullPointerException("Null specialPrice");
      }
      this.specialPrice = specialPrice;
      return this;
    }
    @Override
    public Simple.Builder setSku(String sku) {
      if (sku == null) {
        throw new NullPointerException("Null sku");
      }
      this.sku = sku;
      return this;
    }
    @Override
    public Simple.Builder setPromotions(List<String> promotions) {
      if (promotions == null) {
        throw new NullPointerException("Null promotions");
      }
      this.promotions = promotions;
      return this;
    }
    /**
     * There is no range check, so negative values are stored as given.
     */
    @Override
    public Simple.Builder setAvailableQuantity(int availableQuantity) {
      this.availableQuantity = availableQuantity;
      return this;
    }
    @Override
    public Simple.Builder setMobileImages(List<String> mobileImages) {
      if (mobileImages == null) {
        throw new NullPointerException("Null mobileImages");
      }
      this.mobileImages = mobileImages;
      return this;
    }
    @Override
    public Simple.Builder setPackSize(String packSize) {
      if (packSize == null) {
        throw new NullPointerException("Null packSize");
      }
      this.packSize = packSize;
      return this;
    }
    @Override
    public Simple.Builder setCartQuantity(int cartQuantity) {
      this.cartQuantity = cartQuantity;
      return this;
    }
    @Override
    public Simple.Builder setStoreCode(String storeCode) {
      if (storeCode == null) {
        throw new NullPointerException("Null storeCode");
      }
      this.storeCode = storeCode;
      return this;
    }
    /**
     * Lists all missing names in field order. With everything set except cartQuantity and
     * storeCode, the message is "Missing required properties: cartQuantity storeCode". The new
     * ParcelableSimple reruns the constructor checks, which the setters have already met.
     */
    @Override
    public Simple build() {
      String missing = "";
      if (this.specialPrice == null) {
        missing += " specialPrice";
      }
      if (this.sku == null) {
        missing += " sku";
      }
      if (this.promotions == null) {
        missing += " promotions";
      }
      if (this.availableQuantity == null) {
        missing += " availableQuantity";
      }
      if (this.mobileImages == null) {
        missing += " mobileImages";
      }
      if (this.packSize == null) {
        missing += " packSize";
      }
      if (this.cartQuantity == null) {
        missing += " cartQuantity";
      }
      if (this.storeCode == null) {
        missing += " storeCode";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ParcelableSimple(
          this.specialPrice,
          this.sku,
          this.promotions,
          this.availableQuantity,
          this.mobileImages,
          this.packSize,
          this.cartQuantity,
          this.storeCode);
    }
  }

}
