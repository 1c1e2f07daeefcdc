/*
 * Finds a time row's radio button and its text label in the item view and stores them in the
 * holder, failing if either id is missing or of the wrong type. unbind nulls both fields and the
 * target, so calling it a second time throws IllegalStateException.
 */
package future.feature.deliveryslot.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class TimeAdapter$Holder_ViewBinding implements Unbinder {
  private TimeAdapter.Holder target;

  public TimeAdapter$Holder_ViewBinding(TimeAdapter.Holder target, View source) {
    this.target = target;

    target.timeRadioButton = Utils.findRequiredViewAsType(source, R.id.time_btn, "field 'timeRadioButton'", AppCompatRadioButton.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TimeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeRadioButton = null;
    target.tvTime = null;
  }
}
