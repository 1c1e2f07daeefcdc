/*
 * Drives the basket screen by loading suggestions, cart min/max limits, the preferred store and an
 * observed cart summary each time the lifecycle starts, then releasing those registrations on
 * stop. Network results arrive through anonymous ResponseCallback classes that update shared
 * fields (cart, isMember, cartMinMaxItems, the loader and prompt flags) and a keyed map of
 * BasketModel sections that is handed to the view whole. User actions from BasketView (quantity
 * changes, coupons, membership selection, checkout) call the cart repository and usually end by
 * reloading the cart through observePreferredStore. Progress is a tagged dialog fragment, with
 * loaderShowing tracking whether one is already up.
 */
package future.feature.basket;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.cart.CartPreferences;
import app.dialog.DialogNavigator;
import timber.log.Timber;
import future.app.res.R;
import future.commons.network.model.HttpError;
import future.commons.network.model.MessageHttpError;
import future.commons.schema.PreferredStoreDetails;
import future.feature.dialog.LoadingDialog;
import future.feature.basket.ui.BasketView;
import future.feature.cart.CartRepository;
import future.feature.cart.CartSummary;
import future.feature.cart.network.ResponseCallback;
import future.feature.cart.network.model.BasketModel;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.CartMinMax;
import future.feature.cart.network.model.CartMinMaxItem;
import future.feature.cart.network.model.DidYouForgetItem;
import future.feature.cart.network.schema.CartMinMaxSchema;
import future.feature.cart.network.schema.DidYouForgetSchema;
import future.feature.cart.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.NonMemberViewSchema;
import future.feature.cart.network.schema.ProductListSchema;
import future.feature.cart.remote.CartRemoteClient;
import future.feature.cart.remote.DeliverySlotRepository;
import future.feature.connectivity.NetworkUtils;
import future.feature.coupon.popup.CouponDialog;
import future.feature.coupon.schema.CouponAppliedSchema;
import future.feature.coupon.schema.CouponRemovedSchema;
import future.feature.retry.RetryListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Nothing loads until registerLifecycleObserver is called, because listener registration and data
 * loading both start from the lifecycle observer's onStart.
 */
public class BasketController implements BasketView.BasketPresenter, DeliverySlotRepository.Listener, RetryListener {

  private final LoadingDialog progressDialog;
  private final BasketView basketView;
  /**
   * Basket sections keyed by name, passed whole to showBaskets. "cartMinMaxView" and "normalItem"
   * exist from construction. "recentView" replaces "cartMinMaxView" when limits are hidden, and
   * "nonMemberJoinMeView" is added only for non-members. ConcurrentHashMap rejects null keys and
   * values, so each put supplies a model instance.
   */
  private final ConcurrentHashMap<String, BasketModel> models;
  private final LifeCycleObserver lifecycleObserver;
  /**
   * limitCount, minAmount and maxAmount are not read here; they are only passed on to navigator
   * dialogs.
   */
  private final int limitCount;
  private final int minAmount;
  private final int maxAmount;
  private final FragmentManager fragmentManager;
  private final String customerId;
  private final DialogNavigator navigator;
  private final DeliverySlotRepository deliverySlotRepository;
  private final AnalyticsTracker analytics;
  private final DismissListener dismissListener;
  private final CartRepository cartService;
  private final BasketSession.Mode customerType;
  private final CartPreferences renewalListener;
  /**
   * Waits for the first preferred store with a non-empty code, then detaches itself so later
   * emissions are ignored. It reloads the cart only when that code differs, ignoring case, from
   * the one held; an empty code leaves it attached.
   */
  private final Observer<PreferredStoreDetails> storeObserver = new Observer<PreferredStoreDetails>() {
    @Override public void onChanged(PreferredStoreDetails preferredStoreResponse) {
      if (cartService != null && cartService.getPreferredStore() != null) {
        if (!TextUtils.isEmpty(preferredStoreResponse.getStoreCode())) {
          cartService.getPreferredStore().removeObserver(this);//removing storeObserver
          if (!preferredStoreResponse.getStoreCode().equalsIgnoreCase(storeCode)) {
            storeCode = preferredStoreResponse.getStoreCode();
            loadCart();
          }
        }
      }
    }
  };
  private List<CartMinMaxItem> cartMinMaxItems;
  private boolean deliveryAllowed;
  private boolean pickUpAllowed;
  private LiveData<CartSummary> cartLiveData;
  /**
   * Kept as a field so the same instance can be removed later; a new method reference at each call
   * would not match the registered observer.
   */
  private final Observer<CartSummary> cartObserver = this::onCartLoaded;
  private Cart cart;
  /**
   * Set by updateCartItem and the loyalty lookup after they open the dialog, so loadCart's
   * showLoader does not open a second one; hideProgress clears it.
   */
  private boolean loaderShowing;
  private String storeCode;
  private boolean showMembershipPrompt;
  /**
   * While true, a loaded cart without a member SKU or a failed cart load calls setLoading(false);
   * updateNormalItem clears it once a cart is seen.
   */
  private boolean needsMemberCheck;
  /**
   * When true, each successful cart load shows the view's progress again; set only through
   * onSelectionChanged.
   */
  private boolean needsRefresh;
  /**
   * Static, so one value is shared by every BasketController instance and outlives this one; when
   * true, cart load results hide the view's progress.
   */
  private static boolean forceRefresh = false;
  private boolean couponApplied;
  private boolean isMember;

