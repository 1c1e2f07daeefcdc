/*
 * Builds the chat history screen. It creates the view and a presenter for the search info found in
 * the hosting activity's intent. It then binds the view and ties the presenter to the view's
 * lifecycle before returning the root view.
 */
package future.chat.plugin.chathistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.chat.plugin.chathistory.ui.ChatHistoryView;
import future.chat.plugin.common.base.BaseFragment;
import future.chat.plugin.search.SearchInfo;

public class ChatHistoryFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        ChatHistoryView view = getChatProvider().createViewFactory().createChatHistoryView();
        SearchInfo info = getSearchInfo();
        ChatHistoryPresenter chatHistoryPresenter = getChatProvider().createChatHistoryPresenter(info);
        // Binding must come first because the presenter's onStart callback uses the bound view.
        chatHistoryPresenter.bindView(view);
        // The presenter follows the view's lifecycle, not the fragment's.
        chatHistoryPresenter.observeLifecycle(getViewLifecycleOwner().getLifecycle());
        return view.getRootView();
    }

    private SearchInfo getSearchInfo() {
        // Reads the "search_info" extra from the hosting activity's intent; the result is null if
        // the extra is absent, and getActivity() must be non-null here.
        return getActivity().getIntent().getParcelableExtra("search_info");
    }
}
