/*
 * Hosts the search result screen: builds a SearchResultPresenter and its view from the chat
 * provider, ties the presenter to the fragment lifecycle and hands back the view's root. The
 * search info and keyboard flag travel in the argument bundle set by newInstance, and the one view
 * event it acts on is scan again, which it forwards to the listener given through setListener.
 */
package future.chat.plugin.search.searchresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.chat.plugin.common.base.BaseFragment;
import future.chat.plugin.search.SearchInfo;
import future.chat.plugin.search.searchresult.ui.SearchResultView;
import future.design.template.TemplateListener;
import future.design.template.t6.product.Product;

public class SearchResultFragment extends BaseFragment implements SearchResultView.SearchResultViewListener {

    private SearchResultFragmentListener listener;

    public SearchResultFragment() {
    }

    /**
     * The bundle keys must stay in step with getSearchInfo and shouldOpenKeyboard; keeping the
     * data in arguments lets the system recreate the fragment through its empty constructor.
     */
    public static SearchResultFragment newInstance(SearchInfo searchInfo, boolean openKeyBoard) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("search_info", searchInfo);
        bundle.putBoolean("open_key_board", openKeyBoard);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        SearchResultPresenter searchResultPresenter = getChatProvider().createSearchResultPresenter(getSearchInfo());

        SearchResultView resultFragmentView = getChatProvider()
        .createViewFactory()
        .createSearchResultView(this, shouldOpenKeyboard(), getChatProvider().getCartProvider());

        // Attaching first shows the progress dialog; observeLifecycle then waits for the
        // fragment's start before the presenter registers its listeners and watches the
        // connection.
        searchResultPresenter.attachView(resultFragmentView);

        searchResultPresenter.observeLifecycle(getLifecycle());

        resultFragmentView.registerListener(this);

        return resultFragmentView.getRootView();
    }

    public void setListener(SearchResultFragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Assumes the fragment was made by newInstance; without arguments getArguments returns null
     * and this throws.
     */
    private SearchInfo getSearchInfo() {
        return getArguments().getParcelable("search_info");
    }

    private boolean shouldOpenKeyboard() {
        return getArguments().getBoolean("open_key_board");
    }

    @Override
    public void onSearchQuery(String query) {

    }

    @Override
    public void onShowMessage(String message) {

    }

    @Override
    public void onAddToCart(String itemId, int quantity, String storeCode) {

    }

    @Override
    public void onItemAction(Product product, String baseUrl, TemplateListener listener) {

    }

    /**
     * Throws NullPointerException if setListener was never called.
     */
    @Override
    public void onScanAgain() {
        listener.onBack();

    }

    public interface SearchResultFragmentListener{

        void onBack();

    }
}
