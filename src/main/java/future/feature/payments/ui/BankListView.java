/*
 * Inflates the payments bank-list layout as the root view of a listener holder typed for
 * PaymentsView.PaymentsViewListener, and adds no behaviour beyond that.
 */
package future.feature.payments.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class BankListView extends ListenerBase<PaymentsView.PaymentsViewListener> {

    @SuppressLint("InflateParams")
    public BankListView(LayoutInflater inflater, ViewGroup container) {
        super();
        setRootView(inflater.inflate(R.layout.payments_banklist, container, false));

    }
}
