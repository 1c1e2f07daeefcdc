/*
 * Extends the debounced click so that, when the view's context is an AppCompatActivity,
 * handleClick is routed through LifecycleUtils.runOnLifecycle with that activity's lifecycle. Any
 * other context gets handleClick at once.
 */
package future.commons.listener;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import future.commons.util.LifecycleUtils;

/**
 * A click listener implementation that removes multi click issue and handles lifecycle
 */
public interface LifecycleDebounceClickListener extends DebounceClickListener {

    @Override
    default void onDebounceClick(View v) {
        Context context = v.getContext();
        // A context that merely wraps an activity is not an AppCompatActivity instance, so it
        // fails this check and takes the direct path.
        if (context instanceof AppCompatActivity) {
            LifecycleUtils.runOnLifecycle(
                    ((AppCompatActivity) context).getLifecycle(),
                    () -> dispatchClick(v)
            );
        } else {
            handleClick(v);
        }
    }

    private void dispatchClick(View v) {
        handleClick(v);
    }

    void handleClick(View v);


}
