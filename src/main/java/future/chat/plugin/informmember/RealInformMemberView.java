/*
 * Inflates the inform-members layout and turns its two clicks into listener events. The close icon
 * fires onClose, and the inform button fires onInform with the entered text. Empty input gets an
 * inline error on the text field, and no event is sent.
 */
package future.chat.plugin.informmember;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import future.chat.plugin.R;
import future.commons.factory.ListenerBase;

public class RealInformMemberView extends ListenerBase<InformMemberView.Listener> implements InformMemberView {

    @BindView(R.id.et_message)
    AppCompatEditText etMessage;

    public RealInformMemberView(LayoutInflater inflater, ViewGroup parent) {
        setRootView(inflater.inflate(R.layout.layout_inform_members, parent, false));
    }

    @OnClick(R.id.iv_close)
    void onCloseDialog() {
        for (InformMemberView.Listener listener : getListeners()) {
            listener.onClose();
        }
    }

    @OnClick(R.id.btn_inform_member)
    void informMembers() {
        // TextUtils.isEmpty rejects only null or zero-length text, so input made only of spaces
        // still passes.
        if (TextUtils.isEmpty(etMessage.getText())) {
            etMessage.setError(getContext().getString(R.string.msg_empty_error));
            return;
        }

        for (InformMemberView.Listener listener : getListeners()) {
            listener.onInform(etMessage.getText().toString());
        }
    }
}
