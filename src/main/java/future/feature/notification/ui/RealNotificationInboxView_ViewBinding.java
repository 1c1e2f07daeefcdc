package future.feature.notification.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import in.pkd.easyday.futuregroup.R;

public class RealNotificationInboxView_ViewBinding implements Unbinder {
  private RealNotificationInboxView target;

  public RealNotificationInboxView_ViewBinding(RealNotificationInboxView target, View source) {
    this.target = target;

    // Ids here must stay in step with the annotations in RealNotificationInboxView. The toolbar is
    // not bound here.
    target.clearAllNotification = b_2.b(source, R.id.clear_all_button, "field 'clearAllNotification'", AppCompatTextView.class);
    target.imageViewEmptyNotification = b_2.b(source, R.id.imageViewEmptyNotification, "field 'imageViewEmptyNotification'", AppCompatImageView.class);
    target.textViewEmptyNotification = b_2.b(source, R.id.textViewEmptyNotification, "field 'textViewEmptyNotification'", AppCompatTextView.class);
    target.notificationFrame = b_2.b(source, R.id.notificationFrame, "field 'notificationFrame'", FrameLayout.class);
  }

}
