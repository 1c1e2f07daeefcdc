/*
 * Epoxy model for one selectable value in a category list, shown as a radio button. Binding sets
 * the checked state and the label. A tap on the row or directly on the radio reports the resulting
 * state to the FilterSelectionListener through onCategoryChecked, but only while the network is
 * available.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.filter.ui.model.FilterValue;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public abstract class ValuesCategoryFilter extends EpoxyModelWithHolder<ValuesCategoryFilter.Holder> {

	FilterValue value;

	String keyName;

	boolean selected;

	FilterSelectionListener listener;
	private Context context;

	@Override
	public void bind(Holder holder) {
		super.bind(holder);
		if (this.context == null) {
			this.context = holder.radioButton.getContext();
		}
		// The checked state comes from the model on each bind, replacing any state left over from
		// a recycled row.
		holder.radioButton.setChecked(selected);
		if (value != null) {
			if (value.label != null) {
				holder.radioButton.setText(value.label);
			}
		}
		// Listeners are replaced on every bind so they capture this model's value and key name.
		holder.itemView.setOnClickListener(v -> onRowClicked(holder, v));
		holder.radioButton.setOnClickListener(v -> onRadioClicked(holder, v));
	}

	private void onRowClicked(Holder holder, View view) {
		// A row tap toggles the radio and reports its new state. With no network, only a toast is
		// shown.
		if (AppUtils.isNetworkAvailable(holder.itemView.getContext())) {
			holder.radioButton.toggle();
			notifySelection(holder.radioButton.isChecked());
		} else {
			AppUtils.showToast(holder.itemView.getContext(), holder.itemView.getContext().getResources().getString(R.string.no_internet_connection));
		}
	}

	private void onRadioClicked(Holder holder, View view) {
		// When this runs, the radio button has already applied the click, so its current state is
		// the one reported. Offline, it is forced unchecked.
		if (AppUtils.isNetworkAvailable(holder.itemView.getContext())) {
			notifySelection(holder.radioButton.isChecked());
		} else {
			holder.radioButton.setChecked(false);
			AppUtils.showToast(holder.itemView.getContext(), holder.itemView.getContext().getResources().getString(R.string.no_internet_connection));
		}
	}

	private void notifySelection(boolean selected) {
		listener.onCategoryChecked(selected, keyName, value);
	}

	static class Holder extends BaseEpoxyHolder {
		@BindView(R.id.value_name)
		AppCompatRadioButton radioButton;
	}
}
