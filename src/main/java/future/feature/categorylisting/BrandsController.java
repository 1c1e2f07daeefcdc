/*
 * Groups brand entries into letter sections for the brands view and ties listener registration to
 * a lifecycle. bindLifecycle adds an inner observer. On start it registers this controller with
 * the view; on stop it unregisters it and removes itself from the lifecycle. That is why
 * BrandsFragment calls bindLifecycle again on each start.
 */
package future.feature.categorylisting;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.feature.categorylisting.ui.BrandsView;
import future.feature.product.network.model.ListModel;
import future.feature.product.network.model.ValuesModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BrandsController {

    private final BrandsView view;
    private final LifeCycleObserver lifecycleObserver;

    public BrandsController(final BrandsView view) {
        this.view = view;
        this.lifecycleObserver = new LifeCycleObserver();
    }

    void bindLifecycle(final Lifecycle lifecycle) {
        lifecycle.addObserver(this.lifecycleObserver);
    }

    private void registerListener() {
        this.view.registerListener(this);
    }

    private void unregisterListener() {
        this.view.unregisterListener(this);
    }

    // Groups by upper-case first letter; names not starting with A-Z go under '#'.
    Map<Character, List<ValuesModel>> groupByLetter(final ListModel listModel) {

        // A LinkedHashMap keeps sections in the order each letter is first seen, not in
        // alphabetical order. For example, "Zara", "adidas", "Zeta" give key Z [Zara, Zeta] and
        // then key A [adidas].
        final Map<Character, List<ValuesModel>> map = new LinkedHashMap<>();

        for (final ValuesModel valuesModel : listModel.getValues()) {

            // An empty name makes charAt(0) throw StringIndexOutOfBoundsException.
            Character key = Character.toUpperCase(valuesModel.getName().charAt(0));

            // Only ASCII A-Z count after upper-casing, so digits, symbols and letters such as 'É'
            // all fall under '#'.
            if (key < 'A' || key > 'Z')
                key = '#';

            // This gets or creates the section list. Putting back an existing key replaces the
            // same list and does not change its position in the LinkedHashMap.
            List<ValuesModel> values = map.get(key);
            if (values == null)
                values = new ArrayList<>();

            values.add(valuesModel);
            map.put(key, values);
        }

        return map;

    }

    class LifeCycleObserver implements DefaultLifecycleObserver {

        @Override
        public void onStart(final LifecycleOwner owner) {
            registerListener();
        }

        @Override
        public void onStop(final LifecycleOwner owner) {
            unregisterListener();
            // After this, a later start re-registers nothing unless bindLifecycle is called again.
            owner.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

}
