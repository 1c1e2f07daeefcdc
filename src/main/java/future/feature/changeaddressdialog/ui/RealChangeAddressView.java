/*
 * Inflates the change-address dialog layout and forwards its two button taps to a Callback given
 * at construction. RealChangeAddressView_ViewBinding assigns the two Button fields from a root
 * view. The constructor wires their click listeners right after setting the root view, so by then
 * the fields must already hold the inflated buttons.
 */
package future.feature.changeaddressdialog.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class RealChangeAddressView extends ListenerBase<Object> implements ChangeAddressView {
    @BindView(R.id.dialog_positive_button)
    Button positiveButton;

    @BindView(R.id.dialog_negative_button)
    Button negativeButton;

    private final RealChangeAddressView.Callback callback;

    public RealChangeAddressView(LayoutInflater layoutInflater,
                                 ViewGroup container,
                                 RealChangeAddressView.Callback callback) {
        setRootView(layoutInflater.inflate(R.layout.custom_alert_dialog_address, container, false));
        this.callback = callback;
        bindClickListeners();
    }

    private void bindClickListeners() {
        negativeButton.setOnClickListener(this::handleNegativeClick);
        positiveButton.setOnClickListener(this::handlePositiveClick);
    }

    private void handleNegativeClick(View view) {
        callback.onNegativeClick();
    }

    private void handlePositiveClick(View view) {
        callback.onPositiveClick();

    }

    /**
     * Implemented by ChangeAddressDialogFragment. Each tap on the matching button calls its method
     * once.
     */
    public interface Callback {

        void onPositiveClick();

        void onNegativeClick();

    }
}
