/*
 * Hosts the feedback screen as a dialog. It builds the view and controller from the composition
 * root using the order and rating reasons passed in its arguments. It hooks the controller to its
 * lifecycle on each start, passes submits to the controller and dismisses itself when the view
 * asks to close.
 */
package future.feature.feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseDialogFragment;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.feedback.ui.RealFeedbackView;
import future.feature.home.network.model.OrderFeedback;

import java.util.List;

public class FeedbackDialogFragment extends BaseDialogFragment
    implements RealFeedbackView.FeedbackListener {

  private FeedbackController feedbackController;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    OrderFeedback orderFeedback = null;
    // Without arguments both stay null and are passed on as null.
    List ratingReasons = null;
    if (getArguments() != null) {
      orderFeedback = getArguments().getParcelable("orderFeedback");
      ratingReasons = ((List) getArguments().getSerializable("ratingReasons"));
    }
    RealFeedbackView feedbackView =
        getCompositionRoot().getViewFactory().getFeedbackView(container, orderFeedback, ratingReasons, this);
    // The child fragment manager is where the controller shows its loading dialog.
    feedbackController = getCompositionRoot().getFeedbackController(feedbackView, getChildFragmentManager());
    return feedbackView.getRootView();
  }

  @Override
  public void onStart() {
    super.onStart();
    feedbackController.observeLifecycle(getLifecycle());
  }

  @Override
  public void onSubmit(FeedbackRequest feedbackRequest) {
    feedbackController.submitFeedback(feedbackRequest);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // The controller's close action runs before the default cancel handling.
    feedbackController.onBackPressed();
    super.onCancel(dialog);
  }

  @Override
  public void onClose() {
    // Dismissing only when visible avoids acting on a dialog that is not showing.
    if (this.isVisible()) this.dismiss();
  }
}
