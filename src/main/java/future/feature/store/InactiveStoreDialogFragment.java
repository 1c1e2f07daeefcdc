/*
 * Shows the inactive-store notice as a bottom sheet that back presses and outside taps cannot
 * cancel, and closes it when the sheet is hidden or collapsed or when the presenter reports a
 * location change. onCreateView builds the view and presenter from the dialog component, wires the
 * presenter to the view, to the fragment lifecycle and to this fragment as dismiss listener, then
 * records an analytics event for the preferred store's code.
 */
package future.feature.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.fragment.DismissibleBottomSheetFragment;
import future.feature.store.ui.RealInactiveStoreView;

public class InactiveStoreDialogFragment extends DismissibleBottomSheetFragment implements DismissibleBottomSheetFragment.DialogCallback, InactiveStorePresenter.DismissListener{

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // the hidden and collapsed states close the dialog
        if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // The null check skips the dismiss when no dialog is attached to the fragment.
            if(getDialog()!=null)
                getDialog().dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      setDialogCallback(this);
        RealInactiveStoreView view = getDialogComponent().getViewFactory().createInactiveStoreView(container);
        InactiveStorePresenter presenter = getDialogComponent().getInactiveStorePresenter();
        presenter.setView(view);
        // This must come after setView, because the observer's onStart calls view.registerListener
        // and would fail on a null view.
        presenter.registerLifecycle(getLifecycle());
        presenter.setListener(this);
        presenter.trackClosureAffected(getDialogComponent().getUserRepository().getPreferredStore().getStoreCode());
        return view.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
    }

    @Override
    public boolean allowDismiss() {
        return true;
    }

    @Override
    public void onDismiss() {
        dismiss();
    }
}
