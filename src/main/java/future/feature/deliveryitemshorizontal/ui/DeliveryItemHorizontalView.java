/*
 * Type for the horizontal delivery-items view that adds nothing beyond listener registration,
 * typed to Object.
 */
package future.feature.deliveryitemshorizontal.ui;

import future.commons.factory.ListenerRegistry;

public interface DeliveryItemHorizontalView extends ListenerRegistry<Object> {

}
