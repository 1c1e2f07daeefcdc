/*
 * A read-only product contract with a matching builder. newBuilder hands out the ProductValue
 * builder, whose build returns a ParcelableProduct once every property is set.
 */
package future.design.template.t6.product;

import android.os.Parcelable;

import java.util.List;

public abstract class Product implements Parcelable {

  public static Builder newBuilder() {
    return new ProductValue.Builder();
  }

  public abstract String getName();

  public abstract String getBrand();

  public abstract String getDescription();

  public abstract String getSku();

  public abstract List<Simple> getSimples();

  public abstract int getPreviouslyBought();

  public abstract static class Builder {

    public abstract Builder setName(String name);

    public abstract Builder setBrand(String brand);

    public abstract Builder setDescription(String description);

    public abstract Builder setSku(String sku);

    public abstract Builder setSimples(List<Simple> simples);

    /**
     * previouslyBought counts as set only after this call, even when the value is 0.
     */
    public abstract Builder setPreviouslyBought(int previouslyBought);

    public abstract Product build();

  }

}
