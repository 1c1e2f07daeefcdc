/*
 * ButterKnife binding that fills RealRetryView's three view fields from a source view and clears
 * them on unbind. findRequiredViewAsType fails with an exception naming the field if an id is
 * missing or has the wrong type.
 */
package future.feature.retrydialog.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealRetryView_ViewBinding implements Unbinder {
  private RealRetryView target;

  public RealRetryView_ViewBinding(RealRetryView target, View source) {
    this.target = target;

    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", AppCompatButton.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.something_wrong_image, "field 'image'", AppCompatImageView.class);
    target.message = Utils.findRequiredViewAsType(source, future.chat.network.R.id.message, "field 'message'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    RealRetryView target = this.target;
    // A second unbind finds target already null and returns, so repeated calls are harmless.
    if (target == null) {
      return;
    }
    // Cleared first so this binding no longer holds the view object either.
    this.target = null;

    target.retry = null;
    target.image = null;
    target.message = null;
  }
}
