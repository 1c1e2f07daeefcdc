/*
 * Contract between the home screen's logic and its view: the logic pushes progress, home data,
 * scheduled orders and store details into the view, and registered HomeListener instances receive
 * scheduled-order and widget clicks back.
 */
package future.feature.home.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.reschedule.network.model.ScheduledOrder;

import java.util.List;

public interface HomeView extends ListenerRegistry<HomeView.HomeListener> {

    interface HomeListener {

        void onScheduledOrderClicked(int position);

        /**
         * Carries the enclosing container and widget along with the position so a listener can act
         * without looking them up again.
         */
        void onWidgetClicked(Container container, Widgets widget, int position);
    }

    void showProgress(boolean visible);

    void showDeliveryStore(boolean selectionRequired);

    void registerDeviceToken(String storeCode, String customerId);

    void showHomeData(HomeData data);

    void setStoreCode(String storeCode);

    void showScheduledOrders(List<ScheduledOrder> scheduledOrders);

    /**
     * Forwarded to the navigator, which keeps the chosen category for the category screens.
     */
    void setSelectedCategory(CategoryName selectedCategory);
}
