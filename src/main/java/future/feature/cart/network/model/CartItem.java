/*
 * Describes one cart line: product details, price strings, quantity and inventory, shipment and
 * status identifiers, and promotion texts. A CartItem is assembled through the Builder from
 * builder(), which returns a CartItemValue.ItemValueBuilder. It is Parcelable so it can travel in
 * Parcels, for example inside CartShipmentType's standard and express lists.
 */
package future.feature.cart.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class CartItem implements Parcelable {

  public abstract String packSize();
  public abstract String bestPrice();
  public abstract int quantity();
  public abstract String image();
  public abstract String name();
  public abstract String sku();
  public abstract String storeCode();
  public abstract String shipmentID();
  public abstract String statusId();
  public abstract float availableInventory();
  public abstract List<String> promotions();
  public abstract String totalPrice();
  public abstract String brandName();
  public abstract String totalMemberPrice();
  public abstract int deliveryTypeId();
  /**
   * modifiedQuantity and quantityInFloat are boxed Floats, so unlike the primitive quantity and
   * availableInventory they can be null.
   */
  public abstract Float modifiedQuantity();
  public abstract Float quantityInFloat();

  public static Builder builder() {
    return new CartItemValue.ItemValueBuilder();
  }

  /**
   * Setters use the plain field names without a set prefix and return the builder for chaining;
   * build() ends the chain.
   */
  public abstract static class Builder {
    public abstract Builder packSize(String packSize);
    public abstract Builder bestPrice(String bestPrice);
    public abstract Builder quantity(int quantity);
    public abstract Builder image(String image);
    public abstract Builder name(String name);
    public abstract Builder sku(String sku);
    public abstract Builder storeCode(String storeCode);
    public abstract Builder shipmentID(String shipmentID);
    public abstract Builder statusId(String statusId);
    public abstract Builder availableInventory(float availableInventory);
    public abstract Builder promotions(List<String> promotions);
    public abstract Builder totalPrice(String totalPrice);
    public abstract Builder brandName(String brandName);
    public abstract Builder totalMemberPrice(String totalMemberPrice);
    public abstract Builder deliveryTypeId(int deliveryTypeId);
    public abstract Builder modifiedQuantity(Float modifiedQuantity);
    public abstract Builder quantityInFloat(Float quantityInFloat);
    public abstract CartItem build();
  }
}