  public BasketController(CartRepository cartService, DialogNavigator navigator,
      DismissListener dismissListener, FragmentManager fragmentManager, DeliverySlotRepository deliverySlotRepository,
      AnalyticsTracker analytics, int minAmount, int maxAmount, int limitCount,
      BasketView basketView, boolean needsMemberCheck, boolean showMembershipPrompt,
      BasketSession.Mode customerType, CartPreferences renewalListener) {
    this.cartService = cartService;
    this.navigator = navigator;
    this.dismissListener = dismissListener;
    this.fragmentManager = fragmentManager;
    this.deliverySlotRepository = deliverySlotRepository;
    this.analytics = analytics;
    this.minAmount = minAmount;
    this.maxAmount = maxAmount;
    this.limitCount = limitCount;
    this.basketView = basketView;
    this.needsMemberCheck = needsMemberCheck;
    this.showMembershipPrompt = showMembershipPrompt;
    // Read once here; an empty code makes observePreferredStore wait for the preferred store
    // instead of loading the cart directly.
    this.storeCode = cartService.getStoreCode();
    this.customerId = cartService.getCustomerId();
    this.customerType = customerType;
    this.renewalListener = renewalListener;
    this.lifecycleObserver = new LifeCycleObserver();
    this.progressDialog = LoadingDialog.newInstance();
    this.models = new ConcurrentHashMap<>();
    // Runs in the constructor only, so a key removed later (such as "cartMinMaxView") is not
    // restored for this instance.
    initModels();
  }

  private void initModels() {
    models.put("cartMinMaxView", new BasketModel<CartMinMax>());
    models.put("normalItem", new BasketModel<Cart>());
  }

  private void registerListeners() {
    basketView.registerListener(this);
    // The view and slot listeners are registered before initData so that responses arriving
    // afterwards reach registered listeners.
    basketView.showDialog(customerType);
    deliverySlotRepository.registerListener(this);
    initData();
  }

  private void unregisterListeners(LifecycleOwner lifecycleOwner) {
    basketView.unregisterListener(this);
    deliverySlotRepository.unregisterListener(this);
    // observeForever is not tied to a lifecycle, so without this removal the controller would keep
    // receiving cart updates after stop.
    if (cartLiveData != null) cartLiveData.removeObserver(cartObserver);
  }

