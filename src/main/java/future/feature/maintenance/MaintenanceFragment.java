/*
 * Hosts the maintenance screen. While attached to MainActivity, it is registered as a back-press
 * interceptor that reports consuming every press. It builds the view and a MaintenanceController
 * from the composition root, and gives the controller this fragment's manager so it can pop the
 * screen once maintenance ends.
 */
package future.feature.maintenance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import future.commons.fragment.BaseFragment;
import future.feature.main.MainActivity;
import future.feature.main.backpress.BackPressInterceptor;
import future.feature.maintenance.view.MaintenanceView;

public class MaintenanceFragment extends BaseFragment implements BackPressInterceptor {

    private MaintenanceController controller;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MainActivity) Objects.requireNonNull(getActivity())).addBackPressInterceptor(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        MaintenanceView view = getCompositionRoot().getViewFactory().newMaintenanceView(container);
        controller = getCompositionRoot().getMaintenanceController(getFragmentManager(),view);
        return view.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The observer added here still receives this start's ON_START, which wires the
        // controller's listeners to the view and remote config.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((MainActivity) Objects.requireNonNull(getActivity())).removeBackPressInterceptor(this);
    }

    @Override
    public boolean consumesBackPress() {
        // Always true while registered, whatever the screen state.
        return true;
    }
}
