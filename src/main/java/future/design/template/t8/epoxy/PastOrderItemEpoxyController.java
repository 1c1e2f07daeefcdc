package future.design.template.t8.epoxy;

import com.airbnb.epoxy.TypedEpoxyController;

import future.design.template.t8.model.Item;

import java.util.List;

/**
 * Builds the item rows shown inside one past order card.
 */
public class PastOrderItemEpoxyController extends TypedEpoxyController<List<Item>> {

    @Override
    protected void buildModels(List<Item> items) {
        // A null list builds no rows.
        if (items != null) {
            // Up to 5 items all show. Six or more show only the first 4, so 7 items give 4 rows.
            int limit = items.size() > 5 ? 4 : items.size();

            for (int i = 0; i < limit; i++) {
                // Ids come from product names plus position, so items with the same name stay distinct.
                new PastOrderItemEpoxyModelBuilder(items.get(i))
                        .withStringId(items.get(i).getProductName() + "_" + i)
                        .addTo(this);
            }
        }
    }

}
