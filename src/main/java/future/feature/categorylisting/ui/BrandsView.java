/*
 * View contract for showing brands grouped in a map keyed by a single index character.
 */
package future.feature.categorylisting.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.product.network.model.ValuesModel;

import java.util.List;
import java.util.Map;

public interface BrandsView extends ListenerRegistry<Object> {
    void showBrands(Map<Character, List<ValuesModel>> brandList);
}
