/*
 * Ties an AllCategoriesView's listener registration to a lifecycle. The observer added by
 * bindLifecycle registers this binder on each start and unregisters it on each stop. setView must
 * be called before the first start, since the observer reads the field at that point.
 */
package future.feature.categorylisting;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.categorylisting.ui.AllCategoriesView;

public class ViewLifecycleBinder {

    private AllCategoriesView view;

    void setView(final AllCategoriesView view) {
        this.view = view;
    }

    void bindLifecycle(final Lifecycle lifecycle) {
        // The observer is never removed, so it follows every start/stop pair. Each extra
        // bindLifecycle call adds another observer.
        final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onStart(final LifecycleOwner owner) {
                view.registerListener(ViewLifecycleBinder.this);
            }

            @Override
            public void onStop(final LifecycleOwner owner) {
                view.unregisterListener(ViewLifecycleBinder.this);
            }

        };


        lifecycle.addObserver(lifecycleObserver);
    }


}
