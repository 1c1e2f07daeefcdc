/*
 * Slot picker view contract whose listener registry is typed to Object.
 */
package future.feature.deliveryslot.ui;

import future.commons.factory.ListenerRegistry;

public interface DeliverySlotView extends ListenerRegistry<Object> {
}
