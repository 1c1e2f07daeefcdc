/*
 * Finds the textLabel view in the source and stores it in TextLabelModel.Holder.label, then clears
 * it on unbind. A missing or wrongly typed view fails the constructor, and a second unbind throws
 * IllegalStateException.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class TextLabelModel$Holder_ViewBinding implements Unbinder {
	private TextLabelModel.Holder target;

	public TextLabelModel$Holder_ViewBinding(TextLabelModel.Holder target, View source) {
		this.target = target;

		target.label = Utils.findRequiredViewAsType(source, R.id.textLabel, "field 'label'", AppCompatTextView.class);
	}

	@Override
	public void unbind() {
		TextLabelModel.Holder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.label = null;
	}
}
