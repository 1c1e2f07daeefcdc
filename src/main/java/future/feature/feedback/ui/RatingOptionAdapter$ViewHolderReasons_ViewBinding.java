/*
 * Binds the toggle button of a reason row into its view holder, and clears that field again on
 * unbind.
 */
package future.feature.feedback.ui;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RatingOptionAdapter$ViewHolderReasons_ViewBinding implements Unbinder {
    private RatingOptionAdapter.ViewHolderReasons target;

    @UiThread
    public RatingOptionAdapter$ViewHolderReasons_ViewBinding(RatingOptionAdapter.ViewHolderReasons target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if R.id.buttonReasons is missing or is not a ToggleButton;
        // the quoted text names the field in that failure.
        target.toggleReasons = Utils.findRequiredViewAsType(source, R.id.buttonReasons, "field 'toggleReasons'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RatingOptionAdapter.ViewHolderReasons target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleReasons = null;
    }
}
