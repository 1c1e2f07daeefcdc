/*
 * Shows the exit confirmation dialog. onCreateView gets the tracker, view and controller from the
 * composition root, passes this fragment as the exit listener, and returns the view's root.
 * Confirming dismisses the dialog and finishes the host activity, while cancelling only dismisses
 * it.
 */
package future.feature.exit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseDialogFragment;
import future.feature.exit.ui.RealExitDialogFragment;
import future.feature.main.backpress.BackPressInterceptor;

public class ExitDialogFragment extends BaseDialogFragment implements RealExitDialogFragment.ExitListener, BackPressInterceptor {
    private ExitController controller;

    public static ExitDialogFragment newInstance() {
        return new ExitDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExitTracker tracker = getCompositionRoot().getExitTracker();
        RealExitDialogFragment view = getCompositionRoot().getViewFactory()
                .newExitView(container, tracker, this);
        this.controller = getCompositionRoot().newExitController(view);

        return view.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs on each start. The controller's observer removes itself on stop, so it has to
        // be added again every time.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onExitConfirmed() {
        dismiss();
        // The dialog is dismissed before the host activity is finished.
        requireActivity().finish();
    }

    @Override
    public void onExitCancelled() {
        dismiss();
    }

    @Override
    public boolean consumesBackPress() {
        return false;
    }
}
