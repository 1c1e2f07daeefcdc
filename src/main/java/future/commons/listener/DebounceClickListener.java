/*
 * Lets onDebounceClick run only while a gate is open, closing the gate on each accepted click and
 * reopening it 300 milliseconds later through a task posted on the clicked view.
 */
package future.commons.listener;

import android.view.View;

/**
 * This class disables clicks for 300 milliseconds
 * for each click event
 */
public interface DebounceClickListener extends View.OnClickListener {

    /**
     * Interface fields are implicitly static, so every implementation shares this one gate, and an
     * accepted click on any view blocks all others until it reopens.
     */
    ClickGate clickGate = new ClickGate();

    @Override
    default void onClick(View view) {

        if (clickGate.isEnabled()) {
            clickGate.disable();
            view.postDelayed(clickGate::enable, 300L);
            onDebounceClick(view);
        }
    }

    void onDebounceClick(View view);


    class ClickGate {
        private boolean enabled;

        ClickGate() {
            enabled = true;
        }

        boolean isEnabled() {
            return enabled;
        }

        void enable() {
            enabled = true;
        }

        void disable() {
            enabled = false;
        }
    }
}