  /**
   * Adding an observer replays lifecycle events up to the current state, so registering after the
   * owner has started still triggers onStart and the initial load.
   */
  void registerLifecycleObserver(Lifecycle lifecycle) {
    lifecycle.addObserver(lifecycleObserver);
  }

  private void initData() {
    // When offline nothing is requested; the retry dialog's onRetry runs initData again and
    // repeats this check.
    if (NetworkUtils.isNetworkConnected(basketView.getRootView()
        .getContext())) {
      // These requests run independently and their callbacks may arrive in any order;
      // loadDidYouForget and onCartMinMax read isMember, which stays at its previous value (false
      // at first) until onCartLoaded runs.
      loadDidYouForget();
      loadCartMinMax();
      observePreferredStore();
      // getCartState may return a different LiveData on each call, so the observer is detached
      // from the previous one before attaching, which keeps repeated starts or retries from
      // stacking observers.
      if (cartLiveData != null) cartLiveData.removeObserver(cartObserver);
      cartLiveData = cartService.getCartState();
      if (cartLiveData != null) {
        cartLiveData.observeForever(cartObserver);
      }
    } else {
      showLoginPrompt();
    }
  }

  /**
   * Each emission resets the join section to an empty model for non-members and fetches it again;
   * members keep whatever join model was added earlier.
   */
  private void onCartLoaded(CartSummary cartSummary) {
    isMember = cartSummary.isEnabled();
    if (!isMember) {
      models.put("nonMemberJoinMeView", new BasketModel<>());
      loadNonMemberJoin();
    }
    basketView.showCart(cartSummary);
  }

  private void loadDidYouForget() {
    if (cartService != null) {
      cartService.getDidYouForget(new ResponseCallback() {
        @Override public void showLoader() {
        }

        @Override public void onSuccess(Object response) {
          handleSuccess((DidYouForgetSchema) response);
        }

        @Override public void onError(Object error, Throwable t) {
          handleError((HttpError) error, t);
        }

        // isMember is read when the response arrives, not when the request was made.
        public void handleSuccess(DidYouForgetSchema didYouForgetSchema) {
          basketView.showDidYouForget(buildDidYouForgetItems(didYouForgetSchema),
              BasketController.this, isMember);
        }

        public void handleError(HttpError e, Throwable t) {
          Timber.d(t);
        }
      });
    }
  }

  /**
   * Copies only title and id; an empty item list yields an empty list.
   */
  private List<DidYouForgetItem> buildDidYouForgetItems(DidYouForgetSchema didYouForgetSchema) {
    List<DidYouForgetItem> didYouForgetItems = new ArrayList<>();
    for (DidYouForgetSchema.DidYouForgetItem item : didYouForgetSchema.getResponseData()
        .didYouForgetItem()) {
      didYouForgetItems.add(DidYouForgetItem.builder()
          .title(item.getTitle())
          .id(item.getId())
          .build());
    }
    return didYouForgetItems;
  }

  /**
   * Called from initData only when offline, so the connectivity flag passed here is normally
   * false; this controller receives the retry.
   */
  private void showLoginPrompt() {
    navigator.showRetryDialog(
        NetworkUtils.isNetworkConnected(basketView.getRootView()
            .getContext()), "My Basket", this);
  }

  private void loadNonMemberJoin() {
    if (cartService != null) {
      cartService.getNonMemberView(new ResponseCallback() {
        @Override public void showLoader() {
        }

        @Override public void onSuccess(Object response) {
          handleSuccess((NonMemberViewSchema) response);
        }

        @Override public void onError(Object error, Throwable t) {
          handleError((HttpError) error, t);
        }

        public void handleSuccess(NonMemberViewSchema nonMemberViewSchema) {
          // Fills the join model only if the key still exists; on error the key is dropped so the
          // view gets no empty join section.
          BasketModel basketModel = models.get("nonMemberJoinMeView");
          if (basketModel != null) {
            basketModel.setData(nonMemberViewSchema.getResponseData()
                .getNonMemberData());
            models.put("nonMemberJoinMeView", basketModel);
          }
        }

        public void handleError(HttpError e, Throwable t) {
          models.remove("nonMemberJoinMeView");
        }
      });
    }
  }

