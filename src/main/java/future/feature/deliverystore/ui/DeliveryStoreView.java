/*
 * Defines what the delivery store screen can display and the two user actions it reports, store
 * selection and an edit request, to listeners registered through ListenerRegistry.
 */
package future.feature.deliverystore.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSummary;

import java.util.List;

public interface DeliveryStoreView extends ListenerRegistry<DeliveryStoreView.DeliveryStoreViewListener> {

    void showLoading();

    void showAddress(String address);

    void showStores(List<DeliveryStore> stores);

    void hideLoading();

    void stopShimmer();

    void hideDeliveryView();

    /**
     * Receives a StoreSummary of the chosen store rather than the full DeliveryStore.
     */
    interface DeliveryStoreViewListener{
        void onStoreSelected(StoreSummary storeId);

        void onEditRequested();
    }

}
