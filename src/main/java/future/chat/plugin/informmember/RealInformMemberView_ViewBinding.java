/*
 * Wires RealInformMemberView to its layout. It assigns the message EditText to the target's field
 * and attaches click handlers that call onCloseDialog and informMembers on the target. Each lookup
 * throws with a description of the field or method if its id is missing from the inflated view.
 */
package future.chat.plugin.informmember;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import future.chat.plugin.R;

public class RealInformMemberView_ViewBinding implements Unbinder {
    private RealInformMemberView target;
    private View closeView;
    private View informMemberView;

    public RealInformMemberView_ViewBinding(final RealInformMemberView target, View source) {
        this.target = target;

        View view;
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseDialog'");
        closeView = view;
        // The debouncing listener ignores rapid repeat clicks, so a fast double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_inform_member, "method 'informMembers'");
        informMemberView = view;
        // The same debouncing applies to the inform button, which keeps one message from being
        // forwarded twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.informMembers();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
