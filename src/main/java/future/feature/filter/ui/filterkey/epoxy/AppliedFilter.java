/*
 * Epoxy row that shows the values applied under one filter key as chips in a flow layout. Tapping
 * a chip reports the row's key and that value to the FilterClickListener.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.internal.FlowLayout;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.filter.ui.model.FilterValue;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

@EpoxyModelClass(layout = R.layout.epoxy_applied_filters)
public abstract class AppliedFilter extends EpoxyModelWithHolder<AppliedFilter.Holder> {

    @EpoxyAttribute
    String key;

    @EpoxyAttribute
    List<FilterValue> values;
    @EpoxyAttribute
    FilterClickListener listener;
    private Context context;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // The context is taken from the first holder bound and reused for later binds.
        if (context == null) {
            context = holder.flowLayout.getContext();
        }
        // Holders are reused, so earlier chips are removed before adding new ones; otherwise they
        // would pile up across binds. values must be non-null for the loop.
        holder.flowLayout.removeAllViews();
        for (FilterValue value : values) {
            addFilterView(context, holder.flowLayout, value);
        }
    }

    private void addFilterView(Context context,FlowLayout flowLayout, FilterValue model) {
        View rootView = View.inflate(context, R.layout.view_filter_item, null);
        TextView textView = rootView.findViewById(R.id.applied_filter);
        // Values with a null or empty label get no chip at all. Labels over 12 characters are cut
        // to 12 plus "..", so "Organic Vegetables" shows as "Organic Vege..".
        if (model.label != null && !model.label.isEmpty()) {
            if (model.label.length() > 12) {
                textView.setText(model.label.substring(0, 12).concat(".."));
            } else {
                textView.setText(model.label);
            }
            textView.setOnClickListener(v -> onFilterClick(model, v));
            flowLayout.addView(rootView);
        }
    }


    private void onFilterClick(FilterValue value, View v) {
        listener.onKeyModelClicked(key, value);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;
    }
}
