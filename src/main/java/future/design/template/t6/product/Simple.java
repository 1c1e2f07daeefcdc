/*
 * A read-only contract for one simple with a matching builder. newBuilder returns the SimpleValue
 * builder, whose build yields a ParcelableSimple once all eight properties are set.
 */
package future.design.template.t6.product;

import android.os.Parcelable;

import java.util.List;

/**
 * Contract for one entry of Product's simples list. SimpleValue equality compares all eight
 * getters.
 */
public abstract class Simple implements Parcelable {

  public static Builder newBuilder() {
    return new SimpleValue.Builder();
  }

  public abstract String getSpecialPrice();

  public abstract String getSku();

  public abstract List<String> getPromotions();

  public abstract int getAvailableQuantity();

  public abstract List<String> getMobileImages();

  public abstract String getPackSize();

  public abstract int getCartQuantity();

  public abstract String getStoreCode();

  public abstract static class Builder {

    public abstract Builder setSpecialPrice(String specialPrice);

    public abstract Builder setSku(String sku);

    public abstract Builder setPromotions(List<String> promotions);

    /**
     * Like setCartQuantity, this must be called even to store 0, since the builder treats an int
     * that was never set as missing.
     */
    public abstract Builder setAvailableQuantity(int availableQuantity);

    public abstract Builder setMobileImages(List<String> mobileImages);

    public abstract Builder setPackSize(String packSize);

    public abstract Builder setCartQuantity(int cartQuantity);

    public abstract Builder setStoreCode(String storeCode);

    /**
     * Throws IllegalStateException naming every property that was never set.
     */
    public abstract Simple build();

  }

}
