/*
 * Builds the filter key list from a FilterData and the selected key. It first adds one row per key
 * in optionsByKey, marked selected when the key matches ignoring case. It then adds one row per
 * key in appliedByKey carrying that key's applied values. All rows share one FilterClickListener.
 * setData only stores state, so callers must then call requestModelBuild for buildModels to run.
 */
package future.feature.filter.ui.filterkey.epoxy;

import com.airbnb.epoxy.EpoxyController;

import future.feature.filter.ui.model.FilterData;
import future.feature.filter.ui.model.FilterKey;
import future.feature.filter.ui.model.FilterValue;

import java.util.List;
import java.util.Map;

public class KeyEpoxyController extends EpoxyController {
    /**
     * Prefix for applied-row ids, so they differ from the key row built for the same key name.
     */
    private static final String FILTER_APPLIED = "filter_applied";
    private final FilterClickListener listener;
    private String selectedKey;
    private FilterData model;

    public KeyEpoxyController(final FilterClickListener listener) {
        this.listener = listener;
    }

    public void setData(String selectedKey, FilterData model) {

        this.selectedKey = selectedKey;
        this.model = model;
    }

    @Override
    protected void buildModels() {
        setKeyFilter();
        setAppliedFilter();
    }

    private void setKeyFilter() {              //key filters
        // A null model or an empty map yields no key rows. selectedKey must be non-null once there
        // are entries.
        if (model != null && model.optionsByKey != null && model.optionsByKey.size() > 0) {
            for (Map.Entry<String, List<FilterKey>> entry : model.optionsByKey.entrySet()) {
                String key = entry.getKey();
                if (selectedKey.equalsIgnoreCase(key)) {
                    new KeyFilterModel()
                            .id(key)
                            .keyName(key)
                            .isSelected(true)
                            .clickListener(listener)
                            .addTo(this);
                }
                else {

                    new KeyFilterModel().id(key)
                            .keyName(key)
                            .isSelected(false)
                            .clickListener(listener)
                            .addTo(this);
                }

            }
        }
    }

    private void setAppliedFilter() {
        // Requires a non-null model; a null or empty appliedByKey adds no applied rows.
        if (model.appliedByKey != null && model.appliedByKey.size() > 0) {
            // Inside the body the loop variable hides the model field, but the map itself is still
            // read from the field.
            for (Map.Entry<String, List<FilterValue>> model : model.appliedByKey.entrySet()) {
                new AppliedFilterModel()
                        .id(FILTER_APPLIED, model.getKey())
                        .keyName(model.getKey())
                        .model(model.getValue())
                        .clickListener(listener)
                        .addTo(this);
            }
        }
    }

}
