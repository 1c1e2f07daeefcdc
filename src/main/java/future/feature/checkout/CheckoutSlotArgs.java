/*
 * Carries the arguments for the checkout slot screen as a string-keyed map and turns them into an
 * Android Bundle. A caller creates a CheckoutSlotArgsBuilder, whose constructor takes the home
 * delivery flag, the in-store flag and the cart. Setters on the builder add the optional values,
 * and build copies the builder's map into a CheckoutSlotArgs, which has no setters. The getters,
 * toBundle, equals, hashCode and toString all read that map by the same string keys, so renaming a
 * key in one place means renaming it in all of them.
 */
package future.feature.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import future.feature.cart.network.model.Cart;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutSlotArgs {
  /**
   * Holds only the keys that were set. An absent key reads as null from the String getters and
   * cannot be unboxed by the boolean getters.
   */
  private final HashMap arguments = new HashMap();
  private CheckoutSlotArgs() {
  }

  /**
   * Used only by the builder. putAll copies the entries, so builder setter calls made after build
   * do not change an instance that was already built.
   */
  private CheckoutSlotArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Unboxes the stored Boolean, so from_reschedule must have been set through the builder.
   * Otherwise the null value cannot be unboxed and a NullPointerException is thrown; the same
   * holds for the other boolean getters.
   */
  public boolean isFromReschedule() {
    return (boolean) arguments.get("from_reschedule");
  }

  public String getShipmentId() {
    return (String) arguments.get("shipment_id");
  }

  public String getOrderNumber() {
    return (String) arguments.get("orderNumber");
  }

  public String getPageSelection() {
    return (String) arguments.get("page_selection");
  }

  public boolean isHomeDelivery() {
    return (boolean) arguments.get("is_home_delivery");
  }

  public boolean isInStoreDelivery() {
    return (boolean) arguments.get("in_store_delivery");
  }

  @SuppressWarnings("unchecked")
  public Cart getCart() {
    return (Cart) arguments.get("cart_data");
  }

  public boolean isShowAddressButton() {
    return (boolean) arguments.get("show_address_button");
  }

  /**
   * Writes only the keys present in the map, so an unset optional value is left out of the Bundle
   * rather than written as a default. Booleans go through putBoolean and strings through putString
   * under the same key names.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("from_reschedule")) {
      boolean fromReschedule = (boolean) arguments.get("from_reschedule");
      __result.putBoolean("from_reschedule", fromReschedule);
    }
    if (arguments.containsKey("shipment_id")) {
      String shipmentId = (String) arguments.get("shipment_id");
      __result.putString("shipment_id", shipmentId);
    }
    if (arguments.containsKey("orderNumber")) {
      String orderNumber = (String) arguments.get("orderNumber");
      __result.putString("orderNumber", orderNumber);
    }
    if (arguments.containsKey("page_selection")) {
      String pageSelection = (String) arguments.get("page_selection");
      __result.putString("page_selection", pageSelection);
    }
    if (arguments.containsKey("is_home_delivery")) {
      boolean isHomeDelivery = (boolean) arguments.get("is_home_delivery");
      __result.putBoolean("is_home_delivery", isHomeDelivery);
    }
    if (arguments.containsKey("in_store_delivery")) {
      boolean inStoreDelivery = (boolean) arguments.get("in_store_delivery");
      __result.putBoolean("in_store_delivery", inStoreDelivery);
    }
    if (arguments.containsKey("cart_data")) {
      Cart cartData = (Cart) arguments.get("cart_data");
      // The cart is written with putParcelable when the Cart class implements Parcelable. A null
      // cart also takes this branch, so the key is still written with a null value. Serializable
      // is the fallback, and a class that implements neither throws.
      if (Parcelable.class.isAssignableFrom(Cart.class) || cartData == null) {
        __result.putParcelable("cart_data", (Parcelable) Parcelable.class.cast(cartData));
      } else if (Serializable.class.isAssignableFrom(Cart.class)) {
        __result.putSerializable("cart_data", (Serializable) Serializable.class.cast(cartData));
      } else {
        throw new UnsupportedOperationException(Cart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("show_address_button")) {
      boolean showAddressButton = (boolean) arguments.get("show_address_button");
      __result.putBoolean("show_address_button", showAddressButton);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CheckoutSlotArgs that = (CheckoutSlotArgs) object;
    if (arguments.containsKey("from_reschedule") != that.arguments.containsKey("from_reschedule")) {
      return false;
    }
    if (isFromReschedule() != that.isFromReschedule()) {
      return false;
    }
    if (arguments.containsKey("shipment_id") != that.arguments.containsKey("shipment_id")) {
      return false;
    }
    if (getShipmentId() != null ? !getShipmentId().equals(that.getShipmentId()) : that.getShipmentId() != null) {
      return false;
    }
    if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
      return false;
    }
    if (getOrderNumber() != null ? !getOrderNumber().equals(that.getOrderNumber()) : that.getOrderNumber() != null) {
      return false;
    }
    if (arguments.containsKey("page_selection") != that.arguments.containsKey("page_selection")) {
      return false;
    }
    if (getPageSelection() != null ? !getPageSelection().equals(that.getPageSelection()) : that.getPageSelection() != null) {
      return false;
    }
    if (arguments.containsKey("is_home_delivery") != that.arguments.containsKey("is_home_delivery")) {
      return false;
    }
    if (isHomeDelivery() != that.isHomeDelivery()) {
      return false;
    }
    if (arguments.containsKey("in_store_delivery") != that.arguments.containsKey("in_store_delivery")) {
      return false;
    }
    if (isInStoreDelivery() != that.isInStoreDelivery()) {
      return false;
    }
    if (arguments.containsKey("cart_data") != that.arguments.containsKey("cart_data")) {
      return false;
    }
    if (getCart() != null ? !getCart().equals(that.getCart()) : that.getCart() != null) {
      return false;
    }
    if (arguments.containsKey("show_address_button") != that.arguments.containsKey("show_address_button")) {
      return false;
    }
    if (isShowAddressButton() != that.isShowAddressButton()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (isFromReschedule() ? 1 : 0);
    result = 31 * result + (getShipmentId() != null ? getShipmentId().hashCode() : 0);
    result = 31 * result + (getOrderNumber() != null ? getOrderNumber().hashCode() : 0);
    result = 31 * result + (getPageSelection() != null ? getPageSelection().hashCode() : 0);
    result = 31 * result + (isHomeDelivery() ? 1 : 0);
    result = 31 * result + (isInStoreDelivery() ? 1 : 0);
    result = 31 * result + (getCart() != null ? getCart().hashCode() : 0);
    result = 31 * result + (isShowAddressButton() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckoutSlotFragmentArgs{"
        + "fromReschedule=" + isFromReschedule()
        + ", shipmentId=" + getShipmentId()
        + ", orderNumber=" + getOrderNumber()
        + ", pageSelection=" + getPageSelection()
        + ", isHomeDelivery=" + isHomeDelivery()
        + ", inStoreDelivery=" + isInStoreDelivery()
        + ", cartData=" + getCart()
        + ", showAddressButton=" + isShowAddressButton()
        + "}";
  }

  /**
   * The constructor takes the three values that have no setter. The other five stay absent from
   * the map until their setter is called.
   */
  public static class CheckoutSlotArgsBuilder {
    private final HashMap arguments = new HashMap();

    /**
     * Puts the cart under cart_data even when it is null, so toBundle always writes that key for
     * built instances.
     */
    public CheckoutSlotArgsBuilder(boolean isHomeDelivery, boolean inStoreDelivery,
        Cart cartData) {
      arguments.put("is_home_delivery", isHomeDelivery);
      arguments.put("in_store_delivery", inStoreDelivery);
      arguments.put("cart_data", cartData);
    }

    public CheckoutSlotArgs build() {
      CheckoutSlotArgs result = new CheckoutSlotArgs(arguments);
      return result;
    }

    /**
     * Each setter overwrites any earlier value for its key and returns this, so calls can be
     * chained before build.
     */
    public CheckoutSlotArgsBuilder setFromReschedule(boolean fromReschedule) {
      arguments.put("from_reschedule", fromReschedule);
      return this;
    }

    public CheckoutSlotArgsBuilder setShipmentId(String shipmentId) {
      arguments.put("shipment_id", shipmentId);
      return this;
    }

    public CheckoutSlotArgsBuilder setOrderNumber(String orderNumber) {
      arguments.put("orderNumber", orderNumber);
      return this;
    }

    public CheckoutSlotArgsBuilder setPageSelection(String pageSelection) {
      arguments.put("page_selection", pageSelection);
      return this;
    }

    public CheckoutSlotArgsBuilder setShowAddressButton(boolean showAddressButton) {
      arguments.put("show_address_button", showAddressButton);
      return this;
    }
  }
}
