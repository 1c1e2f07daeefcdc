/*
 * Non-cancelable dialog that shows the retry view and routes its presses. newInstance puts a
 * connectivity flag and a tag into the arguments, and onCreateView reads them back, creates the
 * view through the view factory and the controller through the controller factory, then binds the
 * controller to the lifecycle. A retry press checks the network at click time before the
 * controller is allowed to retry.
 */
package future.feature.retrydialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseDialogFragment;
import future.feature.retrydialog.ui.RealRetryView;
import future.feature.util.AppUtils;

public class RetryDialogFragment extends BaseDialogFragment
    implements RealRetryView.RealRetryViewCallback {

  private RetryController controller;
  /**
   * Read only in onCreateView, so setListener must come first; when it is null the controller's
   * retry does nothing and the dialog stays open.
   */
  private RetryDialogListener listener;

  public static RetryDialogFragment newInstance(boolean isInternetConnected, String tag) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_internet_connected", isInternetConnected);
    bundle.putString("retry_tag", tag);
    RetryDialogFragment dialog = new RetryDialogFragment();
    dialog.setArguments(bundle);
    return dialog;
  }

  public void setListener(RetryDialogListener listener) {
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
    final RealRetryView retryView =
        getControllerFactory().getViewFactory().createRetryView(container, isInternetConnected, this);
    controller = getControllerFactory().createRetryController(retryView, tag, isInternetConnected,
        listener);
    controller.bindLifecycle(getLifecycle());
    setCancelable(false);
    return retryView.getRootView();
  }

  @Override public void onRetryClicked() {
    if (AppUtils.isNetworkAvailable(getContext())) {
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