  private void loadCartMinMax() {
    if (cartService != null) {
      cartService.getCartMinMax(new ResponseCallback() {
        @Override public void showLoader() {
        }

        @Override public void onSuccess(Object response) {
          handleSuccess((CartMinMaxSchema) response);
        }

        @Override public void onError(Object error, Throwable t) {
          handleError((HttpError) error, t);
        }

        public void handleSuccess(CartMinMaxSchema cartMinMaxSchema) {
          onCartMinMax(cartMinMaxSchema.getCartMinMax());
        }

        public void handleError(HttpError e, Throwable t) {
          // Fall back to default limits when the min/max configuration can't be loaded
          CartMinMax cartMinMax = new CartMinMax();
          // The values below are fixed and identical for both member lists; with showMinMaxWidget
          // false, updateCartMinMax leaves the widget empty and, for members, switches to recent
          // items.
          cartMinMax.showMinMax = true;
          cartMinMax.showMinMaxWidget = false;
          cartMinMax.renewalPopUpDays = 30;
          List<CartMinMaxItem> memberItems = new ArrayList<>();
          memberItems.add(new CartMinMaxItem(0, 20000, "PICK_UP"));
          memberItems.add(new CartMinMaxItem(0, 20000, "DELIVERY"));
          cartMinMax.member = memberItems;
          List<CartMinMaxItem> nonItems = new ArrayList<>();
          nonItems.add(new CartMinMaxItem(0, 20000, "PICK_UP"));
          nonItems.add(new CartMinMaxItem(0, 20000, "DELIVERY"));
          cartMinMax.nonMember = nonItems;
          onCartMinMax(cartMinMax);
        }
      });
    }
  }

  private void onCartMinMax(CartMinMax cartMinMax) {
    // Renewal days are stored before the showMinMax check, so they are saved whichever branch
    // follows.
    if (renewalListener != null) renewalListener.setRenewalDays(cartMinMax.renewalPopUpDays);
    if (cartMinMax.showMinMax) {
      // A new list replaces the old one on each response; setView passes it to the checkout
      // dialogs, and it stays null until the first response arrives.
      cartMinMaxItems = new ArrayList<>();
      if (isMember) {
        cartMinMaxItems.addAll(cartMinMax.member);
      } else {
        cartMinMaxItems.addAll(cartMinMax.nonMember);
      }
      updateCartMinMax(cartMinMax);
    } else {
      loadRecentItems();
    }
  }

  private void loadRecentItems() {
    // Swaps the min/max section for a recent-items section before requesting the product list.
    models.remove("cartMinMaxView");
    models.put("recentView", new BasketModel<>());
    loadProductList(storeCode, customerId);
  }

  private void loadProductList(String storeCode, String customerId) {
    if (cartService != null) {
      cartService.getProductList(storeCode, customerId, new ResponseCallback() {
        @Override public void showLoader() {
        }

        @Override public void onSuccess(Object response) {
          handleSuccess((ProductListSchema) response);
        }

        @Override public void onError(Object error, Throwable t) {
          handleError((HttpError) error, t);
        }

        public void handleSuccess(ProductListSchema productListSchema) {
          Timber.i(productListSchema.getResponseMessage());
        }

        public void handleError(HttpError e, Throwable t) {
        }
      });
    }
  }

  /**
   * Also serves as the cart reload after every successful update, coupon change and membership
   * selection; with no store code the reload waits for storeObserver.
   */
  private void observePreferredStore() {
    if (cartService != null) {
      if (TextUtils.isEmpty(storeCode)) {
        if (cartService.getPreferredStore() != null) cartService.getPreferredStore().observeForever(storeObserver);
      } else {
        loadCart();
      }
    }
  }

