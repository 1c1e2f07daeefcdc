/*
 * Drives feedback submission between the view, the submitter and analytics. submitFeedback shows
 * the loading dialog, sends the request and logs the rating, and the submitter's callbacks then
 * dismiss the dialog and switch the view. observeLifecycle must be called for results to arrive,
 * because the listeners are registered only from the observer's onStart.
 */
package future.feature.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import future.commons.network.model.HttpError;
import future.feature.dialog.LoadingDialog;
import future.feature.feedback.network.request.FeedbackRequest;
import future.feature.feedback.network.schema.SaveFeedbackSchema;
import future.feature.feedback.ui.FeedbackView;

import in.pkd.easyday.futuregroup.R;

/**
 * Shows a loading dialog while feedback is submitted and switches the view to thank-you or error
 * on the result. Listeners are attached only between the observer's onStart and onStop callbacks.
 */
public class FeedbackController implements FeedbackSubmitter.Listener {

    private final FeedbackView feedbackView;
    private final FragmentManager fragmentManager;
    private final FeedbackSubmitter feedbackSubmitter;
    private final FeedbackAnalytics feedbackAnalytics;
    private final LoadingDialog feedbackDialog;
    /**
     * The same observer instance is both added and removed, so this one reference must serve both
     * calls.
     */
    private final LifeCycleObserver lifecycleObserver;

    public FeedbackController(FeedbackView feedbackView,
                              FragmentManager fragmentManager,
                              FeedbackSubmitter feedbackSubmitter,
                              FeedbackAnalytics feedbackAnalytics) {
        this.feedbackView = feedbackView;
        this.fragmentManager = fragmentManager;
        this.feedbackSubmitter = feedbackSubmitter;
        this.feedbackAnalytics = feedbackAnalytics;
        this.feedbackDialog = LoadingDialog.newInstance();
        this.lifecycleObserver = new LifeCycleObserver();
    }

    /**
     * Because onStop removes the observer, the owner has to call this again on each start to keep
     * receiving results.
     */
    void observeLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void registerListeners() {
        feedbackView.registerListener(this);
        feedbackSubmitter.registerListener(this);
    }

    private void unregisterListeners() {
        feedbackView.unregisterListener(this);
        feedbackSubmitter.unregisterListener(this);
    }

    private void showFeedbackDialog() {
        // Removing a fragment left under the same tag before showing keeps two loading dialogs
        // from stacking.
        Fragment prevFragment = fragmentManager.findFragmentByTag("FeedbackController");
        if (prevFragment != null) {
            fragmentManager.beginTransaction().remove(prevFragment).commit();
        }
        // The dialog is added with a back-stack entry under the tag FeedbackController, which the
        // lookup above finds on the next call.
        feedbackDialog.show(fragmentManager.beginTransaction().addToBackStack(null), "FeedbackController");
    }

    private void dismissFeedbackDialog() {
        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
        }
    }

    /**
     * A back press before the view is completed is handled as a tap on the close icon; once
     * completed, it does nothing here.
     */
    void onBackPressed() {
        if (!feedbackView.isCompleted()) {
            feedbackView.handleAction(R.id.imageViewClose);
        }
    }

    /**
     * The rating is logged when the request is sent, whatever the outcome; the request's rating
     * must not be null, since it is unboxed to int.
     */
    void submitFeedback(FeedbackRequest feedbackRequest) {
        showFeedbackDialog();
        feedbackSubmitter.submitFeedback(feedbackRequest);
        feedbackAnalytics.logOrderRating(feedbackRequest.getOrderNr(), feedbackRequest.getRating());
    }

    @Override
    public void onFeedbackSaved(SaveFeedbackSchema saveFeedbackSchema) {
        // In both outcomes the dialog is dismissed before the view changes.
        dismissFeedbackDialog();
        feedbackView.showThankYou();
    }

    @Override
    public void onFeedbackFailed(HttpError httpError) {
        dismissFeedbackDialog();
        feedbackView.showError();
    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(LifecycleOwner owner) {
            registerListeners();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // Once both listeners are unregistered, responses arriving after stop reach no one
            // here.
            unregisterListeners();
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }
}
