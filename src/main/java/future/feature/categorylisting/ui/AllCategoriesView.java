/*
 * View contract for a screen that displays categories taken from a ListModel.
 */
package future.feature.categorylisting.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.product.network.model.ListModel;

public interface AllCategoriesView extends ListenerRegistry<Object> {

    void showCategories(ListModel listModel);
}
