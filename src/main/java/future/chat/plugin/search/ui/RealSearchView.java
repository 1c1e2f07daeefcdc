/*
 * Builds the search screen from the activity_search layout and turns taps on the toolbar's back
 * icon into onBackClick calls on every registered listener.
 */
package future.chat.plugin.search.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import future.chat.plugin.R;
import future.commons.factory.ListenerBase;

public class RealSearchView extends ListenerBase<SearchView.Listener> implements SearchView {

  @BindView(R.id.tool_bar) Toolbar toolbar;
  @BindView(R.id.bottom_sheet_root_view) FrameLayout frameLayout;

  public RealSearchView(LayoutInflater inflater) {
    setRootView(inflater.inflate(R.layout.activity_search, null, false));
  }

  @Override
  public void setTitle(String title){
    // The binding must run before this call or toolbar is null. Each call sets the icon and
    // handler again, replacing the earlier handler.
    toolbar.setNavigationIcon(R.drawable.ic_back_black);
    toolbar.setNavigationOnClickListener(this::onNavigationClick);
    toolbar.setTitle(title);
  }
  private void onNavigationClick(View view) {
    for (Listener listener : getListeners()) {
      listener.onBackClick();
    }
  }
}
