/*
 * A concrete CatalogModel made only through the nested Builder, since the constructor is private.
 * Builder setters reject null at once, and build() reports every still-unset property together
 * before calling the constructor, so any built model holds three non-null strings, which equals
 * and hashCode rely on.
 */
package future.feature.extendedcatalog.network.model;

final class AutoValue_CatalogModel extends CatalogModel {

  private final String catalogHeader;
  private final String catalogDescription;
  private final String catalogImage;

  private AutoValue_CatalogModel(
      String catalogHeader,
      String catalogDescription,
      String catalogImage) {
    this.catalogHeader = catalogHeader;
    this.catalogDescription = catalogDescription;
    this.catalogImage = catalogImage;
  }

  @Override
  public String catalogHeader() {
    return catalogHeader;
  }

  @Override
  public String catalogDescription() {
    return catalogDescription;
  }

  @Override
  public String catalogImage() {
    return catalogImage;
  }

  /**
   * Produces, for example, CatalogModel{catalogHeader=Tea, catalogDescription=Green,
   * catalogImage=tea.png}.
   */
  @Override
  public String toString() {
    return "CatalogModel{"
        + "catalogHeader=" + catalogHeader + ", "
        + "catalogDescription=" + catalogDescription + ", "
        + "catalogImage=" + catalogImage
        + "}";
  }

  /**
   * Compares against any CatalogModel through its accessors, so another subclass with the same
   * three strings counts as equal; this side's fields are never null, so the equals calls can't
   * fail on them.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CatalogModel) {
      CatalogModel that = (CatalogModel) o;
      return (this.catalogHeader.equals(that.catalogHeader()))
           && (this.catalogDescription.equals(that.catalogDescription()))
           && (this.catalogImage.equals(that.catalogImage()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in order, multiplies by 1000003 and XORs in that field's hash,
   * letting int overflow wrap; equal models of this class give equal results because equals
   * compares the same three fields.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= catalogHeader.hashCode();
    h$ *= 1000003;
    h$ ^= catalogDescription.hashCode();
    h$ *= 1000003;
    h$ ^= catalogImage.hashCode();
    return h$;
  }

  static final class Builder extends CatalogModel.Builder {
    private String catalogHeader;
    private String catalogDescription;
    private String catalogImage;

    Builder() {
    }

    @Override
    public CatalogModel.Builder catalogHeader(String catalogHeader) {
      if (catalogHeader == null) {
        throw new NullPointerException("Null catalogHeader");
      }
      this.catalogHeader = catalogHeader;
      return this;
    }

    @Override
    public CatalogModel.Builder catalogDescription(String catalogDescription) {
      if (catalogDescription == null) {
        throw new NullPointerException("Null catalogDescription");
      }
      this.catalogDescription = catalogDescription;
      return this;
    }

    @Override
    public CatalogModel.Builder catalogImage(String catalogImage) {
      if (catalogImage == null) {
        throw new NullPointerException("Null catalogImage");
      }
      this.catalogImage = catalogImage;
      return this;
    }

    @Override
    public CatalogModel build() {
      // Example: with only catalogHeader set, the message is "Missing required properties:
      // catalogDescription catalogImage".
      String missing = "";
      if (this.catalogHeader == null) {
        missing += " catalogHeader";
      }
      if (this.catalogDescription == null) {
        missing += " catalogDescription";
      }
      if (this.catalogImage == null) {
        missing += " catalogImage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CatalogModel(
          this.catalogHeader,
          this.catalogDescription,
          this.catalogImage);
    }
  }
}
