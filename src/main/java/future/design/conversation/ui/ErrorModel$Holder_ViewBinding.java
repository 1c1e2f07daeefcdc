/*
 * Fills ErrorModel.Holder's message view by id and clears it on unbind. A second unbind throws
 * because target is already null.
 */
package future.design.conversation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class ErrorModel$Holder_ViewBinding implements Unbinder {
    private ErrorModel.Holder target;

    public ErrorModel$Holder_ViewBinding(ErrorModel.Holder target, View source) {
        this.target = target;

        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorModel.Holder target = this.target;
        // Stops a repeated unbind from clearing a holder that is no longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageTextView = null;
    }
}
