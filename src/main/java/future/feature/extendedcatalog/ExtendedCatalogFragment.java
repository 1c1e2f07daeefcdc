/*
 * Hosts the extended catalog screen. onCreateView builds the view and its controller from the
 * composition root, and each onStart hands the fragment lifecycle to the controller, which then
 * loads the catalog and detaches again on stop.
 */
package future.feature.extendedcatalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;

public class ExtendedCatalogFragment extends BaseFragment {

    private ExtendedCatalogController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExtendedCatalogView view = getCompositionRoot().getViewFactory().newExtendedCatalogView(container);
        this.controller = getCompositionRoot().newExtendedCatalogController(view);
        return view.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller is created in onCreateView, so it must have run before this call.
        controller.observeLifecycle(getLifecycle());
    }
}
