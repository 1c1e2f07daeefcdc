/*
 * Looks up the two text views of a Template9Model.Holder by id inside an inflated view, stores
 * them in the holder's fields, and clears them again on unbind.
 */
package future.design.template.t9;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import future.design.R;

public class Template9Model$Holder_ViewBinding implements Unbinder {
    private Template9Model.Holder target;

    public Template9Model$Holder_ViewBinding(Template9Model.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_t9, "field 'textView'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'tvTime'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        Template9Model.Holder target = this.target;
        // The target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textView = null;
        target.tvTime = null;
    }
}