  private void loadCart() {
    cartService.loadCart("", new ResponseCallback() {
      // After updateCartItem has opened the dialog this skips showing another. In both cases the
      // flag is reset, so the next loadCart without a preceding update shows it.
      @Override public void showLoader() {
        if (!loaderShowing) showProgress();
        loaderShowing = false;
      }

      @Override public void onSuccess(Object response) {
        handleSuccess((Cart) response);
      }

      @Override public void onError(Object error, Throwable t) {
        handleError((HttpError) error, t);
      }

      public void handleSuccess(Cart cart) {
        // The new cart reaches the "normalItem" model only through updateNormalItem, which runs
        // from the delivery-slot callbacks below.
        BasketController.this.cart = cart;
        deliverySlotRepository.setStoreCode(cart.storeCode());
        // The coupon success event is sent only once a reloaded cart is available; the flag is
        // then cleared so later reloads do not report it again.
        if (couponApplied && BasketController.this.cart != null) {
          analytics.trackCouponResult("coupon_applied", "success", "", BasketController.this.cart);
          navigator.updateCouponDetails(cart.mCouponCode(), cart.discountAmount());
          couponApplied = false;
        }
        // Both flags can be true, in which case the view's progress is hidden and then shown
        // again.
        if (forceRefresh) {
          basketView.hideProgress();
        }
        if (needsRefresh) {
          basketView.showProgress();
        }
      }

      // After closing the dialog the view state depends on the flags: a pending member check stops
      // loading, a pending membership prompt starts it, and otherwise the basket is shown empty
      // with the empty state hidden.
      public void handleError(HttpError e, Throwable t) {
        hideProgress();
        if (forceRefresh) {
          basketView.hideProgress();
        }
        if (needsMemberCheck) {
          basketView.setLoading(false);
        } else {
          if (showMembershipPrompt) {
            basketView.setLoading(true);
          } else {
            basketView.showBaskets(null);
            basketView.hideEmptyState();
          }
        }
      }
    });
  }

  private void updateCartItem(String sku, int quantity, String storeCode) {
    if (cartService != null) {
      // Opens the dialog once and marks it shown, so the cart reload that follows success does not
      // open another.
      if (!loaderShowing) {
        showProgress();
        loaderShowing = true;
      }
      cartService.updateItemQuantity(sku, quantity, storeCode, new CartRemoteClient.RequestListener() {
        @Override public void onSuccess(String skuId, int quantity) {
          observePreferredStore();
          // This reads the cart from before the reload, so the loyalty balance shown is the
          // previous one.
          if (cart != null) basketView.showMessage(cart.loyaltyBalance());
        }

        @Override public void onError(String skuId, int quantity, MessageHttpError e, Throwable t) {
          hideProgress();
          // A missing cart is detected by message text and shown as an empty basket. A "417"
          // response code shows a toast only when the cart holds no member SKU; other errors just
          // close the dialog.
          if (e != null && e.responseMessage.contains("No cart available for customer")) {
            basketView.showBaskets(null);
            if (cart != null) basketView.showMessage(cart.loyaltyBalance());
            basketView.hideEmptyState();
          } else if (e != null && e.getResponseCode()
              .equalsIgnoreCase("417") && cart != null && !cart.memberSkuInCart()) {
            Toast.makeText(basketView.getRootView()
                .getContext(),
                basketView.getRootView()
                    .getResources()
                    .getString(R.string.quantity_not_available), Toast.LENGTH_SHORT)
                .show();
          }
        }
      });
    }
  }

