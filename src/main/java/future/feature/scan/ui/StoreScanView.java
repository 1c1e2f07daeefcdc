/*
 * Contract for the store-scan view: its listeners receive either the scanned store's details or an
 * error message.
 */
package future.feature.scan.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.scan.network.model.StoreInfo;

public interface StoreScanView extends ListenerRegistry<StoreScanView.StoreScanListener> {

    interface StoreScanListener {

        void onStoreScanned(StoreInfo storeInfo);

        void onScanError(String message);
    }
}
