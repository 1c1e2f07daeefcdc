/*
 * Contract the checkout screen offers its presenter: back navigation, refresh and reload, updates
 * to the title and change-address button, and error messages.
 */
package future.feature.checkout.ui.checkoutmain;

import future.commons.factory.ListenerRegistry;

public interface CheckoutView extends ListenerRegistry<Object> {
    void onBackPressed();

    void setChangeAddressVisible(boolean visible);

    void onRefresh();

    void updateTitle(boolean isInStore);

    void showSomethingWrong();

    void showCartModified();

    void onReload();
}
