/*
 * Promotion view contract: it only displays offers, and its listener type is untyped.
 */
package future.chat.plugin.variant;

import future.commons.factory.ListenerRegistry;

import java.util.List;

public interface PromotionView extends ListenerRegistry<Object> {

    void showOffers(List<String> offers);


}
