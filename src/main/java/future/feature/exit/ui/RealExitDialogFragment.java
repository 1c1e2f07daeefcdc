/*
 * Holds the exit dialog's views but is not itself a fragment: it inflates the alert layout, sets
 * it as the root and wires up both buttons. Each button logs the choice through the tracker first
 * and then tells the listener, while close reports a cancellation without logging anything.
 */
package future.feature.exit.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.exit.ExitTracker;

import in.pkd.easyday.futuregroup.R;

public class RealExitDialogFragment extends ListenerBase<Object> implements ExitView {
    @BindView(R.id.no_button)
    AppCompatButton noButton;
    @BindView(R.id.yes_button)
    AppCompatButton yesButton;

    private final ExitListener listener;

    public RealExitDialogFragment(LayoutInflater inflater, ViewGroup container, ExitTracker tracker, ExitListener listener) {
        this.listener = listener;
        View rootView = inflater.inflate(R.layout.alert_exit, container, false);
        setRootView(rootView);

        // Both buttons are used right after setRootView, so they must already be bound at that
        // point, or these calls throw NullPointerException.
        noButton.setOnClickListener((view) -> onNoClicked(tracker,listener,view));
        yesButton.setOnClickListener((view) -> onYesClicked(tracker,listener,view));
    }

    @Override
    public void close() {
        listener.onExitCancelled();
    }

    /**
     * The clicked view is ignored, and the tracker always logs before the listener is called.
     */
    private static void onNoClicked(ExitTracker tracker, ExitListener listener, View view) {
        tracker.trackExitSelection(false);
        listener.onExitCancelled();
    }

    private static void  onYesClicked(ExitTracker tracker, ExitListener listener, View view) {
        tracker.trackExitSelection(true);
        listener.onExitConfirmed();
    }

    public interface ExitListener {
        void onExitConfirmed();

        void onExitCancelled();
    }
}
