/*
 * Search screen contract: a title setter, plus back-click listeners registered through
 * ListenerRegistry.
 */
package future.chat.plugin.search.ui;

import future.commons.factory.ListenerRegistry;

public interface SearchView extends ListenerRegistry<SearchView.Listener> {

  void setTitle(String title);

  interface Listener {
    void onBackClick();
  }

}
