/*
 * Screen that lists one shipment's cart items vertically. It reads a CartShipmentType and an
 * in-store flag from its arguments and picks the express list when in store, or the standard list
 * otherwise. It then builds the view and its controller through the component and returns the
 * view's root. If the arguments or the shipment are missing, it triggers the activity's back press
 * and returns no view. On each onStart, the controller is attached to the fragment lifecycle
 * again, because its observer removes itself on stop.
 */
package future.feature.deliveryitemsvertical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newrelic.agent.android.instrumentation.Trace;

import future.commons.fragment.BaseFragment;
import future.feature.cart.network.model.CartItem;
import future.feature.cart.network.model.CartShipmentType;
import future.feature.deliveryitemsvertical.ui.RealDeliveryItemView;

import java.util.List;

public class DeliveryItemsFragment extends BaseFragment implements RealDeliveryItemView.BackListener {
  private DeliveryItemController controller;

  @Trace
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (getArguments() == null) {
      navigateBack();
      return null;
    }
    CartShipmentType cartShipmentType = getArguments().getParcelable("cart_shipment_type");
    // getBoolean returns false when the key is absent, so a missing flag selects the standard
    // list.
    boolean inStore = getArguments().getBoolean("in_store_bool");

    if (cartShipmentType == null) {
      navigateBack();
      return null;
    }

    List<CartItem> deliveryItems = inStore ? cartShipmentType.express() : cartShipmentType.standard();
    RealDeliveryItemView deliveryItemView = getComponent().getViewFactory().
        createDeliveryItemView(container, getFragmentManager(), inStore, deliveryItems, this);
    controller = getComponent().createDeliveryItemController(deliveryItemView);
    return deliveryItemView.getRootView();
  }

  @Override
  public void onStart() {
    super.onStart();
    if (controller != null) {
      controller.observeLifecycle(getLifecycle());
    }
  }

  @Override
  public void navigateBack() {
    requireActivity().onBackPressed();
  }
}