  @Override public void setView(BasketSession.Mode mode) {
    // Checkout dialogs open only in CUSTOMER mode with a loaded cart; a modifiable order uses the
    // modification dialog instead. The min/max items may still be null, and both flags come from
    // the slot repository.
    if (cart != null && mode.equals(BasketSession.Mode.CUSTOMER)) {
      if (!cart.isOrderModifiable()) {
        navigator.showCheckoutTypeDialog(cart, minAmount, maxAmount, cartMinMaxItems,
            deliveryAllowed, pickUpAllowed);
      } else {
        navigator.showOrderModificationDialog(cart, minAmount, maxAmount, cartMinMaxItems,
            deliveryAllowed, pickUpAllowed);
      }
    }
  }

  @Override public void updateQuantity(String sku, int quantity, String storeCode) {
    // Each entry point clears loaderShowing so updateCartItem opens a fresh dialog; removeItem
    // passes its int as the quantity, and onCouponApplied sends quantity 0.
    loaderShowing = false;
    updateCartItem(sku, quantity, storeCode);
  }

  @Override public void removeItem(String sku, int appUpdateFlow, String storeCode) {
    loaderShowing = false;
    updateCartItem(sku, appUpdateFlow, storeCode);
  }

  @Override public void onCouponApplied(String sku, String storeCode) {
    loaderShowing = false;
    updateCartItem(sku, 0, storeCode);
  }

  @Override public void onViewReady() {
    // Shows the empty state and then notifies the dismiss listener.
    basketView.showEmptyState();
    dismissListener.onDismiss();
  }

  @Override public void onRefresh() {
    navigator.navigateTo(limitCount, maxAmount);
  }

  @Override public void onOffersSelected(List<String> couponName) {
    navigator.showOffersDialog(couponName);
  }

  @Override public void onBackPressed() {
    // The event is tracked before the null check, so it is sent even when no cart has loaded,
    // while the dialog opens only with a cart and is prefilled with its coupon code or an empty
    // string.
    analytics.trackCartEvent("apply_coupon_clicked", cart);
    if (cart != null) {
      navigator.showCouponDialog(CouponDialog.CouponSource.ENTER_COUPON,
          cart.mCouponCode() != null ? cart.mCouponCode() : "", this::applyCoupon);
    }
  }

  private void applyCoupon(String couponName) {
    cartService.applyCoupon(couponName, new ResponseCallback() {
      @Override public void showLoader() {
      }

      @Override public void onSuccess(Object response) {
        handleSuccess((CouponAppliedSchema) response);
      }

      @Override public void onError(Object error, Throwable t) {
        handleError((HttpError) error, t);
      }

      public void handleSuccess(CouponAppliedSchema couponAppliedSchema) {
        // The response code is compared as a float against 200; on success the result is tracked
        // later, by loadCart, after the reloaded cart arrives.
        if (couponAppliedSchema.getResponseCode() == 200.0f) {
          couponApplied = true;
          observePreferredStore();
        } else {
          if (cart != null) {
            analytics.trackCouponResult("coupon_applied", "failure",
                couponAppliedSchema.getResponseMessage(), cart);
          }
          navigator.updateCouponMessage(couponAppliedSchema.getResponseMessage());
        }
      }

      public void handleError(HttpError e, Throwable t) {
        if (cart != null) {
          // A null error is replaced by a default HttpError so its message can be read; nothing is
          // reported without a loaded cart.
          if (e == null) e = new HttpError();
          analytics.trackCouponResult("coupon_applied", "failure", e.responseMessage, cart);
          navigator.updateCouponMessage(e.responseMessage);
        }
      }
    });
  }

