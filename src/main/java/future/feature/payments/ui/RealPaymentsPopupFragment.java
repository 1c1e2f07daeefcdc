/*
 * Inflates the payments popup layout and relays clicks on its OK button to every registered
 * PaymentsPopupListener, through RealPaymentsPopupFragment_ViewBinding.
 */
package future.feature.payments.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class RealPaymentsPopupFragment extends ListenerBase<PaymentsPopupView.PaymentsPopupListener>
        implements PaymentsPopupView {

    public RealPaymentsPopupFragment(LayoutInflater inflater, ViewGroup container) {
        super();
        setRootView(inflater.inflate(R.layout.fragment_payments_popup, container, false));
    }

    /**
     * Must stay non-private because the generated binding calls it directly.
     */
    @OnClick(R.id.button_ok)
    public void onOnClick() {
        for (PaymentsPopupView.PaymentsPopupListener listener : getListeners()) {
            listener.onOkClicked();
        }
    }
}
