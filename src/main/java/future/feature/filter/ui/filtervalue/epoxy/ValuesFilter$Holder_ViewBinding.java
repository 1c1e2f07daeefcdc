/*
 * Finds a row's checkbox and its separate name label and stores both on a ValuesFilter.Holder;
 * unbind releases both references.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class ValuesFilter$Holder_ViewBinding implements Unbinder {
  private ValuesFilter.Holder target;

  public ValuesFilter$Holder_ViewBinding(ValuesFilter.Holder target, View view) {
    this.target = target;

    // The name label shares the value_name id used by the category radio row, but here it must be
    // an AppCompatTextView.
    target.checkBox = Utils.findRequiredViewAsType(view, R.id.value_checkbox, "field 'checkBox'", AppCompatCheckBox.class);
    target.filterName = Utils.findRequiredViewAsType(view, R.id.value_name, "field 'filterName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ValuesFilter.Holder target = this.target;
    // Returns at once on a repeat call.
    if (target == null) {
      return;
    }
    this.target = null;

    target.checkBox = null;
    target.filterName = null;
  }

}
