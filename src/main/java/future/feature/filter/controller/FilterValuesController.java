package future.feature.filter.controller;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import future.feature.filter.ui.filtervalue.FilterValueListener;

/**
 * Only ties the value view's listener registration to the lifecycle; it holds no filter state.
 */
public class FilterValuesController {

    private final FilterValueListener presenter;

    private final LifecycleObserver lifecycleObserver;

    public FilterValuesController(FilterValueListener valueListener) {
        presenter = valueListener;
        lifecycleObserver = new LifeCycleObserver();
    }


    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    /**
     * Registers this controller, not the fragment. The fragment receives toggles through the
     * listener it passed to the view factory.
     */
    private void attachPresenter() {
        presenter.registerListener(this);
    }

    private void detachPresenter() {
        presenter.unregisterListener(this);
    }



    class LifeCycleObserver implements DefaultLifecycleObserver {


        @Override
        public void onCreate(LifecycleOwner owner) {
            attachPresenter();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            detachPresenter();
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

}
