/*
 * Hook the retry dialog controller calls before closing.
 */
package future.feature.retrydialog;

public interface RetryDialogListener {
  void onRetry();
}
