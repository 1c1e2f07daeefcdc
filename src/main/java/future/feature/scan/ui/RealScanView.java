/*
 * Inflates the scan screen, gives its toolbar a back icon and a title, and sends back-navigation
 * clicks to the supplied ScanNavigator.
 */
package future.feature.scan.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class RealScanView extends ListenerBase<Object> implements ScanView {

    private final ScanNavigator navigator;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @SuppressLint("InflateParams")
    public RealScanView(LayoutInflater inflater, ScanNavigator navigator) {
        // The layout is inflated without a parent, which is why the lint warning for that case is
        // suppressed.
        setRootView(inflater.inflate(R.layout.scan_activity, null, false));
        this.navigator = navigator;
        // setupToolbar uses the toolbar field at once, so that field must already be set when it
        // runs; navigator is read only later, when the back icon is clicked.
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        toolbar.setTitle(R.string.title_scan);
    }

    private void onNavigationClicked(View view) {
        navigator.goBack();
    }

    public interface ScanNavigator {
        void goBack();
    }
}
