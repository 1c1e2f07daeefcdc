/*
 * Hook the retry controller calls when a retry goes ahead.
 */
package future.feature.retry;

public interface RetryListener {
  void onRetry();
}
