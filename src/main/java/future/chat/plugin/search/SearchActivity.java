/*
 * Hosts a search or scan flow. createIntent puts a SearchInfo into the extras under one key.
 * onCreate reads it back, builds a presenter and a view from the chat provider, shows the view,
 * attaches the presenter and ties it to this activity's lifecycle. The activity also supplies the
 * container frame for bottom sheet content.
 */
package future.chat.plugin.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import future.chat.plugin.R;
import future.chat.plugin.chathistory.ChatHistoryFragment;
import future.chat.plugin.common.base.BaseActivity;
import future.chat.plugin.common.base.ContainerProvider;
import future.chat.plugin.search.ui.SearchView;

public class SearchActivity extends BaseActivity implements ContainerProvider {

  private static final String SEARCH_INFO = "search_info";

  ChatHistoryFragment chatHistoryFragment;

  public static Intent createIntent(Activity context, SearchInfo info) {
    Intent intent = new Intent();
    intent.setClass(context, SearchActivity.class);
    Bundle extras = new Bundle();
    extras.putParcelable(SEARCH_INFO, info);
    intent.putExtras(extras);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SearchInfo searchInfo = getSearchInfo();
    SearchPresenter presenter = getChatProvider().createSearchPresenter(searchInfo);
    SearchView view = getChatProvider().createViewFactory().createSearchView();
    setContentView(view.getRootView());
    presenter.attachView(view);
    // attachView runs first, so navigation to the results screen or the scanner starts right away;
    // the lifecycle hookup then opens and later closes the presenter's connection.
    presenter.observeLifecycle(this);
    chatHistoryFragment = (ChatHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.chat_container);
  }

  @Override
  public FrameLayout getContainer() {
    return findViewById(R.id.bottom_sheet_replaceable_container);
  }

  private SearchInfo getSearchInfo() {
    return getIntent().getParcelableExtra(SEARCH_INFO);
  }
}
