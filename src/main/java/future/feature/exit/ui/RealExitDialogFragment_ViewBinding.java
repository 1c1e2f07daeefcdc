/*
 * Finds the exit view's two buttons by id in the source view and assigns them to the target,
 * failing if either is missing or of another type. unbind nulls both fields, and a second unbind
 * throws IllegalStateException.
 */
package future.feature.exit.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.pkd.easyday.futuregroup.R;

public class RealExitDialogFragment_ViewBinding implements Unbinder {
    private RealExitDialogFragment target;

    public RealExitDialogFragment_ViewBinding(RealExitDialogFragment target, View source) {
        this.target = target;

        target.noButton = Utils.findRequiredViewAsType(source, R.id.no_button, "field 'noButton'",
                AppCompatButton.class);
        target.yesButton = Utils.findRequiredViewAsType(source, R.id.yes_button, "field 'yesButton'",
                AppCompatButton.class);
    }

    @Override
    public void unbind() {
        RealExitDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind call hits the null check above.
        this.target = null;

        target.noButton = null;
        target.yesButton = null;
    }
}
