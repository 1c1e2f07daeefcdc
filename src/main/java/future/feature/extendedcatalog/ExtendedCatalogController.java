/*
 * Connects the catalog view, the presenter and navigation to a lifecycle. Each start registers
 * this controller with the view and the presenter and then requests the catalog; each stop
 * unregisters it and removes the observer. Loaded catalogs are passed straight to the view, and
 * the view's close event navigates back.
 */
package future.feature.extendedcatalog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.commons.factory.AppNavigator;
import future.feature.extendedcatalog.network.model.CatalogModel;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;

import java.util.List;

public class ExtendedCatalogController implements CatalogPresenter.CatalogListener, ExtendedCatalogView.Listener  {
    private final ExtendedCatalogView view;
    private final LifeCycleObserver observer;
    private final AppNavigator navigator;
    private final CatalogPresenter presenter;

    public ExtendedCatalogController(ExtendedCatalogView view, AppNavigator navigator, CatalogPresenter presenter) {
        this.view = view;
        this.navigator = navigator;
        this.presenter = presenter;
        this.observer = new LifeCycleObserver();
    }

    /**
     * The same observer instance is handed to both addObserver and removeObserver.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(observer);
    }

    /**
     * Registering with the presenter before loadCatalog ensures this controller is already a
     * listener when the result arrives.
     */
    private void registerListeners() {
        view.registerListener(this);
        presenter.registerListener(this);
        // Runs on every onStart callback, so each time listening starts the catalog is requested
        // again.
        presenter.loadCatalog();
    }

    /**
     * After this runs, any catalog result that arrives later no longer reaches this controller or
     * its view.
     */
    private void unregisterListeners() {
        view.unregisterListener(this);
        presenter.unregisterListener(this);
    }

    @Override
    public void onCatalogLoaded(List<CatalogModel> catalogs) {
        view.onCatalogsLoaded(catalogs);
    }

    @Override
    public void onCatalogFailed() {

    }

    @Override
    public void onClose() {
        // Closing only navigates back; listeners are left as they are until onStop runs.
        navigator.navigateBack();
    }

    /**
     * The observer removes itself on stop, so a later observeLifecycle call, such as the
     * fragment's next onStart, adds it again.
     */
    class LifeCycleObserver implements DefaultLifecycleObserver {
        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            unregisterListeners();
            owner.getLifecycle()
                    .removeObserver(observer);
        }
    }
}
