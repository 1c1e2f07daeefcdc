/*
 * An id and title pair, built through a DidYouForgetItemValue.DidYouForgetItemBuilder from
 * builder(); it does not implement Parcelable.
 */
package future.feature.cart.network.model;

public abstract class DidYouForgetItem {

  public abstract String id();

  public abstract String title();

  public static Builder builder() {
    return new DidYouForgetItemValue.DidYouForgetItemBuilder();
  }

  public abstract static class Builder {
    public abstract Builder id(String id);

    public abstract Builder title(String title);

    public abstract DidYouForgetItem build();
  }
}
