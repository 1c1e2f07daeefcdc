/*
 * Declares the delivery-items view only as a listener registry typed to Object.
 */
package future.feature.deliveryitemsvertical.ui;

import future.commons.factory.ListenerRegistry;

public interface DeliveryItemView extends ListenerRegistry<Object> {

}
