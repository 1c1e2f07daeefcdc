/*
 * Ties the value view's listener registration to a lifecycle. bindLifecycle adds an observer that
 * registers this controller with the view on create; on destroy, the observer unregisters it and
 * removes itself. The controller holds no other state.
 */
package future.feature.filter.controller;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import future.feature.filter.ui.filtervalue.FilterValueListener;

public class FilterValuesController {

    private final FilterValueListener valueView;

    private final LifecycleObserver lifecycleObserver;

    public FilterValuesController(FilterValueListener valueListener) {
        valueView = valueListener;
        lifecycleObserver = new LifeCycleObserver();
    }


    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void attachView() {
        valueView.registerListener(this);
    }

    private void detachView() {
        valueView.unregisterListener(this);
    }



    class LifeCycleObserver implements DefaultLifecycleObserver {


        @Override
        public void onCreate(LifecycleOwner owner) {
            attachView();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            detachView();
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

}
