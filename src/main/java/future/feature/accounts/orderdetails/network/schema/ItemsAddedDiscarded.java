/*
 * Lists of item strings that the reorder response reports as added or discarded; either list is
 * null when its key is absent.
 */
package future.feature.accounts.orderdetails.network.schema;

import java.util.List;

public class ItemsAddedDiscarded {
    private List<String> itemsDiscarded;
    private List<String> itemsAdded;


    public List<String> getItemsDiscarded() {
        return itemsDiscarded;
    }

    public List<String> getItemsAdded() {
        return itemsAdded;
    }
}
