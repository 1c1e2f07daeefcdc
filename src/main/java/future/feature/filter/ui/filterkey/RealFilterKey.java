/*
 * Shows the filter keys and their applied values in an Epoxy recycler and reports key selection
 * and applied-value taps to a FilterKeyListener. bindModel picks the starting key. Each refresh
 * hands the key and the model to a KeyEpoxyController, asks it to rebuild and notifies the
 * listener. The controller calls back through FilterClickListener. Key taps rebuild the list with
 * the tapped key selected, while applied-value taps go straight to the listener.
 */
package future.feature.filter.ui.filterkey;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.commons.factory.ListenerBase;
import future.feature.filter.ui.filterkey.epoxy.FilterClickListener;
import future.feature.filter.ui.filterkey.epoxy.KeyEpoxyController;
import future.feature.filter.ui.model.FilterData;
import future.feature.filter.ui.model.FilterKey;
import future.feature.filter.ui.model.FilterValue;

import in.pkd.easyday.futuregroup.R;

import java.util.List;
import java.util.Map;

public class RealFilterKey extends ListenerBase<Object> implements KeyView, FilterClickListener {

    @BindView(R.id.key_recycler)
    EpoxyRecyclerView keyRecycler;

    private final FilterKeyListener listener;
    private final String defaultKey;
    private FilterData model;
    private KeyEpoxyController controller;

    public RealFilterKey(LayoutInflater inflater, ViewGroup parent, FilterKeyListener listener, final String selectedKey) {
        this.defaultKey = selectedKey;
        setRootView(inflater.inflate(R.layout.fragment_filter_key, parent, false));
        this.listener = listener;
        setupController();
    }

    @Override
    public void bindModel(FilterData model) {
        this.model = model;
        // Falls back to "category" when no key was passed. The loop keeps the first key seen
        // unless a key matches case-insensitively. For example, keys brand and category with no
        // default give "category" in the map's own casing, while brand and size give "brand", the
        // first in iteration order. A null optionsByKey leaves the key empty, and model itself
        // must be non-null.
        String selectedKey = TextUtils.isEmpty(defaultKey) ? "category" : defaultKey;
        String firstKey = "";
        if (model.optionsByKey != null) {
            boolean isFirst = false;
            for (Map.Entry<String, List<FilterKey>> entry : model.optionsByKey.entrySet()) {
                if (!isFirst) {
                    firstKey = entry.getKey();
                    isFirst = true;
                }
                if (entry.getKey().equalsIgnoreCase(selectedKey)) {
                   firstKey = entry.getKey();
                    break;
                }
            }
        }
        refresh(firstKey, model);
    }

    @Override
    public void onKeyClicked(String key) {
        listener.onKeySelected(key);
        refresh(key, model);
    }

    @Override
    public void onKeyModelClicked(String keyName, FilterValue model) {
        listener.onAppliedFilterClick(keyName, model);
    }

    private void refresh(String key, FilterData model) {
        controller.setData(key, model);
        controller.requestModelBuild();
        listener.onKeySelected(key);
    }

    private void setupController() {
        // Runs after setRootView in the constructor because keyRecycler must already be bound
        // here.
        controller = new KeyEpoxyController(this);
        keyRecycler.setController(controller);
    }

    public interface FilterKeyListener {
        void onKeySelected(String label);

        void onAppliedFilterClick(String label, FilterValue model);
    }
}
