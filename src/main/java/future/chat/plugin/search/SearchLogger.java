/*
 * Logs search analytics through the EventTracker. A search event carries the conversation id and
 * search term, and a result event carries a success flag, each in its own new Bundle.
 */
package future.chat.plugin.search;

import android.os.Bundle;

import future.commons.analytics.EventTracker;

public class SearchLogger {

  private final EventTracker logger;

  public SearchLogger(EventTracker logger) {
    this.logger = logger;
  }

  public void logSearch(String eventName, String conversationId, String searchTerm) {
    logger.logEventWithParams(eventName, createSearchBundle(conversationId, searchTerm));
  }

  private Bundle createSearchBundle(String conversationId, String searchTerm) {
    Bundle bundle = new Bundle();
    bundle.putString("conversation_id", conversationId);
    bundle.putString("search_term", searchTerm);
    return bundle;
  }

  public void logSearchResult(String eventName, boolean isSuccess) {
    logger.logEventWithParams(eventName, createResultBundle(isSuccess));
  }

  /**
   * The flag is stored as a boolean under "is_success", not as a string.
   */
  private Bundle createResultBundle(boolean isSuccess) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_success", isSuccess);
    return bundle;
  }
}
