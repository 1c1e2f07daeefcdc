/*
 * Contract between the store list view and its listener: ListenerRegistry keeps the listeners,
 * which receive store picks with source and entered pincode, and help messages.
 */
package future.feature.onboarding.greetingpage;

import future.commons.factory.ListenerRegistry;
import future.feature.deliverystore.model.StoreSummary;
import future.feature.editprofile.FromScreen;

public interface StoreSelectionView extends ListenerRegistry<StoreSelectionView.StoreSelectionListener> {

    interface StoreSelectionListener {

        void onStoreSelected(StoreSummary summary, FromScreen source, String pincodeEntered);

        void sendHelpRequest(String message, String category);
    }
}
