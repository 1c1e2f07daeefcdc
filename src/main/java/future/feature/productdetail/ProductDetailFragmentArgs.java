/*
 * Holds the product detail screen's arguments in a map keyed "product_item", "source" and
 * "eventParams", and writes them into a Bundle under those same keys. The Builder requires the
 * product, optionally takes the source and params, and copies its map into the built object.
 * equals, hashCode and toString all read values through the getters, so an unset key and a null
 * value look the same there. equals also compares which keys are present.
 */
package future.feature.productdetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;

import java.io.Serializable;
import java.util.HashMap;

public class ProductDetailFragmentArgs {
  /**
   * Only keys that were actually set appear in this map. That lets toBundle and equals tell an
   * unset argument from a null one.
   */
  private final HashMap arguments = new HashMap();

  private ProductDetailFragmentArgs() {}

  @SuppressWarnings("unchecked")
  private ProductDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Returns null when the key was never set.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public ProductInfo getProductItem() {
    return (ProductInfo) arguments.get("product_item");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SourceType getSource() {
    return (SourceType) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ProductDetailsParams getEventParams() {
    return (ProductDetailsParams) arguments.get("eventParams");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each argument only if its key was set. A type implementing Parcelable, or a null
    // value, is written with putParcelable. Otherwise a Serializable type is written with
    // putSerializable. A type that is neither throws UnsupportedOperationException. These checks
    // look at the declared class, not the stored value.
    Bundle __result = new Bundle();
    if (arguments.containsKey("product_item")) {
      ProductInfo productItem = (ProductInfo) arguments.get("product_item");
      if (Parcelable.class.isAssignableFrom(ProductInfo.class) || productItem == null) {
        __result.putParcelable("product_item", (Parcelable) Parcelable.class.cast(productItem));
      } else if (Serializable.class.isAssignableFrom(ProductInfo.class)) {
        __result.putSerializable("product_item", (Serializable) Serializable.class.cast(productItem));
      } else {
        throw new UnsupportedOperationException(ProductInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("source")) {
      SourceType source = (SourceType) arguments.get("source");
      if (Parcelable.class.isAssignableFrom(SourceType.class) || source == null) {
        __result.putParcelable("source", (Parcelable) Parcelable.class.cast(source));
      } else if (Serializable.class.isAssignableFrom(SourceType.class)) {
        __result.putSerializable("source", (Serializable) Serializable.class.cast(source));
      } else {
        throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("eventParams")) {
      ProductDetailsParams eventParams = (ProductDetailsParams) arguments.get("eventParams");
      if (Parcelable.class.isAssignableFrom(ProductDetailsParams.class) || eventParams == null) {
        __result.putParcelable("eventParams", (Parcelable) Parcelable.class.cast(eventParams));
      } else if (Serializable.class.isAssignableFrom(ProductDetailsParams.class)) {
        __result.putSerializable("eventParams", (Serializable) Serializable.class.cast(eventParams));
      } else {
        throw new UnsupportedOperationException(ProductDetailsParams.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two objects are equal only if each key is present in both or in neither, and the values match
   * by equals, with null matching null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ProductDetailFragmentArgs that = (ProductDetailFragmentArgs) object;
    if (arguments.containsKey("product_item") != that.arguments.containsKey("product_item")) {
      return false;
    }
    if (getProductItem() != null ? !getProductItem().equals(that.getProductItem()) : that.getProductItem() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("eventParams") != that.arguments.containsKey("eventParams")) {
      return false;
    }
    if (getEventParams() != null ? !getEventParams().equals(that.getEventParams()) : that.getEventParams() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the three values in a fixed order with factor 31, counting null as 0. With all
    // three null the result is 29791 (1 → 31 → 961 → 29791). Key presence is left out; objects
    // that are equal under equals still hash alike because their values match.
    int result = 1;
    result = 31 * result + (getProductItem() != null ? getProductItem().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getEventParams() != null ? getEventParams().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProductDetailFragmentArgs{"
        + "productItem=" + getProductItem()
        + ", source=" + getSource()
        + ", eventParams=" + getEventParams()
        + "}";
  }

  /**
   * Starts from the required product, so every built object holds "product_item".
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ProductInfo productItem) {
      // Rejects null at runtime, because the annotation alone does not stop a null value.
      if (productItem == null) {
        throw new IllegalArgumentException("Argument \"product_item\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("product_item", productItem);
    }

    @NonNull
    public ProductDetailFragmentArgs build() {
      ProductDetailFragmentArgs result = new ProductDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder source(@NonNull SourceType source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    public Builder eventParams(@NonNull ProductDetailsParams eventParams) {
      // Stores the value as given, with no null check, unlike source.
      this.arguments.put("eventParams", eventParams);
      return this;
    }
  }
}
