/*
 * Finds the date button in a holder's item view and stores it in the holder's field, failing if
 * the id is missing. unbind clears the field, and a repeat call throws IllegalStateException.
 */
package future.feature.deliveryslot.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class DateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DateAdapter.MyViewHolder target;

  public DateAdapter$MyViewHolder_ViewBinding(DateAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvDayItem = Utils.findRequiredViewAsType(source, R.id.date_btn, "field 'tvDayItem'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    DateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayItem = null;
  }
}
