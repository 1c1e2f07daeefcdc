/*
 * Immutable value holder for a product's pack size, product name and brand name, created only
 * through its Builder. Each setter rejects null at once, and build lists every property that is
 * still unset. Because all three fields are then non-null, equals and hashCode can call methods on
 * them without null checks.
 */
package future.design.template.t8.model;

/**
 * Package-private and final, so code outside this package reaches it only through Item.builder().
 */
final class ItemValue extends Item {

  private final String packSize;
  private final String productName;
  private final String brandName;

  private ItemValue(
      String packSize,
      String productName,
      String brandName) {
    this.packSize = packSize;
    this.productName = productName;
    this.brandName = brandName;
  }

  @Override
  public String getPackSize() {
    return packSize;
  }

  @Override
  public String getProductName() {
    return productName;
  }

  @Override
  public String getBrandName() {
    return brandName;
  }

  @Override
  public String toString() {
    return "Item{"
        + "packSize=" + packSize + ", "
        + "productName=" + productName + ", "
        + "brandName=" + brandName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Item through its getters, so another Item subtype holding the same
    // three strings is equal.
    if (o instanceof Item) {
      Item that = (Item) o;
      // this side's fields are never null, so this side is dereferenced; a null from the other
      // Item's getter simply makes equals return false.
      return (this.packSize.equals(that.getPackSize()))
          && (this.productName.equals(that.getProductName()))
          && (this.brandName.equals(that.getBrandName()));
    }
    return false;
  }

  /**
   * Multiply-then-XOR mixing over the three strings in a fixed order. For example, if packSize
   * hashed to 5, after the first step h would be 1000003 ^ 5 = 1000006.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.packSize.hashCode();
    h *= 1000003;
    h ^= this.productName.hashCode();
    h *= 1000003;
    h ^= this.brandName.hashCode();
    return h;
  }

  static final class Builder extends Item.Builder {
    private String packSize;
    private String productName;
    private String brandName;
    Builder() {
    }
    @Override
    public Item.Builder setPackSize(String packSize) {
      // Null is rejected at the setter, so build only has to detect properties that were never
      // set.
      if (packSize == null) {
        throw new NullPointerException("Null packSize");
      }
      this.packSize = packSize;
      return this;
    }
    @Override
    public Item.Builder setProductName(String productName) {
      if (productName == null) {
        throw new NullPointerException("Null productName");
      }
      this.productName = productName;
      return this;
    }
    @Override
    public Item.Builder setBrandName(String brandName) {
      if (brandName == null) {
        throw new NullPointerException("Null brandName");
      }
      this.brandName = brandName;
      return this;
    }
    @Override
    public Item build() {
      // Collects every missing name in one pass. For example, if only packSize was set, the
      // message reads "Missing required properties: productName brandName".
      String missing = "";
      if (this.packSize == null) {
        missing += " packSize";
      }
      if (this.productName == null) {
        missing += " productName";
      }
      if (this.brandName == null) {
        missing += " brandName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ItemValue(
          this.packSize,
          this.productName,
          this.brandName);
    }
  }

}
