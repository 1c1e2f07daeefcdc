/*
 * Assigns RealSearchResultView's annotated fields from views found under a source view and wires
 * the scan-again click, then undoes both on unbind. The constructor must run before the target
 * uses those fields, and unbind can succeed only once.
 */
package future.chat.plugin.search.searchresult.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.chat.plugin.R;

public class RealSearchResultView_ViewBinding implements Unbinder {
    private RealSearchResultView target;

    private View scanAgainView;

    public RealSearchResultView_ViewBinding(final RealSearchResultView target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and to match the given type; the description string
        // names the field in the error raised when it does not.
        target.searchEpoxyRecycler = Utils.findRequiredViewAsType(source, R.id.search_epoxy_recycler, "field 'searchEpoxyRecycler'", EpoxyRecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.scan_again, "field 'scanAgain' and method 'handleOnClickOfScanAgain'");
        target.scanAgain = Utils.castView(view, R.id.scan_again, "field 'scanAgain'", TextView.class);
        // Kept so unbind can still remove the click listener after the target's field is cleared.
        scanAgainView = view;
        // The debouncing listener drops repeated taps that arrive before the main thread next
        // runs, so a burst of taps produces one scan-again event.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.handleOnClickOfScanAgain();
            }
        });
        target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", ProgressBar.class);
        target.searchErrorMessage = Utils.findRequiredViewAsType(source, R.id.search_error_message, "field 'searchErrorMessage'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.search_result_scroll, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        RealSearchResultView target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchEpoxyRecycler = null;
        target.searchView = null;
        target.scanAgain = null;
        target.searchProgress = null;
        target.searchErrorMessage = null;
        target.scrollView = null;

        // The click listener is removed so the view stops holding a reference to the target.
        scanAgainView.setOnClickListener(null);
        scanAgainView = null;
    }
}
