/*
 * Drives a search screen. attachView registers for the view's back clicks and, depending on the
 * search type, either opens the results screen with the given info or logs a scan start and opens
 * the scanner. A barcode from the scanner is logged and opens results for a copy of the info with
 * type SCAN and that code, and going back from results reopens the scanner. observeLifecycle
 * connects the search handler when the owner is created and closes it when the owner is destroyed.
 */
package future.chat.plugin.search;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.chat.network.model.Config;
import future.chat.network.model.Sender;
import future.chat.plugin.ContentType;
import future.chat.plugin.R;
import future.chat.plugin.chathistory.ChatHistoryModel;
import future.chat.plugin.common.di.AppDependencies;
import future.chat.plugin.common.entry.ChatNavigator;
import future.chat.plugin.scan.ScanFragment;
import future.chat.plugin.scan.ScanTracker;
import future.chat.plugin.search.searchresult.SearchResultFragment;
import future.chat.plugin.search.ui.SearchView;

public class SearchPresenter implements ScanFragment.ScanResultListener, SearchChatHandler.SearchListener,
    SearchResultFragment.SearchResultFragmentListener, SearchView.Listener {

  private final AppDependencies dependencies;
  private final ChatNavigator navigator;
  private final SearchInfo searchInfo;
  private final SearchChatHandler searchHandler;
  private final ScanTracker tracker;
  /**
   * Set by observeLifecycle and passed to createDirectLine, so it has to be set before the create
   * callback connects.
   */
  private LifecycleOwner lifecycle;

  public SearchPresenter(AppDependencies dependencies, ChatNavigator navigator,
      SearchInfo info, ScanTracker tracker) {
    this.dependencies = dependencies;
    this.navigator = navigator;
    this.searchInfo = info;
    this.searchHandler = dependencies.getSearchHelper();
    this.tracker = tracker;
  }

  public void attachView(SearchView view) {
    view.registerListener(this);
    // Any type other than TEXT is treated as a scan.
    if (searchInfo.getSearchType().equals(ContentType.TEXT)) {
      performSearch(null);
      view.setTitle(view.getRootView().getContext().getString(R.string.title_search));
    } else {
      startScan();
      view.setTitle(view.getRootView().getContext().getString(R.string.title_scan));
    }
  }

  /**
   * A null code means a plain text search using the original info. A code means a scan result, for
   * which a new info is built instead of changing the stored one.
   */
  private void performSearch(String ean) {
    if (ean != null) {
      tracker.logEventWithEan("item_scanned", ean);
      navigator.openSearchResult(buildSearchInfo(ean), this, false);
    } else {
      navigator.openSearchResult(searchInfo, this, false);
    }
  }

  private void startScan() {
    tracker.logEvent("item_scan_started");
    navigator.openScanner(this);
  }

  /**
   * Copies every field from the stored info but sets the type to SCAN and the ean to the given
   * code.
   */
  private SearchInfo buildSearchInfo(String ean) {
    return SearchInfo.builder()
        .setCustomerId(searchInfo.getCustomerId())
        .setEan(ean)
        .setSearchType(ContentType.SCAN)
        .setImageUrl(searchInfo.getImageUrl())
        .setUserInfo(searchInfo.getUserInfo())
        .setSecretToken(searchInfo.getSecretToken())
        .setConversationId(searchInfo.getConversationId())
        .build();
  }

  @Override
  public void onChatItem(ChatHistoryModel item) {

  }

  @Override
  public void onSearchResult(SearchResult searchResult) {

  }

  @Override
  public void onSendFailed() {

  }

  /**
   * Starts a new scan and logs another scan start, even when the flow began as a text search.
   */
  @Override
  public void onBack() {
    startScan();
  }

  @Override
  public void onBarcodeDetected(String barcode) {
    performSearch(barcode);
  }

  @Override
  public void onBackClick() {
    navigator.popBackStack();
  }

  /**
   * The presenter registers as the handler's listener before connecting; the connection config
   * takes the secret token, the built sender and the session token.
   */
  private void connectDirectLine() {
    searchHandler.registerListener(this);
    searchHandler.connect(dependencies.createDirectLine(lifecycle,
        new Config(searchInfo.getSecretToken(), buildSender(), dependencies.getSessionToken())));
  }

  /**
   * The sender's conversation id comes from the user info, not from the search info's own
   * conversation id.
   */
  private Sender buildSender() {
    return new Sender.Builder().userId(searchInfo.getUserInfo().getUserId())
        .userName(searchInfo.getUserInfo().getUserName())
        .role(searchInfo.getUserInfo().getRole())
        .conversationId(searchInfo.getUserInfo().getConversationId())
        .build();
  }

  public void observeLifecycle(LifecycleOwner searchActivity) {
    // Stored before the observer is added, because connectDirectLine, called from the create
    // callback, reads it.
    this.lifecycle = searchActivity;
    searchActivity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onCreate(LifecycleOwner owner) {
        timber.log.Timber.d("Start observing the lifecycle");
        connectDirectLine();
      }

      @Override
      public void onDestroy(LifecycleOwner owner) {
        timber.log.Timber.d("Closing the directline connection");
        searchHandler.close();
      }
    });
  }
}
