/*
 * Marker view type for the delivery-choice panel; it adds nothing beyond listener registration.
 */
package future.feature.checkout.ui;

import future.commons.factory.ListenerRegistry;

public interface CheckoutDeliveryView extends ListenerRegistry<Object> {
}
