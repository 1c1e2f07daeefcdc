/*
 * Builds the terms-and-conditions screen from its layout without attaching it to the parent, and
 * shows the terms text a controller passes to setTerms. A tap on the close icon is forwarded to
 * every registered listener as onCloseRequested, and the view itself takes no further action.
 */
package future.feature.termsandconditions.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;

import in.pkd.easyday.futuregroup.R;

public class RealTermsAndConditionsView extends ListenerBase<TermsAndConditionsView.TermsAndConditionsListener> implements TermsAndConditionsView {

    @BindView(R.id.tv_terms_and_conditions) AppCompatTextView tvTermsAndConditions;
    @BindView(R.id.iv_close) AppCompatImageView ivClose;

    public RealTermsAndConditionsView(LayoutInflater inflater, ViewGroup parent) {
        setRootView(inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false));
        bindListeners();
    }

    private void bindListeners() {
        ivClose.setOnClickListener((DebounceClickListener) v -> onCloseClicked(v));
    }

    private void onCloseClicked(View v) {
        // Each registered listener is told in turn; closing the screen is left to them.
        for (TermsAndConditionsListener l : getListeners()) {
            l.onCloseRequested();
        }
    }

    @Override
    public void setTerms(String terms) {
        showText(terms);
    }

    private void showText(String text) {
        tvTermsAndConditions.setText(text);
    }

}
