/*
 * Contract for a delivery-slot screen that ends its loading state by showing no slots, the slots,
 * or an error.
 */
package future.feature.checkout.ui.checkoutslot;

import future.commons.factory.ListenerRegistry;
import future.feature.checkout.network.model.DateTimeMap;

public interface CheckoutSlotView extends ListenerRegistry<Object> {

    void showNoSlots();

    void showSlots(DateTimeMap dateTimeMap);

    void showError(String errorMessage);
}
