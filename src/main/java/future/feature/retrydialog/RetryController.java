package future.feature.retrydialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.retrydialog.ui.RetryViewContract;

/**
 * Same flow as the retry package's controller, but with no listener retry() leaves the dialog open.
 */
public class RetryController {

  private final RetryViewContract view;
  private final boolean apiError;
  private final RetryDialogAnalytics analytics;
  private final RetryDialogListener listener;
  private final LifeCycleObserver observer;
  private final String pageName;

  public RetryController(
      RetryViewContract view,
      String pageName,
      boolean apiError,
      RetryDialogAnalytics analytics,
      RetryDialogListener listener) {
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
   * Reports page_not_loaded on every call, one event per onStart callback.
   */
  private void startListening() {
    view.registerListener(this);
    analytics.reportPageNotLoaded(pageName, apiError);
  }

  private void stopListening() {
    view.unregisterListener(this);
  }

  /**
   * With no listener, a retry does nothing. The dialog stays open, because close() runs only after
   * the listener is told.
   */
  public void retry() {
    if (listener != null) {
      listener.onRetry();
      view.close();
    }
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
