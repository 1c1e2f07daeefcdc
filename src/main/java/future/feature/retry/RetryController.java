package future.feature.retry;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.retry.view.LegacyRetryViewContract;

/**
 * Drives the retry dialog. While observed, it registers with the view and reports the failed page.
 * After a retry it closes the view.
 */
public class RetryController {

  private final LegacyRetryViewContract view;
  private final boolean apiError;
  private final RetryAnalytics analytics;
  private final RetryListener listener;
  private final LifeCycleObserver observer;
  private final String pageName;

  public RetryController(
      LegacyRetryViewContract view,
      String pageName,
      boolean apiError,
      RetryAnalytics analytics,
      RetryListener listener) {
    this.view = view;
    this.pageName = pageName;
    this.apiError = apiError;
    this.analytics = analytics;
    this.listener = listener;
    observer = new LifeCycleObserver();
  }

  void bindLifecycle(Lifecycle lifecycle) {
    lifecycle.addObserver(observer);
  }

  /**
   * Runs each time onStart fires, so every call logs one more page_not_loaded event.
   */
  private void startListening() {
    view.registerListener(this);
    analytics.reportPageNotLoaded(pageName, apiError);
  }

  private void stopListening() {
    view.unregisterListener(this);
  }

  /**
   * The listener is told before close() runs, so it acts while the dialog is still shown. A dialog
   * restored without its listener (after the screen turns) just closes.
   */
  public void retry() {
    if (listener != null) {
      listener.onRetry();
    }
    view.close();
  }

  public void showNoInternet() {
    view.showNoInternet();
  }

  class LifeCycleObserver implements DefaultLifecycleObserver {

    // Starts listening to the view and reports the page that failed to load.
    @Override public void onStart(LifecycleOwner owner) {
      startListening();
    }

    // Stops listening and detaches this observer from the lifecycle.
    @Override public void onStop(LifecycleOwner owner) {
      stopListening();
      owner.getLifecycle().removeObserver(observer);
    }
  }
}
