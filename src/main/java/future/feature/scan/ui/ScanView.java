/*
 * View contract for the scan screen; its listeners are typed only as Object.
 */
package future.feature.scan.ui;

import future.commons.factory.ListenerRegistry;

public interface ScanView extends ListenerRegistry<Object> {
}