  @Override public void onSelectionChanged(boolean showMembershipPrompt, boolean needsRefresh) {
    this.showMembershipPrompt = showMembershipPrompt;
    this.needsRefresh = needsRefresh;
    // Fetches loyalty SKU ids and adds the new-membership or renewal SKU with quantity 1;
    // showLoader marks the dialog shown, so updateCartItem does not open a second one.
    cartService.getLoyaltySkuPrice(new ResponseCallback() {
      @Override public void showLoader() {
        showProgress();
        loaderShowing = true;
      }

      @Override public void onSuccess(Object response) {
        handleSuccess((LoyaltySkuPriceSchema) response);
      }

      @Override public void onError(Object error, Throwable t) {
        handleError((HttpError) error, t);
      }

      public void handleSuccess(LoyaltySkuPriceSchema loyaltySkuPriceSchema) {
        // This reads the method parameter captured at call time, which shadows the field, so a
        // later reset of the field by updateMemberPrompt does not change which SKU is added.
        updateCartItem(showMembershipPrompt ? loyaltySkuPriceSchema.getResponseData()
            .getNewmembership() : loyaltySkuPriceSchema.getResponseData()
            .getRenewmembership(), 1, cartService.getStoreCode());
      }

      public void handleError(HttpError e, Throwable t) {
        hideProgress();
      }
    });
  }

  @Override public void onDestroy() {
    if (cart != null) {
      // Opens the delete-coupon dialog for the current code or an empty string; confirming calls
      // removeCoupon.
      navigator.showCouponDialog(CouponDialog.CouponSource.DELETE_COUPON,
          cart.mCouponCode() != null ? cart.mCouponCode() : "", this::removeCoupon);
    }
  }

  private void removeCoupon(String couponName) {
    cartService.removeCoupon(new ResponseCallback() {
      @Override public void showLoader() {
      }

      @Override public void onSuccess(Object response) {
        handleSuccess((CouponRemovedSchema) response);
      }

      @Override public void onError(Object error, Throwable t) {
        handleError((HttpError) error, t);
      }

      public void handleSuccess(CouponRemovedSchema couponRemovedSchema) {
        // Only acts with a loaded cart: success dismisses the dialog and reloads the cart, and
        // failure is tracked with the server message.
        if (cart != null) {
          if (couponRemovedSchema.getResponseCode() == 200.0f) {
            analytics.trackCouponResult("coupon_removed", "success", "", cart);
            navigator.dismissCouponDialog();
            observePreferredStore();
          } else {
            analytics.trackCouponResult("coupon_removed", "failure",
                couponRemovedSchema.getResponseMessage(), cart);
          }
        }
      }

      public void handleError(HttpError e, Throwable t) {
        if (e != null && cart != null) {
          Timber.e(e.responseMessage);
          analytics.trackCouponResult("coupon_removed", "failure", e.responseMessage, cart);
        }
      }
    });
  }

  public void refreshItem(String bundleId, int quantity) {
    // A positive quantity turns forceRefresh on and anything else turns it off; for example 2
    // gives true and 0 gives false. The store code is taken from the repository, not from the
    // field.
    if (quantity >= 1) forceRefresh = true;
    else forceRefresh = false;
    updateCartItem(bundleId, quantity, cartService.getStoreCode());
  }

  public void requestRefresh(boolean isRefresh) {
    forceRefresh = isRefresh;
  }

  @Override public void onInStoreSelected(String message) {
    // Shows the message and reapplies the cart's store code; without a loaded cart the dialog is
    // simply closed.
    basketView.showMessageWithAction(message, DeliveryType.IN_STORE);
    if (cart != null) {
      deliverySlotRepository.applyStoreCode(cart.storeCode());
    } else {
      hideProgress();
    }
  }

  @Override public void onInStoreCleared() {
    basketView.showMessageWithAction(null, DeliveryType.IN_STORE);
    if (cart != null) {
      deliverySlotRepository.applyStoreCode(cart.storeCode());
    } else {
      hideProgress();
    }
  }

  @Override public void onSuperStoreSelected(String message) {
    hideProgress();
    basketView.showMessageWithAction(message, DeliveryType.SUPER_STORE);
    // Pushes the current cart into the basket sections and redraws them.
    updateNormalItem();
  }

