/*
 * Drives the filter key list and opens the values pane for a chosen key. Binding to a lifecycle
 * adds an observer. On create, the observer registers this controller with the key view and hands
 * the view the filter data; on destroy, it unregisters the controller and removes itself.
 * FilterKeyFragment calls showValueFragment each time a key is picked. That method builds a
 * FilterValuesFragment, gives it the current picks and the listener through setup, and puts the
 * key and its options in the arguments.
 */
package future.feature.filter.controller;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import future.feature.filter.FilterValuesFragment;
import future.feature.filter.ui.filterkey.KeyView;
import future.feature.filter.ui.model.FilterData;
import future.feature.filter.ui.model.FilterKey;
import future.feature.filter.ui.model.FilterValue;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class FilterKeyController {

    private final KeyView keyView;

    private final FilterData filterData;

    private final FragmentManager fragmentManager;

    private final LifecycleObserver lifecycleObserver;

    public FilterKeyController(FragmentManager fragmentManager, KeyView keyView, FilterData filterData) {
        this.fragmentManager = fragmentManager;
        this.keyView = keyView;
        this.filterData = filterData;
        lifecycleObserver = new LifeCycleObserver();
    }


    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(lifecycleObserver);
    }

    private void attachView() {
        keyView.registerListener(this);
        keyView.bindModel(filterData);
    }

    private void detachView() {
        keyView.unregisterListener(this);
    }

    public void showValueFragment(String key, List<FilterKey> values, List<FilterValue> selectedValues, FilterValuesFragment.FilterValueSelectionListener listener) {
        FilterValuesFragment fragment = new FilterValuesFragment();
        fragment.setup(selectedValues, listener);

        // Bundle needs an ArrayList, so the options are copied into one; a null or empty list
        // becomes an empty list, leaving the pane with no options.
        ArrayList<FilterKey> list = !(values == null || values.isEmpty()) ? new ArrayList<>(values) : new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("key_selected", key);
        bundle.putParcelableArrayList("key_epoxy_values", list);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out the previous key's pane, so only one values pane sits in frame_values
        // at a time.
        transaction.replace(R.id.frame_values, fragment, "FilterValuesFragment");
        transaction.commit();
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
