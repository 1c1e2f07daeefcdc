/*
 * Shows a bottom sheet where the user picks home delivery or store pickup for a cart. newInstance
 * packs the cart, the min-max items, two slot-availability flags and two ids into the fragment
 * arguments, and onCreateView reads them back. onCreateView then computes the payable amount and
 * asks the cart screen for a DeliveryTypeView and a CheckOutTypeController built from these
 * values. onStart ties the controller to the fragment lifecycle, and each selection callback hands
 * the cart to the controller and dismisses the dialog.
 */
package future.feature.checkout;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseBottomSheetDialog;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartMinMaxItem;
import future.feature.checkout.ui.DeliveryTypeView;

import java.util.ArrayList;
import java.util.List;

public class CheckoutSlotDialogFragment extends BaseBottomSheetDialog implements
    DeliveryTypeView.DeliveryTypeListener  {

  private List<CartMinMaxItem> cartMinMaxItems;
  private Cart cart;
  private CheckOutTypeController checkoutController;

  /**
   * The keys written here must match those read in onCreateView. cartMinMaxItems is cast to
   * ArrayList, so callers must pass an ArrayList of Parcelable items.
   */
  public static CheckoutSlotDialogFragment newInstance(Cart cart, int resource_id, int view_id,
      List<CartMinMaxItem> cartMinMaxItems, boolean is_delivery_slot_avaliable,
      boolean is_pick_up_slot_avaliable) {
    Bundle bundle = new Bundle();
    bundle.putInt("resource_id", resource_id);
    bundle.putInt("view_id", view_id);
    bundle.putBoolean("delivery_slot_avaliable", is_delivery_slot_avaliable);
    bundle.putBoolean("pick_up_slot_avaliable", is_pick_up_slot_avaliable);
    bundle.putParcelable("cart_data", cart);
    bundle.putParcelableArrayList("car_min_max_", (ArrayList<? extends Parcelable>) cartMinMaxItems);
    CheckoutSlotDialogFragment fragment = new CheckoutSlotDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    boolean is_delivery_slot_avaliable = false;
    boolean is_pick_up_slot_avaliable = false;
    int resource_id = 0;
    int view_id = 0;
    // With no arguments, both flags stay false and both ids stay 0, and cart and cartMinMaxItems
    // keep their current field values.
    if (getArguments() != null) {
      is_delivery_slot_avaliable = getArguments().getBoolean("delivery_slot_avaliable", false);
      is_pick_up_slot_avaliable = getArguments().getBoolean("pick_up_slot_avaliable", false);
      cart = getArguments().getParcelable("cart_data");
      resource_id = getArguments().getInt("resource_id");
      view_id = getArguments().getInt("view_id");
      cartMinMaxItems = getArguments().getParcelableArrayList("car_min_max_");
    }

    double memberShipDiscount = 0.0;
    double couponDiscount = 0.0;
    // Each discount counts on its own; an empty one counts as 0.
    if(!TextUtils.isEmpty(cart.memberShipDiscount())) {
      memberShipDiscount = parseAmount(cart.memberShipDiscount());
    }
    if(!TextUtils.isEmpty(cart.discountAmount())) {
      couponDiscount = parseAmount(cart.discountAmount());
    }

    // Example: a total of "1,000", a coupon of "50" and a membership discount of "20" give 1000 -
    // 70 = 930.
    double discount = couponDiscount + memberShipDiscount;

    double totalAmount = parseAmount(cart.totalCartPrice()) - discount;

    // Shipment charges are passed as text with the commas removed, while the total is passed as
    // the computed double.
    DeliveryTypeView deliveryTypeView =
        getCartScreen().createCheckoutTypeView(inflater, container, cart.shipmentCharges().replace(",", ""),
            cartMinMaxItems, totalAmount, is_delivery_slot_avaliable,is_pick_up_slot_avaliable, this);
    checkoutController =
        getCartScreen().createCheckOutTypeController(deliveryTypeView, resource_id, view_id);
    return deliveryTypeView.getRootView();
  }

  /**
   * Commas are stripped before parsing, so "1,234.50" becomes 1234.5. Text that is still not a
   * number throws NumberFormatException.
   */
  private double parseAmount(String amount) {
    return Double.parseDouble(amount.replace(",",""));
  }

  /**
   * checkoutController is set in onCreateView, which runs before onStart in the fragment
   * lifecycle.
   */
  @Override public void onStart() {
    super.onStart();
    this.checkoutController.registerLifecycle(getLifecycle());
  }

  /**
   * The controller receives the cart before the dialog is dismissed.
   */
  @Override public void onHomeDeliverySelected() {
    this.checkoutController.openHomeDelivery(this.cart);
    getDialog().dismiss();
  }

  @Override public void onStorePickupSelected() {
    this.checkoutController.openStorePickup(this.cart);
    getDialog().dismiss();
  }

  @Override public boolean shouldExpandFully() {
    return false;
  }
}
