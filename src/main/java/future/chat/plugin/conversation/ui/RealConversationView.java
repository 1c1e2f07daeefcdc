/*
 * Android screen for the conversation list. It inflates the layout, uses @BindView fields for the
 * toolbar, the Epoxy recycler and the swipe-refresh layout, and hands list and error states to a
 * ConversationEpoxyController it creates. User actions (swipe refresh, toolbar navigation and row
 * taps) fan out to every registered Listener. Each show method also stops the refresh spinner.
 */
package future.chat.plugin.conversation.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import future.chat.plugin.R;
import future.commons.factory.ListenerBase;
import future.design.conversation.model.Conversation;
import future.design.conversation.ui.ConversationModel;

import java.util.List;

public class RealConversationView extends ListenerBase<ConversationView.Listener> implements ConversationView, ConversationModel.ConversationClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.conversation_recycler_view)
    EpoxyRecyclerView conversationRecyclerView;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private ConversationEpoxyController controller;

    public RealConversationView(LayoutInflater inflater, ViewGroup container) {
        setRootView(inflater.inflate(R.layout.fragment_conversation, container, false));
        // Must follow setRootView, because the steps below use the bound fields toolbar,
        // conversationRecyclerView and swipeRefreshLayout.
        setUpListeners();
    }

    private void setUpListeners() {
        swipeRefreshLayout.setOnRefreshListener(this::notifyRefresh);
        setUpController();
        setUpToolbar();
    }

    private void setUpController() {
        // The view passes itself as the row click listener, so taps come back through
        // onConversationClick below.
        controller = new ConversationEpoxyController(this);
        conversationRecyclerView.setController(controller);
    }

    @Override
    public void showConversations(List<Conversation> conversationResponse) {
        controller.setData(conversationResponse);
        hideRefreshing();
    }

    /**
     * Each show method calls this after pushing its state, so a spinner started by a swipe refresh
     * is cleared once the result is shown.
     */
    private void hideRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError() {
        controller.setErrorData(getContext().getString(R.string.something_went_wrong));
        hideRefreshing();
    }

    @Override
    public void showNetworkError() {
        // A network error is reported twice: as a short toast and as the in-list error row. The
        // row only appears while no list has been set, because the controller gives the list
        // priority.
        Toast.makeText(getContext(), getContext().getString(R.string.network_connectivity), Toast.LENGTH_SHORT).show();
        controller.setErrorData(getContext().getString(R.string.network_connectivity));
        hideRefreshing();
    }

    private void setUpToolbar() {
        toolbar.setTitle(getString(R.string.all_chat_toolbar));
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        notifyBack();
    }

    private void notifyBack() {
        for (Listener listener : getListeners()) {
            listener.onBack();
        }
    }

    private void notifyRefresh() {
        for (Listener listener : getListeners()) {
            listener.onRefresh();
        }
    }

    @Override
    public void onConversationClick(Conversation model) {
        // Relays a tapped row from the Epoxy model to every registered Listener.
        for (Listener listener : getListeners()) {
            listener.onConversationClick(model);
        }
    }
}
