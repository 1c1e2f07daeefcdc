/*
 * Screen fragment that shows a conversation list for the manager described in its arguments.
 * newInstance packs the payload and notification flag into arguments; onCreateView reads them
 * back, builds the view, records the opening through the conversation store and wires a
 * ConversationPresenter to the view lifecycle.
 */
package future.chat.plugin.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.chat.plugin.ChatPayload;
import future.chat.plugin.common.base.BaseFragment;
import future.chat.plugin.conversation.ui.ConversationView;
import future.commons.util.Preconditions;

public class ConversationFragment extends BaseFragment {
    private ConversationView view;
    private ChatPayload managerInfo;

    public static ConversationFragment newInstance(ChatPayload managerInfo, boolean launchedFromNotification) {
        // Checked here so a null payload fails when the fragment is created rather than later in
        // onCreateView.
        Preconditions.checkNotNull(managerInfo);
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putParcelable("manager_info", managerInfo);
        args.putBoolean("is_chat_launched_from_notification", launchedFromNotification);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getChatProvider().createViewFactory().createConversationView(inflater, container);
        // Both checks fail fast when the fragment was created without newInstance or without a
        // payload, before the title is read from it.
        Preconditions.checkNotNull(getArguments());
        Preconditions.checkNotNull(getArguments().getParcelable("manager_info"));
        managerInfo = getArguments().getParcelable("manager_info");
        // The payload title is passed with the fixed name conversation_listing; this runs on every
        // view creation, including after returning from the back stack.
        getChatProvider().createConversationStore().openConversation("conversation_listing", managerInfo.getTitle());
        setupPresenter();
        return view.getRootView();
    }

    private void setupPresenter() {
        // A new presenter is built for every view, bound to the view lifecycle so it ends with the view.
        ConversationPresenter presenter = getChatProvider().createConversationPresenter(managerInfo, getArguments().getBoolean("is_chat_launched_from_notification"));
        presenter.setView(view);
        presenter.bindLifecycle(getViewLifecycleOwner().getLifecycle());
    }
}
