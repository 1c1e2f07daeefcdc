/*
 * Connects RealCheckoutSlotView's four view fields to the views with matching ids under a source
 * view, and clears them again on unbind.
 */
package future.feature.checkout.ui.checkoutslot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealCheckoutSlotView_ViewBinding implements Unbinder {
  private RealCheckoutSlotView target;

  /**
   * Each lookup requires the id to exist under source with the given type, and fails with the
   * quoted field name otherwise.
   */
  public RealCheckoutSlotView_ViewBinding(RealCheckoutSlotView target, View source) {
    this.target = target;

    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continue_button, "field 'continueButton'", AppCompatButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.slot_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noSlotsAvailable = Utils.findRequiredViewAsType(source, R.id.no_slots_available, "field 'noSlotsAvailable'", AppCompatTextView.class);
    target.frameView = Utils.findRequiredViewAsType(source, R.id.delivery_slot_frame, "field 'frameView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RealCheckoutSlotView target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references the target still holds.
    target.continueButton = null;
    target.progressBar = null;
    target.noSlotsAvailable = null;
    target.frameView = null;
  }
}
