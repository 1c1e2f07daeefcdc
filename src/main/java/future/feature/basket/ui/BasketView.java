package future.feature.basket.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.basket.BasketController;
import future.feature.basket.BasketSession;
import future.feature.basket.DeliveryType;
import future.feature.cart.CartSummary;
import future.feature.cart.network.model.BasketModel;
import future.feature.cart.network.model.DidYouForgetItem;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contract for the basket screen. BasketPresenter instances register on it through
 * ListenerRegistry.
 */
public interface BasketView extends ListenerRegistry<BasketView.BasketPresenter> {


    void showMessageWithAction(String message, DeliveryType deliveryType);

    /**
     * Should display the list of Basket(s)
     *
     * @param baskets the baskets to show
     */
    void showBaskets(ConcurrentHashMap<String, BasketModel> baskets);


    void showEmptyState();

    /**
     * Should hide the empty State of the Basket
     */
    void hideEmptyState();


    /**
     * Takes the same BasketSession.Mode type that setView receives.
     */
    void showDialog(BasketSession.Mode selectedMode);

    void showMessage(String message);

    /**
     * Should update the Financial Summary of the Cart
     *
     * @param cartSummary the summary to show
     */
    void showCart(CartSummary cartSummary);


    void showDidYouForget(List<DidYouForgetItem> items, BasketController controller, boolean keepShowing);

    void setLoading(boolean loading);

    /**
     * should hide the progress indicator
     */
    void hideProgress();


    void showProgress();


    /**
     * Callbacks the view raises on its registered presenters.
     */
    interface BasketPresenter {
        void onViewReady();

        void setView(BasketSession.Mode mode);

        /**
         * deliveryType and storeCode are plain strings here, while showMessageWithAction takes the
         * DeliveryType type.
         */
        void updateQuantity(String deliveryType, int newValue, String storeCode);

        void onCouponApplied(String couponCode, String deliveryType);

        void onOffersSelected(List<String> items);

        void onSelectionChanged(boolean selected, boolean isFromDelivery);

        void onRefresh();

        void removeItem(String sku, int max, String storeCode);

        void onBackPressed();

        void onDestroy();

    }

}
