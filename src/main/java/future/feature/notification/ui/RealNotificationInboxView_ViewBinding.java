/*
 * Assigns the four @BindView fields of RealNotificationInboxView from a source view and clears
 * them again in unbind. Each lookup is required, so a missing id or a view of the wrong type fails
 * in the constructor with the field name in the message.
 */
package future.feature.notification.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealNotificationInboxView_ViewBinding implements Unbinder {
  private RealNotificationInboxView target;

  public RealNotificationInboxView_ViewBinding(RealNotificationInboxView target, View source) {
    this.target = target;

    target.clearAllNotification = Utils.findRequiredViewAsType(source, R.id.clear_all_button, "field 'clearAllNotification'", AppCompatTextView.class);
    target.imageViewEmptyNotification = Utils.findRequiredViewAsType(source, R.id.imageViewEmptyNotification, "field 'imageViewEmptyNotification'", AppCompatImageView.class);
    target.textViewEmptyNotification = Utils.findRequiredViewAsType(source, R.id.textViewEmptyNotification, "field 'textViewEmptyNotification'", AppCompatTextView.class);
    target.notificationFrame = Utils.findRequiredViewAsType(source, R.id.notificationFrame, "field 'notificationFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RealNotificationInboxView target = this.target;
    // unbind may succeed only once: the first call nulls target, and a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the views once the bindings are
    // released.
    target.clearAllNotification = null;
    target.imageViewEmptyNotification = null;
    target.textViewEmptyNotification = null;
    target.notificationFrame = null;
  }
}
