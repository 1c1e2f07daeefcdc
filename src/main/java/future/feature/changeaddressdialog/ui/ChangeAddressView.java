/*
 * Marks the change-address dialog's view as a listener registry over plain objects.
 */
package future.feature.changeaddressdialog.ui;

import future.commons.factory.ListenerRegistry;

public interface ChangeAddressView extends ListenerRegistry<Object> {
}
