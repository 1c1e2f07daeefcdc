/*
 * Shows a dialog asking about a change of address, built from a ChangeAddressView that the
 * activity's view factory creates with this fragment as its button callback. A tap outside the
 * dialog cancels it, and onStart widens the window to full width. Either button closes the dialog,
 * or presses back when there is no dialog. Only the positive button then tells the Listener, and
 * only while the network is available.
 */
package future.feature.changeaddressdialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Objects;

import future.commons.fragment.BaseDialogFragment;
import future.feature.changeaddressdialog.ui.ChangeAddressView;
import future.feature.changeaddressdialog.ui.RealChangeAddressView;
import future.feature.util.AppUtils;

public class ChangeAddressDialogFragment extends BaseDialogFragment
        implements RealChangeAddressView.Callback {
    /**
     * Set through setListener. onPositiveClick uses it without a null check, so it must be set
     * before a positive tap while online.
     */
    private Listener listener;

    public static ChangeAddressDialogFragment newInstance() {
        ChangeAddressDialogFragment fragment = new ChangeAddressDialogFragment();
        return fragment;
    }

    public void setListener(ChangeAddressDialogFragment.Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ChangeAddressView view = getActivityComponent().getViewFactory().createChangeAddressView(container, this);
        Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
        return view.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // This runs after super.onStart, when the dialog's window exists. Width fills the
            // screen and height fits the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onPositiveClick() {
        if (getDialog() != null) {
            getDialog().dismiss();
        } else {
            requireActivity().onBackPressed();
        }
        // The dialog is closed first whatever the network state. The address change is reported
        // only when a connection exists.
        if (AppUtils.isNetworkAvailable(getContext())) {
            listener.onAddressChanged();
        }
    }

    @Override
    public void onNegativeClick() {
        if (getDialog() != null) {
            getDialog().dismiss();
        } else {
            requireActivity().onBackPressed();
        }
    }

    public interface Listener {
        void onAddressChanged();

    }
}
