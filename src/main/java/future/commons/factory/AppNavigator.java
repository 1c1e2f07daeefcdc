/*
 * Routes the main app's screen changes through three mechanisms that share one activity and
 * fragment manager. The first is Navigation destinations, reached through a NavController looked
 * up by the configured nav host id. The second is dialog fragments shown on the fragment manager
 * under fixed tags, some of them guarded against duplicates. The third is activity intents, some
 * started for a result with a request code that comes back to the hosting activity. Arguments are
 * mostly built by each destination's own args builder and turned into bundles. Construction also
 * initializes the shared chat session.
 */
package future.commons.factory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.android.gms.common.util.CollectionUtils;

import future.chat.network.model.Role;
import future.chat.plugin.chat.ChatMetaInfo;
import future.chat.plugin.chat.UserInfo;
import future.chat.plugin.common.entry.ChatNavigator;
import future.chat.plugin.common.entry.ChatSession;
import future.commons.ApiConfig;
import future.commons.di.AppComponent;
import future.commons.navigation.AppConfig;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.EditAddressFragmentArgs;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliverylocation.ChangeLocationArgs;
import future.feature.accounts.helpandsupport.HelpAndSupportFragment;
import future.feature.accounts.orderdetails.OrderCancelDialogFragment;
import future.feature.accounts.orderdetails.OrderDetailFragmentArgs;
import future.feature.accounts.orderdetails.RefundListFragmentArgs;
import future.feature.accounts.orderdetails.SourceType;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.network.schema.OrderCancelationReasonItem;
import future.feature.accounts.savedaddresslist.SavedAddressFragmentArgs;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.basket.PageSelection;
import future.feature.basket.PromotionsDialogFragment;
import future.feature.becomemember.BecomeMemberFragment;
import future.feature.cart.network.model.Cart;
import future.feature.changeaddressdialog.ChangeAddressDialogFragment;
import future.feature.checkout.CheckoutSlotArgs;
import future.feature.checkout.CheckoutSlotFragment;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.deliveryslot.DeliverySlotFragment;
import future.feature.deliverystore.DeliveryStoreFragment;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.editprofile.EditProfileArgs;
import future.feature.editprofile.FromScreen;
import future.feature.exit.ExitDialogFragment;
import future.feature.feedback.FeedbackDialogFragment;
import future.feature.filter.FilterDialogFragment;
import future.feature.basket.network.model.FiltersData;
import future.feature.basket.network.model.ItemData;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.model.RatingReasons;
import future.feature.main.MainActivity;
import future.feature.onboarding.OnBoardingActivity;
import future.feature.onboarding.greetingpage.StoreListingFragment;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.plp.ApiRequestType;
import future.feature.plp.PlpFragmentArgs;
import future.feature.product.network.model.ProductDetailsParams;
import future.feature.product.network.model.ProductInfo;
import future.feature.productdetail.ProductDetailFragmentArgs;
import future.feature.productdetail.ZoomImageDialogFragment;
import future.feature.reschedule.ScheduledOrdersDetailsFragmentArgs;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.reschedule.ui.ScheduleConfirmDialog;
import future.feature.retrydialog.RetryDialogFragment;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.scan.ScanActivity;
import future.feature.search.SearchType;
import future.feature.store.InactiveStoreDialogFragment;
import future.feature.storeconfig.StoreConfigRepository;
import future.feature.webview.CustomWebViewFragmentArgs;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class AppNavigator {

  /**
   * Held as a plain Activity. Every intent launch, finish and nav controller lookup goes through
   * it.
   */
  private final Activity activity;
  private final FragmentManager fragmentManager;
  /**
   * Supplies the nav host view id. It is used both to find the NavController and as the basket's
   * view_id argument.
   */
  private final AppConfig config;
  /**
   * Read only by openBasket, which takes its coupon and ecosystem flags from it at call time.
   */
  private final StoreConfigRepository storeConfig;

  /**
   * Each new navigator re-runs ChatSession.init and reads the base and chat URLs from ApiConfig at
   * that moment.
   */
  public AppNavigator(
      AppCompatActivity activity,
      FragmentManager fragmentManager,
      AppConfig config,
      AppComponent component) {
    this.activity = activity;
    this.fragmentManager = fragmentManager;
    this.config = config;
    this.storeConfig = component.getStoreConfigStore();
    // Runs last because initChat reads activity, which must already be assigned.
    initChat(component);
  }

  private void initChat(AppComponent component) {

    // The customer role and the component's interceptors, cookie jar, analytics client, cart flow
    // factory and delivery slot API are handed to the chat session. The session receives the
    // application object rather than the activity.
    ChatSession.getInstance()
        .init(
            activity.getApplication(),
            ApiConfig.getInstance().getBaseUrl(),
            ApiConfig.getInstance().getChatUrl(),
            Role.CUSTOMER,
            component.getInterceptors(),
            component.getCookieJar(),
            component.getAnalyticsClient(),
            component.getCartFlowFactory(),
            component.getDeliverySlotApi());
  }

  /**
   * Builds filters from the ids. A category filter is added when categoryIds has entries. A brand
   * filter comes from brandIds, or from brandName alone when brandIds is null or empty. For
   * example, categoryIds [c1], empty brandIds and brandName X give category [c1] and brand [X].
   * With brandIds [b1, b2], the brand filter is [b1, b2].
   */
  public void openProductListing(
      List<String> categoryIds,
      List<String> brandIds,
      String activeId,
      String brandName,
      String searchTerm,
      String pageSelection) {

    List<FiltersData> allFilterList = new ArrayList<>();

    // Null or empty lists add no category filter, so the filter list may stay empty when no ids or
    // brand are given.
    if (!CollectionUtils.isEmpty(categoryIds)) {
      allFilterList.add(FiltersData.create("category", categoryIds));
    }

    ArrayList<String> brandFilter = new ArrayList<>();
    if (!CollectionUtils.isEmpty(brandIds)) {
      brandFilter.addAll(brandIds);
    } else if (!TextUtils.isEmpty(brandName)) {
      brandFilter.add(brandName);
    }

    // The brand filter is added only when one of the two sources filled it.
    if (!CollectionUtils.isEmpty(brandFilter)) {
      allFilterList.add(FiltersData.create("brand", brandFilter));
    }

    ItemData itemData =
        ItemData.builder()
            .allFilterList(allFilterList)
            .searchTerm(searchTerm)
            .build();

    // brandName is passed as an argument even when brandIds supplied the filter.
    PlpFragmentArgs args = new PlpFragmentArgs.ProductListingBuilder()
        .setActiveId(activeId)
        .setBrandName(brandName)
        .setPageSelection(pageSelection)
        .setItemData(itemData)
        .build();

    NavController navController = getNavController();
    navController.navigate(R.id.plpFragment, args.toBundle());
  }

  /**
   * The raw bundle keys go through PlpFragmentArgs.fromBundle and back to a bundle, so the
   * destination receives exactly what the args class produces from these two values.
   */
  public void openProductListingBySearch(ItemData itemData, SearchType searchType) {

    Bundle args = new Bundle();
    args.putSerializable("search_type", searchType);
    args.putParcelable("item_data", itemData);

    PlpFragmentArgs parsedArgs = PlpFragmentArgs.fromBundle(args);

    NavController navController = getNavController();
    navController.navigate(R.id.plpFragment, parsedArgs.toBundle());
  }

  /**
   * Goes to the same destination as openProductListing, but the caller supplies the finished
   * ItemData, so no filters are built here.
   */
  public void openProductListingForItem(ItemData itemData, String pageSelection) {
    PlpFragmentArgs args =
        new PlpFragmentArgs.ProductListingBuilder()
            .setPageSelection(pageSelection)
            .setItemData(itemData)
            .build();

    NavController navController = getNavController();
    navController.navigate(R.id.plpFragment, args.toBundle());
  }

  /**
   * Unlike the arguments bundle, the result listener is set directly on this dialog instance.
   */
  public void openFilter(Bundle bundle, FilterDialogFragment.FilterResultListener resultListener) {
    FilterDialogFragment filterDialogFragment = new FilterDialogFragment();
    filterDialogFragment.setArguments(bundle);
    filterDialogFragment.setResultListener(resultListener);
    filterDialogFragment.show(fragmentManager, "FilterFragmentDialog");
  }

  /**
   * Mirrors openProductListingBySearch, using a request type and page selection instead of a
   * search type. The page selection string goes in as a Serializable under page_selection.
   */
  public void openProductListingByRequest(
      ApiRequestType requestType, String pageSelection, ItemData itemData) {
    Bundle args = new Bundle();
    args.putSerializable("request_type", requestType);
    args.putSerializable("page_selection", pageSelection);
    args.putParcelable("item_data", itemData);

    PlpFragmentArgs parsedArgs = PlpFragmentArgs.fromBundle(args);

    NavController navController = getNavController();
    navController.navigate(R.id.plpFragment, parsedArgs.toBundle());
  }

  /**
   * Like openProductListingByRequest, but identifies the product by sku instead of an ItemData.
   */
  public void openProductListingBySku(
      ApiRequestType requestType, String sku, String pageSelection) {

    Bundle args = new Bundle();
    args.putSerializable("request_type", requestType);
    args.putSerializable("page_selection", pageSelection);
    args.putString("sku", sku);

    PlpFragmentArgs parsedArgs = PlpFragmentArgs.fromBundle(args);

    NavController navController = getNavController();
    navController.navigate(R.id.plpFragment, parsedArgs.toBundle());
  }

  /**
   * Always opens the normal basket with an empty conversation id. The checkout and quick-buy
   * destination ids and the nav host id go into the bundle for the basket to use.
   */
  public void openBasket(boolean renewMembershipAdded, boolean isAddNewMember) {
    Bundle arg = new Bundle();
    arg.putString("conversation_id", "");
    arg.putSerializable("coming_from", PageSelection.NORMAL_BASKET);

    // A flag with no value yet (null) is sent as false, so the basket always gets a boolean. The
    // ecosystem flag below follows the same rule.
    if (storeConfig.getCouponEnabled().getValue() != null) {
      arg.putBoolean("m_coupon_enabled", storeConfig.getCouponEnabled().getValue());
    } else {
      arg.putBoolean("m_coupon_enabled", false);
    }

    if (storeConfig.getEcosystem().getValue() != null) {
      arg.putBoolean("eco_system_enabled", storeConfig.getEcosystem().getValue());
    } else {
      arg.putBoolean("eco_system_enabled", false);
    }

    arg.putBoolean("add_renew_sku", renewMembershipAdded);
    arg.putBoolean("add_new_member_sku", isAddNewMember);
    arg.putInt("resource_id", R.id.checkoutFragment);
    arg.putInt("quick_buy_id", R.id.quickBuyFragment);
    arg.putInt("view_id", config.getNavHostId());

    NavController navController = getNavController();
    navController.navigate(R.id.basketFragment, arg);
  }

  /**
   * The tag check stops a second call from adding another feedback dialog while one is already
   * attached under "feedback".
   */
  public void openFeedback(OrderFeedback orderFeedback, List<RatingReasons> ratingReasonsList) {
    if (fragmentManager.findFragmentByTag("feedback") == null) {
      FeedbackDialogFragment feedbackDialogFragment = new FeedbackDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("orderFeedback", orderFeedback);
      // Copied into an ArrayList because putSerializable needs a Serializable type and List is
      // only an interface. ratingReasonsList must not be null.
      bundle.putSerializable("ratingReasons", new ArrayList<>(ratingReasonsList));
      feedbackDialogFragment.setArguments(bundle);
      feedbackDialogFragment.show(fragmentManager, "feedback");
    }
  }

  /**
   * There is no duplicate check here, so each call adds a new retry dialog under the same tag.
   */
  public void openRetryDialog(
      boolean cancelableOutOfTouch, String failureMessage, RetryDialogListener listener) {
    RetryDialogFragment retryDialogFragment =
        RetryDialogFragment.newInstance(cancelableOutOfTouch, failureMessage);
    retryDialogFragment.setListener(listener);
    retryDialogFragment.show(fragmentManager, "retryDialog");
  }

  public void openOfferDialog(List<String> offers) {
    PromotionsDialogFragment dialogFragment = PromotionsDialogFragment.newInstance(offers);
    dialogFragment.show(fragmentManager, "offer-fragment");
  }

  public void openReschedule(List<ScheduledOrder> scheduledOrderList, int position) {
    // The orders are copied into an ArrayList because that is the type the args builder takes.
    ScheduledOrdersDetailsFragmentArgs args =
        new ScheduledOrdersDetailsFragmentArgs.Builder(new ArrayList<>(scheduledOrderList))
            .setPosition(position)
            .build();
    NavController navController = getNavController();
    navController.navigate(R.id.scheduledOrdersFragment, args.toBundle());
  }

  /**
   * Finishing after the start removes this activity, so pressing back from onboarding does not
   * return here.
   */
  public void openOnboarding() {
    activity.startActivity(OnBoardingActivity.createIntent(activity));
    activity.finish();
  }

  /** The chat's result comes back to this activity with request code 2010. */
  public void openChat(UserInfo userInfo, ChatMetaInfo metaInfo) {
    new ChatNavigator(null, activity).startChatActivity(userInfo, metaInfo, false);
  }

  /**
   * The number and message are inserted into the query string exactly as passed. Any escaping has
   * to happen before the call.
   */
  public void openWhatsApp(String mobileNumber, String message) {
    String baseUrl = "https://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + message;
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(baseUrl));
    activity.startActivity(intent);
  }

  /**
   * ACTION_CALL dials without a confirmation screen. On Android this requires the CALL_PHONE
   * permission to be granted beforehand.
   */
  public void dialPhone(String mobileNumber) {
    Intent intent = new Intent(Intent.ACTION_CALL);
    intent.setData(Uri.parse("tel:" + mobileNumber));
    activity.startActivity(intent);
  }

  /**
   * The scan result returns to this activity's onActivityResult with request code 1010.
   */
  public void openScanner() {
    Intent intent = ScanActivity.createIntent(activity);
    activity.startActivityForResult(intent, 1010);
  }

  /**
   * CLEAR_TOP removes the activities above an existing MainActivity in the task. NEW_TASK lets the
   * start work from any task.
   */
  public void openMainActivity() {
    Intent intent = new Intent(activity, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  public void openSearch() {
    NavController navController = getNavController();
    navController.navigate(R.id.searchFragment);
  }

  /**
   * navigateUp follows the graph's up hierarchy, which can differ from a plain back stack pop.
   */
  public void navigateBack() {
    NavController navController = getNavController();
    navController.navigateUp();
  }

  /**
   * Pops every destination above the basket and keeps the basket itself. If the basket is not on
   * the back stack, nothing is popped.
   */
  public void popToBasket() {
    NavController navController = getNavController();
    navController.popBackStack(R.id.basketFragment, false);
  }

  public void openHome() {
    NavController navController = getNavController();
    navController.navigate(R.id.mainFragment);
  }

  public void openMyOrders() {
    NavController navController = getNavController();
    navController.navigate(R.id.myOrdersFragment);
  }

  /**
   * Looked up fresh on each call from the view with the configured nav host id. The activity's
   * layout must contain that nav host, or Navigation throws IllegalStateException.
   */
  private NavController getNavController() {
    return Navigation.findNavController(activity, config.getNavHostId());
  }

  /**
   * Marks the source as order listing. The checkout variant below differs only in its source and
   * in how it handles the back stack.
   */
  public void openOrderDetails(String orderNumber) {
    OrderDetailFragmentArgs args =
        new OrderDetailFragmentArgs.Builder(orderNumber)
            .setSource(SourceType.ORDER_LISTING)
            .build();

    NavController navController = getNavController();
    navController.navigate(R.id.orderDetailFragment, args.toBundle());
  }

  public void openOrderDetailsFromCheckout(String orderNumber) {
    OrderDetailFragmentArgs args =
        new OrderDetailFragmentArgs.Builder(orderNumber).setSource(SourceType.CHECKOUT).build();

    // Pops back to the main screen and keeps it before opening the details, so back from the order
    // details lands on main instead of the checkout flow.
    NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.mainFragment, false).build();

    NavController navController = getNavController();
    navController.navigate(R.id.orderDetailFragment, args.toBundle(), navOptions);
  }

  public void openExtendedCatalog() {
    NavController navController = getNavController();
    navController.navigate(R.id.ExtendedCatalogFragment);
  }

  /**
   * The built fragment only produces the argument bundle. NavController creates its own
   * destination instance from it.
   */
  public void openBecomeMember(boolean fromOnBoarding) {
    BecomeMemberFragment becomeMemberFragment =
        new BecomeMemberFragment.BecomeMemberBuilder().setFromOnBoarding(fromOnBoarding).build();

    NavController navController = getNavController();
    navController.navigate(R.id.becomeMemberFragment, becomeMemberFragment.toBundle());
  }

  /**
   * sourceType is the plp SourceType, not the orderdetails SourceType imported above.
   */
  public void openProductDetail(
      ProductInfo productInfo, future.feature.plp.SourceType sourceType, ProductDetailsParams eventParams) {
    Bundle bundle = new ProductDetailFragmentArgs.Builder(productInfo)
          .source(sourceType)
          .eventParams(eventParams)
          .build()
          .toBundle();

    NavController navController = getNavController();
    navController.navigate(R.id.productDetailFragment, bundle);
  }

  /**
   * Uses the fragment manager passed in rather than the field, so the caller picks which manager
   * hosts the sheet. The tag check blocks a second delivery store sheet while one exists.
   */
  public void showDeliveryStore(
      FragmentManager fragmentManager,
      boolean homeDeliverable,
      List<DeliveryStore> deliveryStores,
      DeliveryStoreFragment.StoreSelectionListener listener) {
    if (fragmentManager.findFragmentByTag("delivery-store") == null) {
      DeliveryStoreFragment fragment =
          DeliveryStoreFragment.newInstance(homeDeliverable, deliveryStores);
      fragment.onChangeAddressRequested(listener);
      fragment.show(fragmentManager, "delivery-store");
    }
  }

  public void showServiceableStore(
      FragmentManager fragmentManager,
      List<DeliveryStore> deliveryStores,
      FromScreen fromScreen,
      String address,
      boolean checkoutFlow) {
    // Uses the same tag guard as showDeliveryStore, under "serviceable-store".
    if (fragmentManager.findFragmentByTag("serviceable-store") == null) {
      StoreListingFragment fragment =
          StoreListingFragment.newInstance(deliveryStores, fromScreen, address, checkoutFlow);
      fragment.show(fragmentManager, "serviceable-store");
    }
  }

  /**
   * Shortcut that uses this navigator's own fragment manager and always passes homeDeliverable as
   * true.
   */
  public void showDeliveryStoreSelector(
      List<DeliveryStore> deliveryStores, DeliveryStoreFragment.StoreSelectionListener listener) {
    showDeliveryStore(fragmentManager, true, deliveryStores, listener);
  }

  public void openProductDetailList(List<String> photoUrls, String name, int position) {
    ZoomImageDialogFragment imageDialogFragment =
        ZoomImageDialogFragment.newInstance(photoUrls, name, position);
    imageDialogFragment.show(fragmentManager, "product-detail");
  }

  public void openRescheduleConfirm(String orderNumber) {
    ScheduleConfirmDialog scheduleConfirmDialog =
        ScheduleConfirmDialog.newInstance(orderNumber);
    scheduleConfirmDialog.show(fragmentManager, "reschedule-confirm");
  }

  /**
   * Embeds the slot picker in delivery_slot_frame instead of navigating. replace swaps out
   * whatever is there, and no back stack entry is added, so back does not bring the earlier
   * content back.
   */
  public void showDeliverySlot(
      DateTimeMap dateTimeMap,
      boolean isHomeDelivery,
      DeliverySlotFragment.SlotSelectionListener slotSelectionListener) {
    DeliverySlotFragment deliverySlotFragment = new DeliverySlotFragment();

    deliverySlotFragment.setSlotSelectedListener(slotSelectionListener);

    Bundle args = new Bundle();
    args.putParcelable("delivery_time_map", dateTimeMap);
    args.putBoolean("is_home_delivery", isHomeDelivery);
    deliverySlotFragment.setArguments(args);

    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.delivery_slot_frame, deliverySlotFragment, "CheckoutSlotFragment");
    fragmentTransaction.commit();
  }

  /**
   * Takes one of two paths. The reschedule flow navigates to the checkout slot destination with
   * full args. The normal checkout embeds a CheckoutSlotFragment in delivery_frame. pageSelection
   * is used only on the reschedule path.
   */
  public void openCheckoutSlot(
      boolean isHomeDeliverable,
      boolean inStoreDeliverable,
      Cart cart,
      boolean isAddressAvailable,
      boolean fromSchedule,
      String shipmentId,
      String orderNumber,
      String pageSelection) {
    if (fromSchedule) {
      NavController navController = getNavController();
      Bundle bundle =
          new CheckoutSlotArgs.CheckoutSlotArgsBuilder(
                  isHomeDeliverable, inStoreDeliverable, cart)
              .setShipmentId(shipmentId)
              .setFromReschedule(true)
              .setPageSelection(pageSelection)
              .setOrderNumber(orderNumber)
              .setShowAddressButton(isAddressAvailable)
              .build()
              .toBundle();
      navController.navigate(R.id.checkoutSlotFragment, bundle);
    } else {
      CheckoutSlotFragment checkoutSlotFragment =
          CheckoutSlotFragment.newInstance(
              isHomeDeliverable,
              inStoreDeliverable,
              cart,
              isAddressAvailable,
              false,
              shipmentId,
              orderNumber);

      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // The tag tells the two delivery modes apart. In-store slots go under in_store_fragment and
      // are never put on the back stack.
      if (inStoreDeliverable) {
        fragmentTransaction.replace(
            R.id.delivery_frame, checkoutSlotFragment, "in_store_fragment");
      } else {
        fragmentTransaction.replace(
            R.id.delivery_frame,
            checkoutSlotFragment,
            "standard_store_fragment");
        // The standard slot screen joins the back stack only when the cart has at least one
        // express shipment, so back can return to the earlier content of delivery_frame. A cart
        // with 2 express shipments adds the entry; one with 0 does not, and a null cart never
        // does.
        if (cart != null && cart.cartShipmentType().express().size() > 0) {
          fragmentTransaction.addToBackStack("standard_store_fragment");
        }
      }

      fragmentTransaction.commit();
    }
  }

  public void openCheckout() {
    NavController navController = getNavController();
    navController.navigate(R.id.checkoutFragment);
  }

  public void openEditProfile(FromScreen fromScreen) {
    Bundle bundle = new EditProfileArgs.EditProfileArgsBuilder(fromScreen).build().toBundle();
    NavController navController = getNavController();
    navController.navigate(R.id.editProfileFragment, bundle);
  }

  /**
   * The same reqCode goes to both the intent factory and startActivityForResult, so the payment
   * result returns to this activity under that code.
   */
  public void openPayments(
      PaymentsIntentFactory.PaymentSource paymentSource,
      PaymentsIntentFactory.InitiatedFrom initiatedFrom,
      int reqCode,
      boolean renewNewMembershipOrder,
      String memberSkuAmount) {
    Intent paymentIntent =
        PaymentsIntentFactory.paymentIntent(
            activity,
            paymentSource,
            initiatedFrom,
            reqCode,
            renewNewMembershipOrder,
            memberSkuAmount);
    activity.startActivityForResult(paymentIntent, reqCode);
  }

  public void openFuturePay() {
    NavController navController = getNavController();
    navController.navigate(R.id.futurePayFragment);
  }

  public void openMembership() {
    NavController navController = getNavController();
    navController.navigate(R.id.membershipFragment);
  }

  public void openSavedAddresses(SourceScreen sourceScreen, String fallbackFragmentTag) {
    SavedAddressFragmentArgs args =
        new SavedAddressFragmentArgs.Builder(sourceScreen, fallbackFragmentTag).build();

    NavController navController = getNavController();
    navController.navigate(R.id.savedAddressesFragment, args.toBundle());
  }

  /**
   * Always passes becomeMember as false. openEditAddressWithStores is the variant that sets it and
   * adds a store list.
   */
  public void openEditAddress(
      SourceScreen sourceScreen,
      SelectedSavedAddress selectedSavedAddress,
      String fallbackFragmentTag) {
    EditAddressFragmentArgs args =
        new EditAddressFragmentArgs.Builder(sourceScreen, selectedSavedAddress)
            .setFallbackFragment(fallbackFragmentTag)
            .setBecomeMember(false)
            .build();

    NavController navController = getNavController();
    navController.navigate(R.id.editAddressFragment, args.toBundle());
  }

  public void openEditAddressWithStores(
      SourceScreen sourceScreen,
      boolean becomeMember,
      SelectedSavedAddress selectedSavedAddress,
      String fallbackFragmentTag,
      List<HomeDeliverableStoreList.StoreDetails> homeDeliverableStoreList) {
    EditAddressFragmentArgs args =
        new EditAddressFragmentArgs.Builder(sourceScreen, selectedSavedAddress)
            .setFallbackFragment(fallbackFragmentTag)
            .setBecomeMember(becomeMember)
            .build();

    Bundle bundle = args.toBundle();
    // Added under storeList next to the generated args. The cast requires the caller's list to be
    // an ArrayList.
    bundle.putParcelableArrayList("storeList", (ArrayList) homeDeliverableStoreList);

    NavController navController = getNavController();
    navController.navigate(R.id.editAddressFragment, bundle);
  }

  public void showCancelOrderDialog(
      List<OrderCancelationReasonItem> cancelationReasonItems,
      String orderNumber,
      OrderCancelDialogFragment.CancelListener cancelListener) {
    OrderCancelDialogFragment orderCancelDialogFragment =
        OrderCancelDialogFragment.newInstance(cancelationReasonItems, orderNumber);
    orderCancelDialogFragment.show(fragmentManager, "order-cancel-reason");
    orderCancelDialogFragment.setListener(cancelListener);
  }

  /**
   * Passes a null openedFragmentTag, so the bundle gets no openedFrom key.
   */
  public void openChangeLocation(
      SourceScreen sourceScreen, AddressState addressState, String fallbackFragmentTag) {
    openChangeLocationFrom(sourceScreen, addressState, fallbackFragmentTag, null);
  }

  public void openChangeLocationFrom(
      SourceScreen sourceScreen,
      AddressState addressState,
      String fallbackFragmentTag,
      String openedFragmentTag) {
    // The action and becomeMember flags are always false on this path.
    ChangeLocationArgs args =
        new ChangeLocationArgs.Builder(sourceScreen, addressState)
            .setAction(false)
            .setBecomeMember(false)
            .setFallbackFragment(fallbackFragmentTag)
            .build();

    Bundle bundle = args.toBundle();
    // openedFrom is written only when a tag is given, so the destination must handle the key being
    // absent.
    if (openedFragmentTag != null) {
      bundle.putString("openedFrom", openedFragmentTag);
    }
    NavController navController = getNavController();
    navController.navigate(R.id.changeLocationFragment, bundle);
  }

  public void showChangeAddress(ChangeAddressDialogFragment.Listener listener) {
    ChangeAddressDialogFragment changeAddressDialogFragment =
        ChangeAddressDialogFragment.newInstance();
    changeAddressDialogFragment.setListener(listener);
    changeAddressDialogFragment.show(fragmentManager, "change-address");
  }

  public void openHelpAndSupport(String orderNumber) {
    HelpAndSupportFragment helpAndSupportFragment = HelpAndSupportFragment.newInstance(orderNumber);
    helpAndSupportFragment.show(fragmentManager, "help-and-support");
  }

  public void showExitDialog() {
    ExitDialogFragment exitDialogFragment = ExitDialogFragment.newInstance();
    exitDialogFragment.show(fragmentManager, "exit_app");
  }

  public void openTermsAndConditions() {
    NavController navController = getNavController();
    navController.navigate(R.id.termsAndCondition);
  }

  /**
   * Resolves the URI against the graph's deep links. navigate throws IllegalArgumentException if
   * no destination matches.
   */
  public void openUri(Uri uri) {
    NavController navController = getNavController();
    navController.navigate(uri);
  }

  /**
   * The caller's bundle is passed straight through as the greetings arguments.
   */
  public void openGreetings(Bundle data) {
    NavController navController = getNavController();
    navController.navigate(R.id.greetingsPageFragment, data);
  }

  public void openWebView(String title, String url, boolean backPressHandling) {
    CustomWebViewFragmentArgs args = new CustomWebViewFragmentArgs.Builder()
        .setTitle(title)
        .setUrl(url)
        .setBackPressHandling(backPressHandling)
        .build();

    NavController navController = getNavController();
    navController.navigate(R.id.customWebViewFragment, args.toBundle());
  }

  /**
   * Keeps the inactive-store dialog in step with isComing. false dismisses an existing one. true
   * shows a new one when there is none, or when the existing one's dialog is missing or hidden.
   * For example, true with a dialog already showing does nothing, and false with nothing under the
   * tag also does nothing.
   */
  public void showInactiveStore(boolean isComing) {
    final Fragment currentFragment = fragmentManager.findFragmentByTag("InactiveStoreFragment");
    // instanceof also fails for null, which covers the case where no fragment carries the tag.
    if (currentFragment instanceof InactiveStoreDialogFragment) {
      InactiveStoreDialogFragment dialogFragment = (InactiveStoreDialogFragment) currentFragment;
      if (!isComing) {
        dialogFragment.dismiss();
      } else if (dialogFragment.getDialog() == null
          || dialogFragment.getDialog() != null && !dialogFragment.getDialog().isShowing()) {
        showInactiveStoreDialog();
      }
    } else if (isComing) {
      showInactiveStoreDialog();
    }
  }

  private void showInactiveStoreDialog() {
    InactiveStoreDialogFragment dialogFragment = new InactiveStoreDialogFragment();
    // The tag must match the one showInactiveStore looks up, or later calls could not find or
    // dismiss this dialog.
    dialogFragment.show(fragmentManager, "InactiveStoreFragment");
  }

  public void openNotificationInbox() {
    NavController navController = getNavController();
    navController.navigate(R.id.notificationInbox);
  }

  public void openMaintenance() {
    NavController navController = getNavController();
    navController.navigate(R.id.maintenanceFragment);
  }

  public void openRefundList(List<RefundItemModel> refundItemModelList) {
    // The cast requires the caller's list to be an ArrayList.
    RefundListFragmentArgs args =
        new RefundListFragmentArgs.Builder()
            .setRefundItemModel((ArrayList<RefundItemModel>) refundItemModelList)
            .build();
    // navigate throws IllegalArgumentException when the refund destination can't be reached from
    // the current one, for example after a second tap has already left the screen. That case is
    // logged instead of crashing.
    try {
      NavController navController = getNavController();
      navController.navigate(R.id.refundListFragment, args.toBundle());
    } catch (IllegalArgumentException illegalArgumentException) {
      timber.log.Timber.e("Can't open 2 links at once!");
    }
  }

}
