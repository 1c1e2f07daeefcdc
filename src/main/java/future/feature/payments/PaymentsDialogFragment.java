/*
 * Shows a confirmation popup that cannot be dismissed by the user. The popup view is built in
 * onCreateView and receives clicks only between onStart and onStop. OK reports true to the
 * DismissListener, when one is set, and then closes the dialog. No path reports false.
 */
package future.feature.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseDialogFragment;
import future.feature.payments.ui.PaymentsPopupView;

public class PaymentsDialogFragment extends BaseDialogFragment implements PaymentsPopupView.PaymentsPopupListener {
    private PaymentsPopupView view;
    /**
     * Optional; with no listener set, OK just closes the dialog.
     */
    private DismissListener listener;

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public static PaymentsDialogFragment newInstance() {
        PaymentsDialogFragment paymentsDialogFragment = new PaymentsDialogFragment();
        return paymentsDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = getControllerFactory().getViewFactory().createPaymentsPopupView(container);
        return view.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        view.registerListener(this);
    }

    @Override
    public void onOkClicked() {
        if(listener != null) {
            listener.onDismissed(true);
        }
        // The listener runs before the dialog closes, so it can start the next step while the
        // dialog is still attached.
        getDialog().dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        view.unregisterListener(this);
    }

    @Override
    public boolean isDismissible() {
        return false;
    }

    public interface DismissListener{
        void onDismissed(boolean status);
    }
}
