/*
 * Runs the product list screen. It forwards product-detail and filter requests to AppNavigator and
 * starts slot fetches through DeliverySlotsFetcher. It writes their results as delivery text on
 * ProductListContract. Both slot-loaded callbacks share one DeliverySlotSelector: each hands it
 * the new list and then reads the text back. Super-store results feed the normal delivery line and
 * in-store results feed the express line, and a LifeCycleObserver attached through
 * observeLifecycle controls when this controller is registered to hear them.
 */
package future.feature.product;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.commons.network.model.HttpError;
import future.feature.checkout.DeliverySlotSelector;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.filter.FilterDialogFragment;
import future.feature.filter.ui.model.FilterData;
import future.feature.basket.network.model.ItemData;
import future.feature.plp.SourceType;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.ui.ProductListContract;
import future.feature.userrespository.UserRepository;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

/**
 * Presenter for the product list. It turns delivery-slot results into text on the view and sends
 * navigation requests to the navigator. It receives callbacks only between the observer's onStart
 * and onStop calls.
 */
public class ProductListController implements DeliverySlotsFetcher.DeliverySlotsListener {

  private final ProductListContract view;
  private final AppNavigator navigator;
  private final DeliverySlotsFetcher deliverySlotsFetcher;
  private final Context context;
  private final DeliverySlotSelector deliverySlotFormatter;
  private final LifeCycleObserver lifecycleObserver;

  public ProductListController(ProductListContract view, AppNavigator navigator,
      DeliverySlotsFetcher deliverySlotsFetcher) {
    this.view = view;
    this.navigator = navigator;
    this.deliverySlotsFetcher = deliverySlotsFetcher;
    // The context is read once from the view's root view, so that view must exist when the
    // controller is built. It is used later to turn slots and resources into strings.
    this.context = view.getRootView().getContext();
    this.deliverySlotFormatter = new DeliverySlotSelector();
    lifecycleObserver = new LifeCycleObserver();
  }

  public void openProductDetails(
      ProductInfo productInfo,
      SourceType sourceType,
      ProductDetailsParams productDetailsParams) {
    navigator.openProductDetail(productInfo, sourceType, productDetailsParams);
  }

  @Override
  public void onSuperStoreSlotsLoaded(List<DeliverySlotsModel> deliverySlotsData) {
    // Slots are set on the shared formatter just before the text is read, because the in-store
    // callback uses the same formatter with its own list.
    deliverySlotFormatter.setSlots(deliverySlotsData, 1);
    String text = deliverySlotFormatter.getDeliveryByText(context);
    view.setNormalDelivery(text);
  }

  @Override
  public void onSuperStoreSlotsError(HttpError error) {
    // A failed super-store fetch replaces the normal delivery line with a fixed resource string
    // rather than leaving earlier text in place.
    String nonDeliverableSlotString = context.getString(R.string.no_store_slots_plp);
    view.setNormalDelivery(nonDeliverableSlotString);
  }

  @Override
  public void onInStoreSlotsLoaded(List<DeliverySlotsModel> deliverySlotsData) {
    deliverySlotFormatter.setSlots(deliverySlotsData, 1);
    String text = deliverySlotFormatter.getDeliveryByText(context);
    // In-store results fill the express delivery line, not the normal one.
    view.setExpressDelivery(text);
  }

  @Override
  public void onInStoreSlotsError(HttpError error) {

  }

  void updateUser(UserRepository userRepository) {
    view.updateCartSummary(userRepository.buildMembership());
  }

  void openFilter(
      ItemData itemData,
      FilterData filterData,
      boolean isInStore,
      boolean newInStore,
      FilterDialogFragment.FilterResultListener listener) {
    Bundle bundle = new Bundle();
    // The filter data key is written only when filterData is not null, while item data and both
    // flags are always written. The receiver must therefore cope with a missing filter_epoxy_model
    // key.
    if (filterData != null) {
      bundle.putParcelable("filter_epoxy_model", filterData);
    }
    bundle.putBoolean("filter_is_in_store", isInStore);
    bundle.putBoolean("filter_new_in_store", newInStore);
    bundle.putParcelable("item_data", itemData);
    navigator.openFilter(bundle, listener);
  }

  /**
   * This only starts the request. The result reaches the callbacks above only if this controller
   * is registered when it arrives.
   */
  void loadSuperStoreSlots(String storeCode) {
    deliverySlotsFetcher.fetchSuperStoreSlots(storeCode);
  }

  void loadInStoreSlots(String storeCode) {
    deliverySlotsFetcher.fetchInStoreSlots(storeCode);
  }

  void refreshView() {
    view.clearProducts();
  }

  /**
   * The view and the fetcher are registered in the same step, so both sources of events start and
   * stop reaching this controller together.
   */
  private void registerListeners() {
    view.registerListener(this);
    deliverySlotsFetcher.registerListener(this);
  }

  private void unregisterListeners() {
    view.unregisterListener(this);
    deliverySlotsFetcher.unregisterListener(this);
  }

  void observeLifecycle(Lifecycle lifecycle) {
    // The same observer field is later removed in onStop, so calling this again re-attaches that one
    // instance.
    lifecycle.addObserver(lifecycleObserver);
  }

  class LifeCycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    @Override
    public void onStart(LifecycleOwner owner) {
      registerListeners();
    }

    // Unregisters the listeners and detaches this observer from the owner's lifecycle.
    @Override
    public void onStop(LifecycleOwner owner) {
      unregisterListeners();
      // Once removed, this observer gets no further onStart, so listeners stay unregistered until
      // observeLifecycle is called again.
      owner.getLifecycle().removeObserver(lifecycleObserver);
    }
  }
}
