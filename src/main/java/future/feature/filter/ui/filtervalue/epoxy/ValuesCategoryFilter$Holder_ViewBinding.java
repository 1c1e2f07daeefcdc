/*
 * Finds the value_name radio button in a row view and stores it on a ValuesCategoryFilter.Holder;
 * unbind releases it.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class ValuesCategoryFilter$Holder_ViewBinding implements Unbinder {
  private ValuesCategoryFilter.Holder target;

  public ValuesCategoryFilter$Holder_ViewBinding(ValuesCategoryFilter.Holder target, View view) {
    this.target = target;

    // The lookup fails, naming the field in the message, if the view is absent or is not a radio
    // button.
    target.radioButton = Utils.findRequiredViewAsType(view, R.id.value_name, "field 'radioButton'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    ValuesCategoryFilter.Holder target = this.target;
    if (target == null) {
      return;
    }
    this.target = null;

    target.radioButton = null;
  }

}
