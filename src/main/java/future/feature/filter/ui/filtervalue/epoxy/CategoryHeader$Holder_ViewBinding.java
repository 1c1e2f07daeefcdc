/*
 * Assigns the header TextView found in a row view to a CategoryHeader.Holder, and clears it again
 * on unbind.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class CategoryHeader$Holder_ViewBinding implements Unbinder {
  private CategoryHeader.Holder target;

  public CategoryHeader$Holder_ViewBinding(CategoryHeader.Holder target, View view) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(view, R.id.category_header, "field 'header'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryHeader.Holder target = this.target;
    // Once the target has been released, further unbind calls do nothing.
    if (target == null) {
      return;
    }
    this.target = null;

    target.header = null;
  }

}
