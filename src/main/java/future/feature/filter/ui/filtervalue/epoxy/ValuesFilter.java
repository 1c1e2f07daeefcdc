/*
 * Epoxy model for one whole filter key, shown as a checkbox row with its label. Binding sets the
 * label and the checked state. A tap on the row or on the checkbox reports the new state with the
 * key to the FilterSelectionListener through onValueChecked, but only while the network is
 * available. Otherwise it shows a no-connection toast.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.filter.ui.model.FilterKey;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public abstract class ValuesFilter extends EpoxyModelWithHolder<ValuesFilter.Holder> {

	FilterKey value;

	String keyName;

	boolean selected;

	FilterSelectionListener listener;

	private Context context;

	@Override
	public void bind(Holder holder) {
		super.bind(holder);
		if (this.context == null) {
			this.context = holder.filterName.getContext();
		}
		if (value != null) {
			// If the key or its label is null, no text is set on this bind.
			if (value.label != null) {
				holder.filterName.setText(value.label);
			}
		}
		// The checked state is reset from the model on each bind.
		holder.checkBox.setChecked(selected);
		holder.itemView.setOnClickListener(v -> onRowClicked(holder, v));
		holder.checkBox.setOnClickListener(v -> onCheckBoxClicked(holder, v));
	}

	private void onRowClicked(Holder holder, View view) {
		// A row tap toggles the checkbox and reports its new state. With no network,
		// only a toast is shown.
		if (AppUtils.isNetworkAvailable(holder.itemView.getContext())) {
			holder.checkBox.toggle();
			notifySelection(holder.checkBox.isChecked());
		} else {
			AppUtils.showToast(holder.itemView.getContext(), holder.itemView.getContext().getResources().getString(R.string.no_internet_connection));
		}
	}

	private void onCheckBoxClicked(Holder holder, View view) {
		// The checkbox toggles itself before this click listener runs, so its current state is the
		// new one.
		if (AppUtils.isNetworkAvailable(holder.itemView.getContext())) {
			notifySelection(holder.checkBox.isChecked());
		} else {
			// When the checkbox is clicked offline, it is restored to its previous state and nothing is
			// reported.
			holder.checkBox.setChecked(!holder.checkBox.isChecked());
			AppUtils.showToast(holder.itemView.getContext(), holder.itemView.getContext().getResources().getString(R.string.no_internet_connection));
		}
	}

	/**
	 * Reports the whole FilterKey, not a single value, along with the key name.
	 */
	private void notifySelection(boolean checked) {
		listener.onValueChecked(checked, keyName, value);
	}

	static class Holder extends BaseEpoxyHolder {
		@BindView(R.id.value_checkbox)
		AppCompatCheckBox checkBox;

		@BindView(R.id.value_name)
		AppCompatTextView filterName;
	}
}
