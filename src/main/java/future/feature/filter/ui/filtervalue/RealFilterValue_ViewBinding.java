/*
 * Looks up the recycler and the search field in an inflated view and assigns them to a
 * RealFilterValue; unbind clears both references.
 */
package future.feature.filter.ui.filtervalue;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import in.pkd.easyday.futuregroup.R;

public class RealFilterValue_ViewBinding implements Unbinder {
  private RealFilterValue target;

  public RealFilterValue_ViewBinding(RealFilterValue target, View view) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and the message names
    // the field.
    target.keyRecycler = Utils.findRequiredViewAsType(view, R.id.value_recycler, "field 'keyRecycler'", EpoxyRecyclerView.class);
    target.filterSearch = Utils.findRequiredViewAsType(view, R.id.filter_search, "field 'filterSearch'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    RealFilterValue target = this.target;
    // A second unbind returns at once because the first one cleared the target.
    if (target == null) {
      return;
    }
    this.target = null;

    target.keyRecycler = null;
    target.filterSearch = null;
  }

}
