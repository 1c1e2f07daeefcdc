/*
 * Describes a cart snapshot through read-only accessors for counts, flags, store code and price
 * amounts, with every amount held as a string rather than a number. It also carries a nested
 * modified order and shipment type. Callers get a Builder from builder(), set fields with chained
 * setters and finish with build(). Because it is Parcelable, a built cart can be passed inside
 * Android Parcels.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

public abstract class Cart implements Parcelable {

  public abstract int cartQuantityCount();

  public abstract boolean cartUpdated();

  public abstract boolean isPickupOrder();

  public abstract String storeCode();

  public abstract boolean isOrderModifiable();

  public abstract String loyaltyBalance();

  public abstract String totalCartPrice();

  public abstract String shipmentCharges();

  public abstract String totalShipmentCharges();

  public abstract boolean memberSkuInCart();

  public abstract String mCouponCode();

  public abstract String remainingAmount();

  public abstract String undiscountedtotal();

  public abstract String discountAmount();

  public abstract String slotCharges();

  public abstract String memberShipDiscount();

  /**
   * A nested Parcelable object holding the modified order's id, totals, savings, payment mode and
   * messages.
   */
  public abstract ModifiedOrder modifiedOrder();

  public abstract String finalCartPrice();

  public abstract boolean next();

  /**
   * Holds the cart's items split into standard and express CartItem lists.
   */
  public abstract CartShipmentType cartShipmentType();

  /**
   * Each call returns a new CartValue.ValueBuilder, so separate carts never share builder state.
   */
  public static Builder builder() {
    return new CartValue.ValueBuilder();
  }

  /**
   * Extends the raw BasketModel type. A builder therefore also carries an untyped data slot,
   * reached through setData and getModelData, alongside the cart fields it collects.
   */
  public abstract static class Builder extends BasketModel {
    public abstract Builder setCartQuantityCount(int cartQuantityCount);

    public abstract Builder setCartUpdated(boolean cartUpdated);

    public abstract Builder setIsPickupOrder(boolean isPickupOrder);

    public abstract Builder setStoreCode(String storeCode);

    public abstract Builder setIsOrderModifiable(boolean isOrderModifiable);

    public abstract Builder setLoyaltyBalance(String loyaltyBalance);

    public abstract Builder setRemainingAmount(String remainingGroceryMsg);

    public abstract Builder setTotalCartPrice(String totalCartPrice);

    public abstract Builder setShipmentCharges(String shipmentCharges);

    public abstract Builder setTotalShipmentCharges(String totalShipmentCharges);

    public abstract Builder setMemberSkuInCart(boolean memberSkuInCart);

    public abstract Builder setmCouponCode(String mCouponCode);

    public abstract Builder setundiscountedtotal(String undiscountedtotal);

    public abstract Builder setDiscountAmount(String discountAmount);

    public abstract Builder setSlotCharges(String slotCharges);

    public abstract Builder setMemberShipDiscount(String memberShipDiscount);

    public abstract Builder setModifiedOrder(ModifiedOrder modifiedOrder);

    public abstract Builder setNext(boolean next);

    public abstract Builder setCartShipmentType(CartShipmentType cartShipmentType);

    public abstract Builder setFinalCartPrice(String finalCartPrice);

    public abstract Cart build();
  }
}
