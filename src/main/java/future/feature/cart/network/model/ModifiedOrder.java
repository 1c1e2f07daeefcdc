/*
 * Describes a changed order: its id, new grand total and other savings as numbers, plus payment
 * mode, delivery charges, title and message as strings. It is built through the
 * ModifiedOrderValue.Builder from builder() and is Parcelable, so it can travel inside a Cart.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

public abstract class ModifiedOrder implements Parcelable {

  public abstract int orderId();
  public abstract double newGrandTotal();
  public abstract double otherSavings();
  public abstract String paymentMode();
  public abstract String deliveryCharges();
  public abstract String title();
  public abstract String msg();

  public static Builder builder() {
    return new ModifiedOrderValue.Builder();
  }
  public static abstract class Builder {
    public abstract Builder setOrderId(int orderId);
    public abstract Builder setNewGrandTotal(double newGrandTotal);
    public abstract Builder setOtherSavings(double otherSavings);
    public abstract Builder setPaymentMode(String paymentMode);
    public abstract Builder setDeliveryCharges(String deliveryCharges);
    public abstract Builder setTitle(String title);
    public abstract Builder setMsg(String msg);
    public abstract ModifiedOrder build();
  }
}
