/*
 * Inflates the filter screen, wires its toolbar back arrow and its clear-all and apply buttons,
 * and forwards each tap to the FilterScreenListener given at construction. Clear-all and apply are
 * forwarded only when a network is available. Otherwise a no-connection toast is shown and the
 * listener is not called. showError shows a generic error toast and then closes the screen through
 * the same listener.
 */
package future.feature.filter.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class RealFilter extends ListenerBase<Object> implements FilterView {

    private final FilterScreenListener listener;
    @BindView(R.id.tool_bar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.frame_key)
    FrameLayout keyFrame;
    @BindView(R.id.frame_values)
    FrameLayout valuesFrame;
    @BindView(R.id.clearAllBtn)
    androidx.appcompat.widget.AppCompatButton clearAllButton;
    @BindView(R.id.applyBtn)
    AppCompatButton applyButton;

    public RealFilter(LayoutInflater inflater, ViewGroup parent, FilterScreenListener listener) {
        // bindListeners reads the bound toolbar and button fields at once, so they must already be
        // set when this call returns and it has to come first. The listener is only read later,
        // when a tap runs the lambdas.
        setRootView(inflater.inflate(R.layout.fragment_filter, parent, false));
        this.listener = listener;
        bindListeners();
    }


    private void bindListeners() {
        toolbar.setTitle(R.string.filter_by);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        clearAllButton.setOnClickListener(v -> onClearAllClick(v));
        applyButton.setOnClickListener(v -> onApplyClick(v));

    }

    private void onNavigationClick(View v) {
        listener.onClose();

    }

    private void onClearAllClick(View v) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            listener.onClearAll();
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }


    }

    private void onApplyClick(View v) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            listener.onApply();
        } else {
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }


    }

    @Override
    public void showError() {
        AppUtils.showToast(getContext(), getString(R.string.something_went_wrong));
        // The close comes after the toast, so every error shown here also ends in onClose.
        listener.onClose();
    }


    public interface FilterScreenListener {
        void onClose();

        void onClearAll();

        void onApply();
    }

}
