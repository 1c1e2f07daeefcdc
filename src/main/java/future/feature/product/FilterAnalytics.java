package future.feature.product;

import android.os.Bundle;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import future.commons.analytics.EventTrackerImpl;
import future.feature.product.network.schema.FiltersItem;
import future.feature.userrespository.UserRepository;

import java.util.List;

@Instrumented
public class FilterAnalytics {

  private final EventTrackerImpl tracker;
  private final UserRepository userSession;

  public FilterAnalytics(
      EventTrackerImpl tracker,
      UserRepository userSession) {
    this.tracker = tracker;
    this.userSession = userSession;
  }

  public void trackFilterOpened(String pageSelection) {
    Bundle bundle = buildBaseBundle();
    bundle.putString("page_selection", pageSelection);
    tracker.logEventWithParams("filter_open", bundle);
  }

  /**
   * The filter list is sent as one JSON string under "filter_value".
   */
  public void trackFilterApplied(String pageSelection, List<FiltersItem> filters) {
    Bundle bundle = buildBaseBundle();
    bundle.putString("page_selection", pageSelection);
    Gson gson = new Gson();
    // Serialization routed through New Relic's Gson instrumentation
    bundle.putString("filter_value", !(gson instanceof Gson) ? gson.toJson(filters) : GsonInstrumentation.toJson((Gson) gson, filters));
    tracker.logEventWithParams("filter_applied", bundle);
  }

  /**
   * Store name and code are read again for every event, so each event reflects the current store.
   * getPreferredStore() must not return null here. Every event carries these three keys.
   */
  private Bundle buildBaseBundle() {
    Bundle bundle = new Bundle();
    bundle.putString("store_name", userSession.getPreferredStore().getStoreName());
    bundle.putString("store_code", userSession.getPreferredStore().getStoreCode());
    bundle.putString("channel", "Android App");
    return bundle;
  }
}
