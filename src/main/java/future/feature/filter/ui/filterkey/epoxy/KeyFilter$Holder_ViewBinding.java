/*
 * Binds the parent layout and key-name text of a KeyFilter holder from its item view by id,
 * failing if either is missing or of another type. unbind drops the target before nulling both
 * fields and throws if it was already cleared.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class KeyFilter$Holder_ViewBinding implements Unbinder {
  private KeyFilter.Holder target;

  public KeyFilter$Holder_ViewBinding(KeyFilter.Holder target, View source) {
    this.target = target;

    target.parent = Utils.findRequiredViewAsType(source, R.id.key_parent, "field 'parent'", RelativeLayout.class);
    target.keyName = Utils.findRequiredViewAsType(source, R.id.text_key_name, "field 'keyName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    KeyFilter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.keyName = null;
  }
}
