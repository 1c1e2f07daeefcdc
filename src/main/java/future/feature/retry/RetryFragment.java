/*
 * Non-cancelable dialog that shows the retry view and routes its button presses. newInstance puts
 * a connectivity flag and a tag into the arguments, and onCreateView reads them back, builds the
 * view and controller through the controller factory and binds the controller to the fragment
 * lifecycle. A retry press checks the network at click time before the controller is allowed to
 * retry.
 */
package future.feature.retry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseDialogFragment;
import future.feature.connectivity.NetworkUtils;
import future.feature.retry.view.LegacyRetryView;

public class RetryFragment extends BaseDialogFragment
    implements LegacyRetryView.RetryViewCallback {

  private RetryController controller;
  /**
   * Read only in onCreateView, so setListener must be called before it; a fragment recreated by
   * the system has null here, and retry then just closes.
   */
  private RetryListener listener;

  public static RetryFragment newInstance(boolean isInternetConnected, String tag) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_internet_connected", isInternetConnected);
    bundle.putString("retry_tag", tag);
    RetryFragment dialog = new RetryFragment();
    dialog.setArguments(bundle);
    return dialog;
  }

  public void setListener(RetryListener listener) {
    this.listener = listener;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    boolean isInternetConnected = false;
    String tag = "";
    if (getArguments() != null) {
      tag = getArguments().getString("retry_tag");
      isInternetConnected = getArguments().getBoolean("is_internet_connected");
    }
    final LegacyRetryView retryView =
        getControllerFactory().createRetryView(inflater, container, isInternetConnected, this);
    controller = getControllerFactory().createRetryController(retryView, tag,
        isInternetConnected, listener);
    controller.bindLifecycle(getLifecycle());
    setCancelable(false);
    return retryView.getRootView();
  }

  @Override public void onRetryClicked() {
    if (NetworkUtils.isNetworkConnected(getContext())) {
      controller.retry();
    } else {
      controller.showNoInternet();
    }
  }

  @Override public void onCloseClicked() {
    dismiss();
  }

  @Override public void dismiss() {
    // Allows dismissal after state is saved, avoiding the IllegalStateException a plain dismiss
    // would throw then.
    super.dismissAllowingStateLoss();
  }
}
