package future.feature.basket.ui;

import future.commons.factory.ListenerRegistry;

import java.util.List;

/**
 * View that lists the offers of a basket.
 */
public interface OffersView extends ListenerRegistry<Object> {
    /**
     * Should update the items in UI
     *
     * @param items the offers to show
     */
    void showOffers(List<String> items);




}
