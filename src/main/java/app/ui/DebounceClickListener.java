package app.ui;

import android.view.View;

// Debounces click events: after a click, further clicks are ignored for 300 ms.
// The debouncer is shared by all listeners.
public interface DebounceClickListener extends View.OnClickListener {

    Debouncer debouncer = new Debouncer();

    class Debouncer {
        private boolean ready = true;

        boolean isReady() {
            return ready;
        }

        void markReady() {
            ready = true;
        }

        void markBusy() {
            ready = false;
        }
    }

    @Override
    default void onClick(View view) {
        if (debouncer.isReady()) {
            // Marked busy before the callback runs, so a click fired from inside onDebounceClick
            // is ignored too.
            debouncer.markBusy();
            final long timeInterval = 300L;
            // Readiness comes back through a runnable posted on the clicked view, 300 ms later.
            view.postDelayed(debouncer::markReady, timeInterval);
            onDebounceClick(view);
        }
    }

    void onDebounceClick(View view);
}
