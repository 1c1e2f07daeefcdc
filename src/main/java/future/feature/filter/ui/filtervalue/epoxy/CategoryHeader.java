/*
 * Epoxy model for a section title row in category value lists; binding copies headerText into the
 * holder's TextView.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class CategoryHeader extends EpoxyModelWithHolder<CategoryHeader.Holder> {
	private Context context;

	/**
	 * Set through CategoryHeaderModel.setHeaderText; a null value leaves the TextView empty.
	 */
	String headerText;

	@Override
	public void bind(Holder holder) {
		super.bind(holder);
		if (context == null) {
			context = holder.header.getContext();
		}
		holder.header.setText(headerText);
	}

	static class Holder extends BaseEpoxyHolder {
		@BindView(R.id.category_header)
		TextView header;
	}
}
