/*
 * Switches the main fragment's child content between the home, accounts and categories fragments
 * through a FragmentRouter, naming each by a route string, and sends offers and the exit dialog to
 * the app-wide navigator. runRouteAction reads the current route to decide what a back press does.
 */
package future.feature.main.fragment;

import app.cart.CartFlowFactory;

import future.commons.action.NavigationAction;
import future.commons.navigation.FragmentRouter;
import future.commons.factory.AppNavigator;
import future.feature.accounts.main.AccountsFragment;
import future.feature.categorylisting.CategoryListingFragment;
import future.feature.home.HomeFragment;
import future.feature.basket.network.model.ItemData;
import future.feature.plp.ApiRequestTypeParser;

public class MainNavigator {

  private final FragmentRouter router;

  private final AppNavigator appNavigator;

  /**
   * Replaced through setCartFlowFactory each time the main fragment sees the login state change.
   */
  private CartFlowFactory cartFlowFactory;

  public MainNavigator(final AppNavigator appNavigator, final FragmentRouter router, CartFlowFactory cartFlowFactory) {
    this.appNavigator = appNavigator;
    this.router = router;
    this.cartFlowFactory = cartFlowFactory;
  }

  void setCartFlowFactory(CartFlowFactory cartFlowFactory) {
    this.cartFlowFactory = cartFlowFactory;
  }

  private String currentRoute() {
    return router.getCurrentRoute();
  }

  // On a secondary tab: go home first, then run the action. On home: show the exit dialog.
  boolean runRouteAction(final NavigationAction action) {
    // On "nav-accounts" it opens home, runs the action and returns true; on "nav-home" it shows
    // the exit dialog and returns false; a null or other route does nothing and returns false.
    final String currentRoute = currentRoute();
    if (currentRoute != null) {
      switch (currentRoute) {
        case "nav-categories":
        case "nav-accounts":
          openHome();
          action.execute();
          return true;
        case "nav-home":
          appNavigator.showExitDialog();
          break;
      }
    }
    return false;
  }

  void openHome() {
    router.navigate(HomeFragment::newInstance, "nav-home");
  }

  void openAccounts() {
    router.navigate(AccountsFragment::newInstance, "nav-accounts");
  }

  void openCategories() {
    router.navigate(CategoryListingFragment::newInstance, "nav-categories");
  }

  void openOffers() {
    // Offers open as a product listing with offersAvailable set, built from the "offers_for_you"
    // request type and tagged "home-offers".
    final ItemData itemData = ItemData.builder().offersAvailable(true).build();
    appNavigator.openProductListingByRequest(ApiRequestTypeParser.parse("offers_for_you"), "home-offers", itemData);
  }

}
