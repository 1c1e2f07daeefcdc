/*
 * Shows a fixed text row: each bind sets the holder's label to the label_current_address string
 * taken from the label's own context. The model keeps no state, so this bind gives every instance
 * the same text.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class TextLabelModel extends EpoxyModelWithHolder<TextLabelModel.Holder> {

	@Override
	public void bind(Holder holder) {
		bindHolder(holder);
	}

	public void bindHolder(Holder holder) {
		super.bind(holder);
		holder.label.setText(holder.label.getContext().getString(R.string.label_current_address));
	}

	static class Holder extends BaseEpoxyHolder {

		@BindView(R.id.textLabel)
		AppCompatTextView label;
	}

}