  private void updateNormalItem() {
    // A missing "normalItem" key is recreated before the cart is set, so showBaskets always
    // receives that section.
    BasketModel existingModel = models.get("normalItem");
    if (existingModel != null) {
      existingModel.setData(cart);
      models.put("normalItem", existingModel);
    } else {
      models.put("normalItem", new BasketModel<Cart>());
      existingModel = models.get("normalItem");
      existingModel.setData(cart);
      models.put("normalItem", existingModel);
    }
    // A pending member check with a cart lacking a member SKU stops loading once. A cart with a
    // member SKU clears the check without touching the view; a null cart leaves it pending.
    if (needsMemberCheck && cart != null && !cart.memberSkuInCart()) {
      needsMemberCheck = false;
      basketView.setLoading(false);
    } else {
      if (cart != null && cart.memberSkuInCart()) {
        needsMemberCheck = false;
      }
    }
    updateMemberPrompt();
    basketView.showBaskets(models);
  }

  private void updateMemberPrompt() {
    // One-shot: with a pending prompt and no member SKU, loading starts and the prompt is cleared.
    // A member SKU clears it silently, and a null cart leaves it pending.
    if (showMembershipPrompt && (cart != null && !cart.memberSkuInCart())) {
      showMembershipPrompt = false;
      basketView.setLoading(true);
    } else {
      if (cart != null && cart.memberSkuInCart()) showMembershipPrompt = false;
    }
  }

  private void updateCartMinMax(CartMinMax cartMinMax) {
    BasketModel existingModel = models.get("cartMinMaxView");
    // The widget is filled only while its key exists and the widget flag is on. Otherwise members
    // switch to recent items and non-members keep an empty min/max section.
    if (existingModel != null && cartMinMax != null && cartMinMax.showMinMaxWidget) {
      existingModel.setData(cartMinMax);
      models.put("cartMinMaxView", existingModel);
    } else {
      if (isMember) loadRecentItems();
    }
  }

  @Override public void onCouponRemovedAll() {
    hideProgress();
    basketView.showMessageWithAction(null, DeliveryType.SUPER_STORE);
    updateNormalItem();
  }

  @Override public void onDeliveryAllowedChanged(boolean deliveryAllowed) {
    // Stored for setView, which passes both delivery flags to the checkout dialogs.
    this.deliveryAllowed = deliveryAllowed;
  }

  @Override public void onPickUpAllowedChanged(boolean pickUpAllowed) {
    this.pickUpAllowed = pickUpAllowed;
  }

  @Override public void onRetry() {
    // Re-runs the whole load, including the connectivity check.
    initData();
  }

  private void showProgress() {
    // Removes any fragment already under the tag so that showNow, which commits at once, does not
    // leave two progress dialogs.
    Fragment fragment = fragmentManager.findFragmentByTag("BASKET_PROGRESS");
    if (fragment != null) {
      fragmentManager.beginTransaction().remove(fragment).commit();
    }
    fragmentManager.beginTransaction().addToBackStack(null);
    progressDialog.showNow(fragmentManager, "BASKET_PROGRESS");
  }

  private void hideProgress() {
    // Dismisses only a visible dialog but always clears the flag, so the next update opens a new
    // one.
    if (progressDialog != null && progressDialog.isVisible()) progressDialog.dismiss();
    loaderShowing = false;
  }

  /**
   * Notified from onViewReady after the empty state is shown.
   */
  public interface DismissListener {

    void onDismiss();
  }

  class LifeCycleObserver implements DefaultLifecycleObserver {

    @Override public void onStart(LifecycleOwner owner) {
      registerListeners();
    }

    /**
     * The observer removes itself on stop, so a later start reloads nothing unless
     * registerLifecycleObserver is called again.
     */
    @Override public void onStop(LifecycleOwner owner) {
      unregisterListeners(owner);
      owner.getLifecycle()
          .removeObserver(lifecycleObserver);
    }
  }
}
