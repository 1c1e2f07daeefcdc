/*
 * Contract for a catalog screen view: it receives loaded catalogs and reports close requests to
 * its registered listeners.
 */
package future.feature.extendedcatalog.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.extendedcatalog.network.model.CatalogModel;

import java.util.List;

public interface ExtendedCatalogView extends ListenerRegistry<ExtendedCatalogView.Listener> {

    void onCatalogsLoaded(List<CatalogModel> catalogs);

    interface Listener {
        void onClose();
    }
}
