/*
 * Stores a product's six values, rejecting nulls, and supplies the getters, toString, equals and
 * hashCode that Product leaves abstract. Its Builder collects the values one setter at a time.
 * build then either reports every unset property at once or returns a ParcelableProduct. equals
 * and hashCode read the same six fields, so equal products hash alike.
 */
package future.design.template.t6.product;

import java.util.List;

/**
 * Value holder behind Product. Every reference field is non-null after construction, and
 * previouslyBought may be any int, because nothing checks its range.
 */
abstract class ProductValue extends Product {

  private final String name;
  private final String brand;
  private final String description;
  private final String sku;
  private final List<Simple> simples;
  private final int previouslyBought;

  /**
   * The checks run in parameter order, so with several nulls the message names the first: Null
   * name when both name and sku are null. The simples list is stored as passed, not copied, so
   * later changes made by the caller show through getSimples.
   */
  ProductValue(
      String name,
      String brand,
      String description,
      String sku,
      List<Simple> simples,
      int previouslyBought) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (sku == null) {
      throw new NullPointerException("Null sku");
    }
    this.sku = sku;
    if (simples == null) {
      throw new NullPointerException("Null simples");
    }
    this.simples = simples;
    this.previouslyBought = previouslyBought;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getBrand() {
    return brand;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getSku() {
    return sku;
  }

  @Override
  public List<Simple> getSimples() {
    return simples;
  }

  @Override
  public int getPreviouslyBought() {
    return previouslyBought;
  }

  /**
   * The label reads ProductModel, and each list element prints through its own toString.
   */
  @Override
  public String toString() {
    return "ProductModel{"
        + "name=" + name + ", "
        + "brand=" + brand + ", "
        + "description=" + description + ", "
        + "sku=" + sku + ", "
        + "simples=" + simples + ", "
        + "previouslyBought=" + previouslyBought
        + "}";
  }

  /**
   * Accepts any Product, not just this class, comparing through its getters. List equality is
   * element by element, so order counts.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Product) {
      Product that = (Product) o;
      return (this.name.equals(that.getName()))
           && (this.brand.equals(that.getBrand()))
           && (this.description.equals(that.getDescription()))
           && (this.sku.equals(that.getSku()))
           && (this.simples.equals(that.getSimples()))
           && (this.previouslyBought == that.getPreviouslyBought());
    }
    return false;
  }

  /**
   * Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, letting
   * int overflow wrap. For a name of "a" (hash 97), the first step gives 1000003 ^ 97 = 999970.
   * previouslyBought is XORed in as the raw int.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= brand.hashCode();
    h$ *= 1000003;
    h$ ^= description.hashCode();
    h$ *= 1000003;
    h$ ^= sku.hashCode();
    h$ *= 1000003;
    h$ ^= simples.hashCode();
    h$ *= 1000003;
    h$ ^= previouslyBought;
    return h$;
  }

  /**
   * Fields stay null until set. previouslyBought is an Integer so that null can mean not set,
   * apart from a real 0. A builder can build more than once, and every product it builds shares
   * the same simples list.
   */
  static final class Builder extends Product.Builder {
    private String name;
    private String brand;
    private String description;
    private String sku;
    private List<Simple> simples;
    private Integer previouslyBought;
    Builder() {
    }
    /**
     * Setters throw on null at once rather than waiting for build.
     */
    @Override
    public Product.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public Product.Builder setBrand(String brand) {
      if (brand == null) {
        throw new NullPointerException("Null brand");
      }
      this.brand = brand;
      return this;
    }
    @Override
    public Product.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public Product.Builder setSku(String sku) {
      if (sku == null) {
        throw new NullPointerException("Null sku");
      }
      this.sku = sku;
      return this;
    }
    @Override
    public Product.Builder setSimples(List<Simple> simples) {
      if (simples == null) {
        throw new NullPointerException("Null simples");
      }
      this.simples = simples;
      return this;
    }
    @Override
    public Product.Builder setPreviouslyBought(int previouslyBought) {
      this.previouslyBought = previouslyBought;
      return this;
    }
    /**
     * Collects every missing name before throwing. With only name and sku set, the message is
     * "Missing required properties: brand description simples previouslyBought".
     */
    @Override
    public Product build() {
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.brand == null) {
        missing += " brand";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.sku == null) {
        missing += " sku";
      }
      if (this.simples == null) {
        missing += " simples";
      }
      if (this.previouslyBought == null) {
        missing += " previouslyBought";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ParcelableProduct(
          this.name,
          this.brand,
          this.description,
          this.sku,
          this.simples,
          this.previouslyBought);
    }
  }

}
