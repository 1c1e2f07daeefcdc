/*
 * Drives the quick-buy list of previously bought items. A lifecycle observer registers the
 * controller with the repository and view on start and unregisters it on stop. Loading requests
 * pages of 20 items from the repository, and the repository's callbacks feed the results to the
 * view. The page counter is shared state: loadPage and loadNextPage reset or advance it, and the
 * result callbacks use it to decide whether to hide the loading dialog, set the page total or
 * clear the list.
 */
package future.feature.quickbuy;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.AppNavigator;
import future.feature.cart.CartRepository;
import future.feature.dialog.LoadingDialog;
import future.feature.home.network.model.epoxy.Product;
import future.feature.home.network.model.epoxy.Products;
import future.feature.product.network.model.ProductInfo;
import future.feature.quickbuy.data.PreviousBoughtRepository;
import future.feature.quickbuy.ui.QuickBuyView;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickByController
    implements PreviousBoughtRepository.PreviousBoughtListener, QuickBuyView.QuickBuyListener,
    RetryDialogListener {

  /**
   * This is the page size sent to the backend. The page total in onPreviousBoughtLoaded divides by
   * the same 20, so the two must change together.
   */
  private static final String PER_PAGE = "20";
  private final CartRepository cartRepository;
  private final QuickBuyView view;
  private final PreviousBoughtRepository previousBoughtRepository;
  private final UserRepository userRepository;
  private final LoadingDialog loadingDialog;
  private final FragmentManager fragmentManager;
  private final AppNavigator navigator;
  private final LifeCycleObserver lifeCycleObserver;
  /**
   * Holds the one-based number of the current request; loadPage(true) resets it to 1 and
   * loadNextPage increments it before fetching.
   */
  private int page = 1;

  public QuickByController(AppNavigator navigator, FragmentManager fragmentManager,
      UserRepository userRepository, PreviousBoughtRepository previousBoughtRepository,
      QuickBuyView view, CartRepository cartRepository) {
    this.navigator = navigator;
    this.fragmentManager = fragmentManager;
    this.userRepository = userRepository;
    this.previousBoughtRepository = previousBoughtRepository;
    this.view = view;
    this.cartRepository = cartRepository;
    loadingDialog = LoadingDialog.newInstance();
    lifeCycleObserver = new LifeCycleObserver();
  }

  void attachObserver(Lifecycle lifecycle) {
    lifecycle.addObserver(lifeCycleObserver);
  }

  private void startLoading(LifecycleOwner lifecycleOwner) {
    previousBoughtRepository.registerListener(this);
    view.registerListener(this);
    // Shows 0 at once when the cart count is unset or zero, before the observer below delivers
    // later changes.
    if (cartRepository.getCartCount().getValue() == null || cartRepository.getCartCount().getValue() == 0) {
      view.updateCartCount(0);
    }
    cartRepository.getCartCount().observe(lifecycleOwner, view::updateCartCount);
    loadFirstPage();
  }

  private void loadFirstPage() {
    // Connectivity is checked before the first request, and when offline the controller goes
    // straight to the retry dialog without calling the repository.
    if (AppUtils.isNetworkAvailable((view.getRootView().getContext()))) {
      loadPage(true);
    } else {
      showRetryDialog();
    }
  }

  private void showRetryDialog() {
    boolean networkAvailable = AppUtils.isNetworkAvailable(view.getRootView().getContext());
    navigator.openRetryDialog(networkAvailable, "Product Quick Buy Listing Page", this);
  }

  private void stopLoading(LifecycleOwner owner) {
    previousBoughtRepository.unregisterListener(this);
    view.unregisterListener(this);
    // Removes the cart-count observer added in startLoading, so a later start does not add a
    // second one for the same owner.
    cartRepository.getCartCount().removeObservers(owner);
  }

  public void showLoadingDialog() {
    String tag = "QuickByController";
    // Any dialog already shown under this tag is removed first, so only one loading dialog is
    // attached.
    Fragment savedFragment = fragmentManager.findFragmentByTag(tag);
    if (savedFragment != null) {
      fragmentManager.beginTransaction().remove(savedFragment).commit();
    }
    fragmentManager.beginTransaction().addToBackStack(null);
    loadingDialog.show(fragmentManager.beginTransaction(), tag);
  }

  public void hideLoadingDialog() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  void loadPage(boolean isFirstPage) {
    if (isFirstPage) {
      page = 1;
    }

    // Only the first page shows the blocking dialog; later pages rely on the view's loading state
    // alone.
    if (page == 1) {
      showLoadingDialog();
    }

    // Store code and customer id are read from the user repository at call time. Page size and
    // number are passed as strings because the repository sends them as query values.
    previousBoughtRepository.fetchPreviouslyBought(userRepository.getPreferredStore().getStoreCode(),
        userRepository.getCustomerId(), PER_PAGE, String.valueOf(page));
  }

  void loadNextPage() {
    page++;
    loadPage(false);
  }

  public void showMessage(String message) {
    view.showMessage(message);
  }

  @Override
  public void onProceed() {
    navigator.openBasket(false, false);
  }

  @Override
  public void onPreviousBoughtLoaded(Products products) {
    // An empty first page clears the list. An empty later page still reaches addItems, with no
    // products.
    if (CollectionUtils.isEmpty(products.productList()) && page == 1) {
      hideLoadingDialog();
      view.setLoading(false);
      view.clearItems();
    } else {
      if (page == 1) {
        hideLoadingDialog();
        // Rounded up, e.g. totalCount 45 gives 3.
        view.setTotalPages((products.totalCount() + 20 - 1) / 20);
      }
      view.setLoading(false);
      view.addItems(page, toProductInfos(products));
    }
  }

  @Override
  public void onPreviousBoughtFailed() {
    if (page == 1) {
      hideLoadingDialog();
    }
    view.setLoading(false);
    // A failure on any page opens the retry dialog, and onRetry reloads from page 1 through
    // loadFirstPage.
    showRetryDialog();
  }

  @Override
  public void onRetry() {
    loadFirstPage();
  }

  private List<ProductInfo> toProductInfos(Products products) {
    List<ProductInfo> productInfos = new ArrayList<>();

    for (Product product : products.productList()) {
      // Out-of-stock products are dropped here as well as in the repository's mapping.
      if (product.inStock()) {
        productInfos.add(ProductInfo.builder()
            .groupedColorProducts(null)
            .images(null)
            .brand(product.brand())
            .description(product.description())
            .categories(product.categories())
            .simples(product.simples())
            .attributes(product.attributes())
            .mobileImages(product.mobileImages())
            .name(product.name())
            .sku(product.sku())
            .simpleSku(product.simpleSku())
            .build());
      }
    }

    return productInfos;
  }

  public void refreshCart() {
    cartRepository.updateState(userRepository.buildMembership());
  }

  class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    // Called when the lifecycle owner starts.
    @Override
    public void onStart(LifecycleOwner owner) {
      startLoading(owner);
    }

    // Called when the lifecycle owner stops.
    @Override
    public void onStop(LifecycleOwner owner) {
      stopLoading(owner);
      // Because the observer removes itself, each start must call attachObserver again, which
      // QuickBuyFragment does in onStart.
      owner.getLifecycle().removeObserver(lifeCycleObserver);
    }
  }
}
