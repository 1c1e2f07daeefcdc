/*
 * Dialog that collects a message for members and hands it to a callback set by the caller.
 * onCreateView builds the view through the chat provider's factory and registers the dialog as its
 * listener, and onDestroyView unregisters it. Closing dismisses the dialog. Informing passes the
 * text to the callback, if one is set, and then dismisses.
 */
package future.chat.plugin.informmember;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.chat.plugin.common.base.BaseDialogFragment;

public class InformMemberDialog extends BaseDialogFragment implements InformMemberView.Listener {
    private InformMemberView view;
    /**
     * Set by the host through setCallback, and null until then.
     */
    private InformMemberDialog.Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        view = getChatProvider().createViewFactory().createInformMemberView(inflater, container);
        view.registerListener(this);
        return view.getRootView();
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void onInform(String message) {
        // setCallback is not kept across recreation. With no callback the message is dropped and
        // the dialog closes.
        if (callback != null) {
            callback.onInformMessage(message);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view.unregisterListener(this);
    }


    public interface Callback {
        void onInformMessage(String message);
    }

}
