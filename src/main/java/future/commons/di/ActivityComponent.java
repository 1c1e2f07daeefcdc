/*
 * Builds the objects an activity's screens need, such as controllers, presenters, repositories,
 * navigators and analytics trackers, from one AppCompatActivity and one AppComponent. App-wide
 * dependencies are read from appComponent: the cart, the user repository, the network APIs, the
 * call queue, remote config and the analytics client. Screen-level objects are built with new on
 * every call, using the activity as Context, its support fragment manager, and the activity cast
 * to BarContainerProvider and AppConfig. Factory methods call one another, so a controller gets
 * fresh repositories, trackers and an AppNavigator from sibling methods. The only state held here
 * is the two final fields, and checkout view state lives in appComponent.
 */
package future.commons.di;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import future.auth.AuthProvider;
import future.commons.analytics.AnalyticsClient;
import future.commons.factory.AppNavigator;
import future.commons.factory.PaymentNavigator;
import future.commons.factory.ScanNavigator;
import future.commons.factory.ViewFactory;
import future.commons.navigation.AppConfig;
import future.commons.base.BarContainerProvider;
import future.commons.navigation.FragmentRouter;
import future.commons.network.ConfigApi;
import future.commons.network.OnBoardingApi;
import future.commons.network.PaymentsApi;
import future.commons.network.ScanApi;
import future.commons.network.retrofit.CallQueue;
import future.feature.accounts.AccountsTracker;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.EditAddressController;
import future.feature.accounts.editdeliveryaddress.EditDeliveryAddressPresenter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressView;
import future.feature.accounts.editdeliverylocation.ChangeLocationController;
import future.feature.accounts.editdeliverylocation.LocationAnalytics;
import future.feature.accounts.editdeliverylocation.PlaceSearch;
import future.feature.accounts.editdeliverylocation.ui.ChangeLocationScreen;
import future.feature.accounts.futurepayandmembership.FuturePayWalletRepository;
import future.feature.accounts.futurepayandmembership.FuturePayWalletTransactionController;
import future.feature.accounts.helpandsupport.HelpAndSupportPresenter;
import future.feature.accounts.main.AccountsController;
import future.feature.accounts.main.AccountsUseCase;
import future.feature.accounts.main.ui.AccountsView;
import future.feature.accounts.myorder.MyOrderController;
import future.feature.accounts.myorder.MyOrdersModel;
import future.feature.accounts.myorder.ui.OrderView;
import future.feature.accounts.orderdetails.OrderDetailController;
import future.feature.accounts.orderdetails.OrderDetailsAnalytics;
import future.feature.accounts.orderdetails.OrderDetailsRepository;
import future.feature.accounts.orderdetails.RefundListController;
import future.feature.accounts.orderdetails.ui.OrderDetailView;
import future.feature.accounts.orderdetails.ui.RealRefundListView;
import future.feature.accounts.savedaddresslist.SavedAddressAnalytics;
import future.feature.accounts.savedaddresslist.SavedAddressController;
import future.feature.accounts.savedaddresslist.SavedAddressService;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;
import future.feature.basket.AnalyticsTracker;
import future.feature.becomemember.BecomeMemberAnalytics;
import future.feature.becomemember.BecomeMemberController;
import future.feature.becomemember.BecomeMemberPresenter;
import future.feature.becomemember.ui.BecomeMemberView;
import future.feature.cart.CartRepository;
import future.feature.cart.network.model.Cart;
import future.feature.cart.network.model.ModifiedOrder;
import future.feature.category.CategoryFiltersPresenter;
import future.feature.category.CategoryL2Presenter;
import future.feature.categorylisting.BrandsController;
import future.feature.categorylisting.CategoryListingAnalytics;
import future.feature.categorylisting.ViewLifecycleBinder;
import future.feature.categorylisting.ui.BrandsView;
import future.feature.checkout.CheckoutAnalytics;
import future.feature.checkout.CheckoutController;
import future.feature.checkout.CheckoutSlotPresenter;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.checkout.ui.checkoutslot.CheckoutSlotView;
import future.feature.checkout.delivery.DeliveryMethodUseCase;
import future.feature.checkout.delivery.DeliverySlotsUseCase;
import future.feature.deliveryitemsvertical.DeliveryItemController;
import future.feature.deliveryitemsvertical.ui.DeliveryItemView;
import future.feature.deliveryslot.DeliverySlotController;
import future.feature.deliveryslot.ui.DeliverySlotView;
import future.feature.deliverystore.DeliveryStoreController;
import future.feature.deliverystore.DeliveryStoreRepository;
import future.feature.deliverystore.ui.DeliveryStoreView;
import future.feature.editprofile.EditProfileController;
import future.feature.editprofile.ProfileTracker;
import future.feature.editprofile.ui.EditProfileView;
import future.feature.exit.ExitController;
import future.feature.exit.ExitTracker;
import future.feature.exit.ui.ExitView;
import future.feature.extendedcatalog.CatalogPresenter;
import future.feature.extendedcatalog.ExtendedCatalogController;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;
import future.feature.feedback.FeedbackAnalytics;
import future.feature.feedback.FeedbackController;
import future.feature.feedback.FeedbackSubmitter;
import future.feature.feedback.ui.FeedbackView;
import future.feature.filter.FilterDialogFragment.FilterResultListener;
import future.feature.filter.controller.FilterController;
import future.feature.filter.controller.FilterKeyController;
import future.feature.filter.controller.FilterValuesController;
import future.feature.filter.ui.filter.FilterView;
import future.feature.filter.ui.filterkey.KeyView;
import future.feature.filter.ui.filtervalue.FilterValueListener;
import future.feature.filter.ui.model.FilterData;
import future.feature.forceupgrade.ForceUpgradeManager;
import future.feature.home.HomeActionDispatcher;
import future.feature.home.HomeController;
import future.feature.home.HomePresenter;
import future.feature.home.repository.CategoryNameRepository;
import future.feature.home.repository.HomeDataRepository;
import future.feature.basket.network.model.ItemData;
import future.feature.home.repository.OrderFeedbackRepository;
import future.feature.home.repository.PreferredStoreRepository;
import future.feature.home.repository.RatingReasonsRepository;
import future.feature.home.ui.HomeView;
import future.feature.home.ui.ToolbarView;
import future.feature.tracking.AuthTracker;
import future.feature.main.MainActivityController;
import future.feature.main.fragment.MainNavigator;
import future.feature.main.view.MainView;
import future.feature.maintenance.MaintenanceController;
import future.feature.maintenance.config.MaintenanceRemoteConfig;
import future.feature.maintenance.view.MaintenanceView;
import future.feature.notification.NotificationAnalytics;
import future.feature.notification.NotificationInboxPresenter;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.OnBoardingController;
import future.feature.onboarding.OnBoardingNavigator;
import future.feature.onboarding.greetingpage.GreetingPageAnalytics;
import future.feature.onboarding.greetingpage.GreetingPagePresenter;
import future.feature.onboarding.greetingpage.StoreListingPresenter;
import future.feature.onboarding.masterpage.MasterPageRepository;
import future.feature.onboarding.masterpage.OnBoardingMasterPresenter;
import future.feature.onboarding.mobileinput.MobileInputController;
import future.feature.onboarding.mobileinput.OtpManager;
import future.feature.onboarding.mobileinput.ui.MobileInputView;
import future.feature.onboarding.otpverify.OtpVerifyPresenter;
import future.feature.onboarding.otpverify.OtpVerifyRepository;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;
import future.feature.onboarding.view.OnBoardingView;
import future.feature.payments.PaymentMethodsController;
import future.feature.payments.PaymentPresenter;
import future.feature.payments.PaymentsIntentFactory.InitiatedFrom;
import future.feature.payments.PaymentsIntentFactory.PaymentSource;
import future.feature.payments.PaymentsController;
import future.feature.payments.PaymentsRepository;
import future.feature.payments.util.PaymentAnalytics;
import future.feature.payments.payu.PayuPresenter;
import future.feature.payments.payu.PayuRepository;
import future.feature.payments.ui.RealPaymentMethodsView;
import future.feature.payments.ui.RealPaymentsView;
import future.feature.plp.PlpController;
import future.feature.plp.ScreenTracker;
import future.feature.plp.SourceType;
import future.feature.plp.ui.PlpView;
import future.feature.product.DeliverySlotsFetcher;
import future.feature.product.FilterAnalytics;
import future.feature.product.ProductListController;
import future.feature.product.ProductListRepository;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.ui.ProductListContract;
import future.feature.productdetail.DeliverySlotsRepository;
import future.feature.productdetail.ProductDetailAnalytics;
import future.feature.productdetail.ProductDetailController;
import future.feature.productdetail.ProductDetailRepository;
import future.feature.productdetail.RecentlyViewedPresenter;
import future.feature.productdetail.RecommendedProductsPresenter;
import future.feature.productdetail.ZoomImageController;
import future.feature.productdetail.ui.ProductDetailView;
import future.feature.quickbuy.QuickByController;
import future.feature.quickbuy.data.PreviousBoughtRepository;
import future.feature.quickbuy.ui.QuickBuyView;
import future.feature.reschedule.RescheduleAnalytics;
import future.feature.reschedule.ScheduledOrdersDetailsFragment;
import future.feature.reschedule.ScheduledOrdersRepository;
import future.feature.retrydialog.RetryController;
import future.feature.retrydialog.RetryDialogAnalytics;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.retrydialog.ui.RetryViewContract;
import future.feature.scan.ScanCartPresenter;
import future.feature.scan.ScanConfigPresenter;
import future.feature.scan.ScanController;
import future.feature.scan.analytics.ScanAnalytics;
import future.feature.scan.ui.ScanView;
import future.feature.search.PopularSearchService;
import future.feature.search.SearchAnalytics;
import future.feature.search.SearchListController;
import future.feature.search.SearchService;
import future.feature.search.ui.SearchView;
import future.feature.store.InactiveStorePresenter;
import future.feature.storeconfig.StoreConfigRepository;
import future.feature.termsandconditions.TermsAndConditionsRepository;
import future.feature.userrespository.UserRepository;
import future.notification.NotificationManager;

import java.util.List;

import app.cart.CartFlowFactory;

/**
 * A plain factory with no caching. Each method that uses new returns a distinct object per call,
 * so two screens share a presenter, repository or navigator only when a caller passes one instance
 * along, as createFilterController and createQuickBuyController allow.
 */
public class ActivityComponent {

  /**
   * The one activity every screen-scoped object is built against. It serves as Context, as the
   * source of the support fragment manager, and through casts as BarContainerProvider and
   * AppConfig, so it must implement both of those types.
   */
  private final AppCompatActivity activity;
  /**
   * Source of every dependency not built here with new. Each getter that only delegates returns
   * whatever appComponent returns, and nothing is stored locally.
   */
  private final AppComponent appComponent;

  /**
   * Stores both arguments without checks. A null activity or component only fails later, when a
   * factory first reads it, for example in getSupportFragmentManager or getConfigApi.
   */
  public ActivityComponent(
      AppComponent appComponent,
      AppCompatActivity activity) {
    this.appComponent = appComponent;
    this.activity = activity;
  }

  private AppCompatActivity getActivity() {
    return activity;
  }

  /**
   * Returns the activity itself, not its application context. The inflater, the Places client and
   * the SMS retriever client made from this context are therefore built against this activity.
   */
  private Context getContext() {
    return getActivity();
  }

  public ForceUpgradeManager getForceUpgradeManager() {
    return appComponent.getForceUpgradeManager();
  }

  /**
   * LayoutInflater.from is called with the activity context, so inflated views use the activity's
   * theme. A new lookup is made on each call.
   */
  private LayoutInflater getLayoutInflater() {
    return LayoutInflater.from(getContext());
  }

  /**
   * Each call builds a new ViewFactory and hands it both the activity-themed inflater and this
   * component.
   */
  public ViewFactory getViewFactory() {
    return new ViewFactory(getLayoutInflater(), this);
  }

  public ConfigApi getConfigApi() {
    return appComponent.getConfigApi();
  }

  /**
   * Shared by most network repositories here, which take ConfigApi or another API together with
   * this queue.
   */
  public CallQueue getCallQueue() {
    return appComponent.getCallQueue();
  }

  /**
   * This is an unchecked cast. If the activity does not implement BarContainerProvider, a
   * ClassCastException is thrown the first time createFragmentNavigator runs, and so does any scan
   * or payment navigator built on it.
   */
  private BarContainerProvider getFragmentHost() {
    return (BarContainerProvider) getActivity();
  }

  private FragmentManager getSupportFragmentManager() {
    return getActivity().getSupportFragmentManager();
  }

  /**
   * A router over the activity's own top-level fragment manager and bar container. Scan and
   * payment navigators are built on it, whereas createNavigatorFor targets a fragment manager
   * supplied by the caller.
   */
  private FragmentRouter createFragmentNavigator() {
    return new FragmentRouter(
        getActivity(),
        getFragmentHost(),
        getSupportFragmentManager());
  }

  /**
   * This is an unchecked cast to AppConfig. The activity must implement it, or createFlowRouter
   * and createOnBoardingNavigator throw ClassCastException, and so does every controller factory
   * that calls them.
   */
  private AppConfig getAppConfig() {
    return (AppConfig) getActivity();
  }

  /**
   * Fully qualified because the class name is not imported. A new controller is built on every
   * call.
   */
  public future.feature.webview.BottomBarController getBottomBarController() {
    return new future.feature.webview.BottomBarController(getActivity());
  }

  /**
   * Most controller factories below call this, so each controller gets its own AppNavigator. All
   * of them wrap the same support fragment manager, activity and appComponent.
   */
  public AppNavigator createFlowRouter() {
    return new AppNavigator(
        getActivity(),
        getSupportFragmentManager(),
        getAppConfig(), appComponent);
  }

  /**
   * Unlike createFragmentNavigator, both the fragment manager and the bar container come from the
   * caller, so routing can target a child fragment manager.
   */
  private FragmentRouter createNavigatorFor(FragmentManager supportFragmentManager, BarContainerProvider barContainerProvider) {
    return new FragmentRouter(
        getActivity(),
        barContainerProvider,
        supportFragmentManager);
  }

  /**
   * Combines two levels of routing: the activity-level AppNavigator from createFlowRouter, and a
   * FragmentRouter over the caller's child fragment manager and bar container. It adds the app's
   * CartFlowFactory taken from appComponent.
   */
  public MainNavigator createMainNavigator(FragmentManager childFragmentManager, BarContainerProvider barContainerProvider) {
    return new MainNavigator(
        createFlowRouter(),
        createNavigatorFor(childFragmentManager, barContainerProvider),
        getCartFlowFactory());
  }

  /**
   * Uses the ConfigApi-plus-CallQueue pair that most repositories here take, and returns a new
   * instance each call.
   */
  public OrderFeedbackRepository createOrderFeedbackRepository() {
    return new OrderFeedbackRepository(
        getConfigApi(),
        getCallQueue());
  }

  public RatingReasonsRepository createRatingReasonsRepository() {
    return new RatingReasonsRepository(
        getConfigApi(),
        getCallQueue());
  }

  /**
   * Built on the Apollo client from getApolloClient, which calls appComponent.createApolloClient
   * on each use, instead of on ConfigApi. It also takes the user repository.
   */
  public HomeDataRepository createHomeLoader() {
    return new HomeDataRepository(
        getApolloClient(),
        getUserRepository());
  }

  /**
   * Takes only OnBoardingApi, with no call queue.
   */
  public PreferredStoreRepository createPreferredStoreRepository() {
    return new PreferredStoreRepository(
        getOnBoardingApi());
  }

  public CategoryNameRepository createCategoryNameRepository() {
    return new CategoryNameRepository(
        getConfigApi(),
        getCallQueue());
  }

  /**
   * Built from OnBoardingApi and the call queue rather than ConfigApi.
   */
  public AccountsUseCase createAccountsRepository() {
    return new AccountsUseCase(
        getOnBoardingApi(), getCallQueue());
  }

  /**
   * Nothing here creates the client or the token. The caller supplies both, for example from
   * getPlacesClient and getSessionToken, and they are passed through unchanged.
   */
  public PlaceSearch createPlaceSearch(
      PlacesClient placesClient,
      AutocompleteSessionToken autocompleteSessionToken) {
    return new PlaceSearch(placesClient, autocompleteSessionToken);
  }

  public BecomeMemberPresenter createBecomeMemberRepository() {
    return new BecomeMemberPresenter(getConfigApi(), getCallQueue());
  }

  public CatalogPresenter createCatalogPresenter() {
    return new CatalogPresenter(getConfigApi(), getCallQueue());
  }

  public TermsAndConditionsRepository getTermsAndConditionsRepository() {
    return new TermsAndConditionsRepository(getConfigApi(), getCallQueue());
  }

  public CategoryL2Presenter getCategoryL2Presenter() {
    return new CategoryL2Presenter(getConfigApi(), getCallQueue());
  }

  /**
   * Needs the cart and user repositories from appComponent as well as the network pair, so it
   * reads app-wide state alongside its own calls.
   */
  public PreviousBoughtRepository getPreviousBoughtRepository() {
    return new PreviousBoughtRepository(
        getConfigApi(),
        getCallQueue(),
        getCartRepository(),
        getUserRepository());
  }

  /**
   * A fresh repository on every call. A filter screen that must see the same repository as its
   * caller has to receive that one instance through createFilterController.
   */
  public ProductListRepository getProductListRepository() {
    return new ProductListRepository(
        getConfigApi(),
        getCallQueue());
  }

  public ProductDetailRepository createProductDetailRepository() {
    return new ProductDetailRepository(
        getConfigApi(),
        getCallQueue(), getUserRepository());
  }

  /**
   * DeliveryMethodUseCase, DeliverySlotsUseCase and DeliverySlotsRepository take only ConfigApi.
   * DeliverySlotsFetcher below also takes the call queue.
   */
  public DeliveryMethodUseCase createDeliveryMethodUseCase() {
    return new DeliveryMethodUseCase(getConfigApi());
  }

  public DeliverySlotsUseCase createDeliverySlotsUseCase() {
    return new DeliverySlotsUseCase(getConfigApi());
  }

  public DeliverySlotsRepository createDeliverySlotsRepository() {
    return new DeliverySlotsRepository(getConfigApi());
  }

  public DeliverySlotsFetcher createDeliverySlotsFetcher() {
    return new DeliverySlotsFetcher(getConfigApi(), getCallQueue());
  }

  /**
   * Reads the user repository straight from appComponent, the same source that getUserRepository
   * uses.
   */
  public RecentlyViewedPresenter getRecentlyViewedPresenter() {
    return new RecentlyViewedPresenter(
        getConfigApi(),
        getCallQueue(),
        appComponent.getUserRepository());
  }

  public MasterPageRepository createMasterPageRepository() {
    return new MasterPageRepository(
        getConfigApi(),
        getCallQueue());
  }

  /**
   * Besides the network pair, it receives the cart repository from appComponent.
   */
  public RecommendedProductsPresenter createRecommendedProductsPresenter() {
    return new RecommendedProductsPresenter(
        getConfigApi(),
        getCallQueue(),
        getCartRepository());
  }

  public CategoryFiltersPresenter getCategoryFiltersPresenter() {
    return new CategoryFiltersPresenter(
        getConfigApi(),
        getCallQueue());
  }

  public PopularSearchService createPopularSearchService() {
    return new PopularSearchService(
        getConfigApi(),
        getCallQueue());
  }

  public MyOrdersModel createMyOrderRepository() {
    return new MyOrdersModel(
        getConfigApi(),
        getCallQueue());
  }

  public OrderDetailsRepository getOrderDetailsRepository() {
    return new OrderDetailsRepository(
        getConfigApi(),
        getCallQueue());
  }

  public ScheduledOrdersRepository createRescheduleRepository() {
    return new ScheduledOrdersRepository(
        getConfigApi(),
        getCallQueue());
  }

  /**
   * Takes ConfigApi alone, with no call queue.
   */
  public SavedAddressService createSavedAddressRepository() {
    return new SavedAddressService(getConfigApi());
  }

  /**
   * The only factory here that combines PaymentsApi with ConfigApi. The other payment objects use
   * PaymentsApi with or without the call queue.
   */
  public FuturePayWalletRepository getFuturePayWalletRepository() {
    return new FuturePayWalletRepository(
        getPaymentsApi(),
        getConfigApi(),
        getCallQueue());
  }

  public FeedbackSubmitter createFeedbackRepository() {
    return new FeedbackSubmitter(getConfigApi(), getCallQueue());
  }

  public ExitController newExitController(ExitView rootView) {
    return new ExitController(rootView);
  }

  /**
   * Builds a fresh FeedbackSubmitter and FeedbackAnalytics for each controller. The fragment
   * manager comes from the caller, not from getSupportFragmentManager.
   */
  public FeedbackController getFeedbackController(FeedbackView rootView,
                                                     FragmentManager fragmentManager) {
    return new FeedbackController(rootView,
        fragmentManager, createFeedbackRepository(),
        createFeedbackAnalytics());
  }

  /**
   * retryCode, isMain and the listener pass straight through. Only the analytics object is built
   * here.
   */
  public RetryController createRetryController(
      RetryViewContract rootView,
      String retryCode,
      boolean isMain,
      RetryDialogListener retryDialogListener) {
    return new RetryController(rootView,
        retryCode, isMain,
        createRetryDialogAnalytics(),
        retryDialogListener);
  }

  /**
   * Takes a component as a parameter instead of passing this, so the controller works with
   * whichever component the caller supplies.
   */
  public MainActivityController createMainController(
      MainView rootView,
      ActivityComponent activityComponent) {
    return new MainActivityController(
        rootView,
        activityComponent);
  }

  /**
   * Uses the context parameter rather than the activity. Each controller gets a new
   * ProductDetailRepository, DeliverySlotsRepository, RecommendedProductsPresenter and
   * SearchAnalytics, along with the cart and user repositories from appComponent.
   */
  public ProductDetailController newProductDetailController(
      Context context,
      ProductDetailView rootView,
      SourceType productDetailSourceType, ProductInfo productInfo) {
    return new ProductDetailController(
        context,
        createFlowRouter(), rootView,
        productDetailSourceType,
        productInfo,
        getUserRepository(),
        getCartRepository(),
        createProductDetailRepository(),
        createDeliverySlotsRepository(),
        createRecommendedProductsPresenter(),
        getSearchAnalytics());
  }

  public DeliveryItemController createDeliveryItemController(DeliveryItemView rootView) {
    return new DeliveryItemController(rootView);
  }

  public RefundListController newRefundListController(RealRefundListView rootView) {
    return new RefundListController(rootView);
  }

  /**
   * All three repositories come from the caller, so the screen can pass in the
   * PreviousBoughtRepository it already holds. Only the router and the support fragment manager
   * are supplied here.
   */
  public QuickByController createQuickBuyController(
      UserRepository userRepository,
      PreviousBoughtRepository previousBoughtRepository,
      QuickBuyView rootView,
      CartRepository cartRepository) {
    return new QuickByController(createFlowRouter(), getSupportFragmentManager(), userRepository, previousBoughtRepository,
        rootView, cartRepository);
  }

  /**
   * Uses the activity's support fragment manager and the caller's component. listType and both
   * flags are passed through in the same relative order.
   */
  public CheckoutController createCheckoutController(CheckoutView rootView,
                                                     ActivityComponent activityComponent,
                                                     boolean isDescriptionShown,
                                                     String listType,
                                                     boolean isRescheduled) {
    return new CheckoutController(
        createFlowRouter(),
        getSupportFragmentManager(), rootView, activityComponent,
        isDescriptionShown,
        listType, isRescheduled);
  }

  public DeliverySlotController createDeliverySlotController(DeliverySlotView rootView) {
    return new DeliverySlotController(rootView);
  }

  /**
   * The constructor order differs from this method's order. listType moves to the end, after
   * isValidOrderForFutureDate and isRescheduled, so any edit must follow the constructor's
   * positions.
   */
  public CheckoutSlotPresenter createCheckoutSlotPresenter(
      CheckoutSlotView rootView,
      ActivityComponent activityComponent,
      Cart cart,
      String listType,
      boolean isValidOrderForFutureDate,
      boolean isRescheduled) {
    return new CheckoutSlotPresenter(createFlowRouter(), rootView, activityComponent,
        cart, isValidOrderForFutureDate, isRescheduled,
        listType);
  }

  /**
   * The fragment manager comes from the caller, not from the activity.
   */
  public AccountsController createAccountsController(
      AccountsView rootView,
      FragmentManager supportFragmentManager,
      ActivityComponent activityComponent) {
    return new AccountsController(rootView,
        supportFragmentManager, activityComponent);
  }

  /**
   * Builds its own MyOrdersModel through createMyOrderRepository, so each controller issues its
   * own order requests through that model.
   */
  public MyOrderController createMyOrderController(OrderView rootView) {
    return new MyOrderController(
        createFlowRouter(),
        rootView, createMyOrderRepository(),
        getUserRepository());
  }

  /**
   * orderDetailsTracker is the second parameter here but goes last in the constructor, after
   * orderId. sourceType is the order-details SourceType, not the plp one imported for product
   * screens.
   */
  public OrderDetailController newOrderDetailController(OrderDetailView rootView,
                                                           OrderDetailsAnalytics orderDetailsTracker,
                                                           ScheduledOrdersDetailsFragment.BackPressListener backPressListener,
                                                           future.feature.accounts.orderdetails.SourceType sourceType,
                                                           String orderId) {
    return new OrderDetailController(createFlowRouter(), getUserRepository(), rootView,
        getOrderDetailsRepository(), backPressListener, sourceType,
        orderId, orderDetailsTracker);
  }

  /**
   * Adds no dependency of its own. All nine arguments are passed in the same order they arrive.
   */
  public FilterController createFilterController(
      FragmentManager supportFragmentManager,
      String storeCode,
      ItemData itemData,
      boolean isL3, boolean isMainSearch,
      FilterData filterData,
      FilterView rootView,
      ProductListRepository productListRepository,
      FilterResultListener resultListener) {
    // The filter controller uses the caller's ProductListRepository. It shares that repository
    // with the caller instead of getting a fresh one from getProductListRepository.
    return new FilterController(supportFragmentManager,
        storeCode, itemData, isL3,
        isMainSearch, filterData, rootView, productListRepository,
        resultListener);
  }

  /**
   * Uses the fragment manager passed in, which may differ from the activity's support fragment
   * manager.
   */
  public FilterKeyController newFilterKeyController(FragmentManager supportFragmentManager,
                                                        KeyView rootView,
                                                        FilterData filterData) {
    return new FilterKeyController(supportFragmentManager,
        rootView, filterData);
  }

  public FilterValuesController newFilterValuesController(
      FilterValueListener filterValueListener) {
    return new FilterValuesController(filterValueListener);
  }

  public ZoomImageController getZoomImageController() {
    return new ZoomImageController();
  }

  /**
   * Like createMainController, it forwards the caller's component rather than this one.
   */
  public HomeController createHomeController(HomeView rootView,
                                             ToolbarView toolbarView,
                                             ActivityComponent activityComponent) {
    return new HomeController(rootView, toolbarView, activityComponent);
  }

  /**
   * Each controller gets a new AppNavigator and a new CatalogPresenter over the network pair.
   */
  public ExtendedCatalogController newExtendedCatalogController(
      ExtendedCatalogView rootView) {
    return new ExtendedCatalogController(rootView, createFlowRouter(),
        createCatalogPresenter());
  }

  /**
   * Tracks through a fresh SearchAnalytics and reads the cart repository from appComponent.
   */
  public PlpController getPlpController(PlpView rootView) {
    return new PlpController(rootView, createFlowRouter(), getCartRepository(),
        getSearchAnalytics());
  }

  public DeliveryStoreRepository createDeliveryStoreRepository() {
    return new DeliveryStoreRepository(getConfigApi());
  }

  /**
   * The store repository comes from createDeliveryStoreRepository, so each controller holds a
   * separate one over ConfigApi.
   */
  public DeliveryStoreController createController(DeliveryStoreView rootView) {
    return new DeliveryStoreController(rootView, createFlowRouter(),
        getUserRepository(), createDeliveryStoreRepository());
  }

  /**
   * createSearchDataSource and createPopularSearchService supply two separate services, both over
   * the same ConfigApi and call queue.
   */
  public SearchListController createSearchListController(SearchView rootView,
                                                         String storeCode,
                                                         SearchListController.VoiceSearchListener voiceSearchListener) {
    return new SearchListController(createFlowRouter(), rootView,
        storeCode, createSearchDataSource(),
        createPopularSearchService(), voiceSearchListener);
  }

  /**
   * Needs both navigators, an OnBoardingNavigator and an AppNavigator, plus the auth provider that
   * appComponent.getAuthManager returns.
   */
  public BecomeMemberController createBecomeMemberController(FragmentManager supportFragmentManager,
                                                             BecomeMemberView rootView) {
    return new BecomeMemberController(createOnBoardingNavigator(),
        supportFragmentManager, rootView, createBecomeMemberRepository(),
        getUserRepository(), getCartRepository(), getAuthProvider(),
        createFlowRouter());
  }

  public EditProfileController createEditProfileController(EditProfileView rootView) {
    return new EditProfileController(rootView);
  }

  public ViewLifecycleBinder getViewLifecycleBinder() {
    return new ViewLifecycleBinder();
  }

  public BrandsController createBrandsController(BrandsView rootView) {
    return new BrandsController(rootView);
  }

  /**
   * Slot lookups go through a new DeliverySlotsFetcher built for this controller.
   */
  public ProductListController createProductListController(ProductListContract productListContract) {
    return new ProductListController(productListContract, createFlowRouter(),
        createDeliverySlotsFetcher());
  }

  /**
   * The contract type is fully qualified because it is not imported.
   */
  public FuturePayWalletTransactionController getFuturePayWalletTransactionController(
      future.feature.accounts.futurepayandmembership.ui.FuturePayWalletContract rootView) {
    return new FuturePayWalletTransactionController(createFlowRouter(), rootView);
  }

  /**
   * Private, so scan screens reach it only through createScanController. It requires the
   * BarContainerProvider cast to succeed.
   */
  private ScanNavigator createScanNavigator() {
    return new ScanNavigator(createFragmentNavigator(), getActivity());
  }

  /**
   * Public, unlike the scan navigator, and also used inside createPaymentMethodsController.
   */
  public PaymentNavigator createPaymentNavigator() {
    return new PaymentNavigator(createFragmentNavigator(), getActivity());
  }

  private ScanApi getScanApi() {
    return appComponent.getScanApi();
  }

  /**
   * Delegates to appComponent.getCart. createBasketTracker calls that method directly as well, so
   * every cart-dependent factory here reads from the same source.
   */
  public CartRepository getCartRepository() {
    return appComponent.getCart();
  }

  public UserRepository getUserRepository() {
    return appComponent.getUserRepository();
  }

  public StoreConfigRepository getStoreConfig() {
    return appComponent.getStoreConfigStore();
  }

  public ScanController createScanController(ScanView rootView) {
    return new ScanController(createScanNavigator(), rootView);
  }

  /**
   * Both scan presenters reach appComponent's ScanApi through the private getScanApi.
   */
  public ScanConfigPresenter getScanConfigPresenter() {
    return new ScanConfigPresenter(getScanApi(), getCallQueue());
  }

  public ScanCartPresenter getScanCartPresenter() {
    return new ScanCartPresenter(getScanApi(), appComponent.getUserRepository(), getCallQueue());
  }

  public SearchService createSearchDataSource() {
    return new SearchService(getConfigApi(), getCallQueue());
  }

  /**
   * Returns appComponent's AnalyticsClient. Each analytics factory below wraps the result in a new
   * tracker object per call.
   */
  public AnalyticsClient createAnalyticsTracker() {
    return appComponent.getAnalyticsClient();
  }

  public HomePresenter createHomePresenter(ActivityComponent activityComponent) {
    return new HomePresenter(activityComponent);
  }

  /**
   * Receives appComponent.getReady, the same LiveData that getLoggedInState exposes, along with a
   * new navigator and master-page repository.
   */
  public OnBoardingMasterPresenter createOnBoardingMasterPresenter() {
    return new OnBoardingMasterPresenter(
        createOnBoardingNavigator(),
        createMasterPageRepository(),
        appComponent.getReady());
  }

  /**
   * Besides the new navigator and OtpManager, it passes the support fragment manager, and from
   * appComponent the onboarding store, the login manager and the debug-build flag.
   */
  public MobileInputController mobileInputController(
      MobileInputView rootView,
      OnBoardingAnalytics onBoardingAnalytics) {
    // Gets its own OtpManager. The one made in otpVerifyPresenter is a separate instance, so
    // nothing passes between the two screens through this factory. appComponent.getReady is the
    // same source that getLoggedInState returns.
    return new MobileInputController(
        rootView, createOnBoardingNavigator(),
        createOtpManager(),
        appComponent.getOnboardingStore(),
        appComponent.getReady(),
        getSupportFragmentManager(),
        onBoardingAnalytics, appComponent.isDebugBuild(),
        appComponent.getLoginManager());
  }

  /**
   * Builds a fresh EditDeliveryAddressPresenter and GreetingPageAnalytics per call. The fragment
   * manager comes from the caller.
   */
  public GreetingPagePresenter createGreetingPagePresenter(FragmentManager supportFragmentManager) {
    return new GreetingPagePresenter(createFlowRouter(),
        createEditDeliveryAddressPresenter(),
        supportFragmentManager, getGreetingPageAnalytics(),
        getUserRepository());
  }

  /**
   * Combines the address-editing, saved-address and help-and-support helpers with remote config
   * and greeting-page analytics. The fragment manager is supplied by the caller.
   */
  public StoreListingPresenter createPresenter(FragmentManager supportFragmentManager) {
    return new StoreListingPresenter(createFlowRouter(),
        appComponent.getUserRepository(),
        createEditDeliveryAddressPresenter(), createSavedAddressRepository(),
        getHelpAndSupportPresenter(),
        getGreetingPageAnalytics(), supportFragmentManager,
        getRemoteConfig());
  }

  /**
   * placeSearch comes from the caller, as built by createPlaceSearch. sourceScreen, the flags,
   * addressState, phoneInput and from pass through in the same order.
   */
  public ChangeLocationController createChangeLocationController(
      ChangeLocationScreen changeLocationScreen,
      SourceScreen sourceScreen, boolean isNewUserFlow,
      boolean step1Rendered, AddressState addressState,
      String phoneInput,
      PlaceSearch placeSearch, String from) {
    return new ChangeLocationController(
        createFlowRouter(),
        changeLocationScreen,
        appComponent.getUserRepository(),
        sourceScreen, isNewUserFlow, step1Rendered, addressState,
        phoneInput, createEditDeliveryAddressPresenter(),
        getHelpAndSupportPresenter(),
        createLocationAnalytics(),
        placeSearch, from);
  }

  /**
   * The caller's component and listener pass through, and the activity's support fragment manager
   * is added here.
   */
  public SavedAddressController createSavedAddressController(
      SavedAddressListView rootView,
      ActivityComponent activityComponent,
      SourceScreen sourceScreen,
      String from,
      SavedAddressController.SavedAddressListener savedAddressListener) {
    return new SavedAddressController(rootView,
        activityComponent, getSupportFragmentManager(),
        sourceScreen, from, savedAddressListener);
  }

  /**
   * Gets a new OtpManager and OtpVerifyRepository, both over OnBoardingApi and the call queue,
   * plus the SmsRetriever client from createGoogleSignInClient. It always passes the literal true
   * in the tenth position.
   */
  public OtpVerifyPresenter otpVerifyPresenter(OnBoardingAnalytics onboardingAnalytics) {
    return new OtpVerifyPresenter(
        createOnBoardingNavigator(),
        createOtpVerifyRepository(),
        createOtpManager(), appComponent.getUserRepository(),
        appComponent.getOnboardingStore(), getSupportFragmentManager(),
        getCartRepository(), onboardingAnalytics, createGoogleSignInClient(),
        true, appComponent.getLoginManager(),
        appComponent.getAuthTracker());
  }

  /**
   * Each call builds a new OnBoardingNavigator for the controller.
   */
  public OnBoardingController createOnBoardingController(OnBoardingView rootView) {
    return new OnBoardingController(createOnBoardingNavigator(), rootView,
        getUserRepository());
  }

  /**
   * Private. It is called by mobileInputController and otpVerifyPresenter, and each call produces
   * a separate manager.
   */
  private OtpManager createOtpManager() {
    return new OtpManager(getOnBoardingApi(), getCallQueue());
  }

  private OtpVerifyRepository createOtpVerifyRepository() {
    return new OtpVerifyRepository(getOnBoardingApi(), getCallQueue());
  }

  /**
   * Four factories call this, so the greeting, store-listing, change-location and edit-address
   * flows each get their own presenter.
   */
  private EditDeliveryAddressPresenter createEditDeliveryAddressPresenter() {
    return new EditDeliveryAddressPresenter(getOnBoardingApi());
  }

  private OnBoardingApi getOnBoardingApi() {
    return appComponent.getOnBoardingApi();
  }

  /**
   * Requires the activity to implement AppConfig, and reads remote config from appComponent on
   * each call.
   */
  public OnBoardingNavigator createOnBoardingNavigator() {
    return new OnBoardingNavigator(getActivity(),
        getAppConfig(), getRemoteConfig());
  }

  /**
   * The sub-presenter and repository come from the caller. Only the user repository and payment
   * analytics are added here.
   */
  public PayuPresenter createPayuPresenter(Context context, PaymentMethodsController subPresenter,
                                           PayuRepository payuRepository) {
    return new PayuPresenter(context, getUserRepository(), subPresenter,
        getPaymentAnalytics(), payuRepository);
  }

  /**
   * The constructor order differs from this method's: supportFragmentManager comes before
   * activityComponent, and initialTab moves ahead of source. For example, an initialTab of 2
   * becomes the fourth constructor argument. brandId and initialTab are both int, so a swap
   * between them would still compile.
   */
  public PaymentsController createPaymentsController(
      RealPaymentsView rootView,
      ActivityComponent activityComponent,
      FragmentManager supportFragmentManager,
      PaymentSource source,
      InitiatedFrom initiatedFrom,
      int brandId,
      boolean isFromReschedule,
      String reason,
      int initialTab,
      PaymentsController.Navigator listener) {
    return new PaymentsController(rootView, supportFragmentManager, activityComponent,
        initialTab,
        source, initiatedFrom, brandId, isFromReschedule, reason,
        listener);
  }

  private PaymentsApi getPaymentsApi() {
    return appComponent.getPaymentsApi();
  }

  /**
   * brandId is fixed when the repository is built, so a different brand needs a new call.
   */
  public PayuRepository createPayuRepository(int brandId) {
    return new PayuRepository(getPaymentsApi(), getUserRepository(),
        brandId);
  }

  public PaymentsRepository createPaymentsRepository() {
    return new PaymentsRepository(getPaymentsApi());
  }

  /**
   * The navigator, analytics and PaymentsRepository are all new per call. The other values pass
   * through in the same order.
   */
  public PaymentMethodsController createPaymentMethodsController(RealPaymentMethodsView paymentMethodsView,
                                                                 PaymentSource source, String storeCode,
                                                                 InitiatedFrom initiatedFrom,
                                                                 boolean isFromReschedule,
                                                                 boolean isOrderValid,
                                                                 ModifiedOrder modifiedOrder) {
    return new PaymentMethodsController(paymentMethodsView,
        createPaymentNavigator(), getUserRepository(), source, storeCode,
        initiatedFrom, isFromReschedule, isOrderValid, modifiedOrder,
        getPaymentAnalytics(), createPaymentsRepository());
  }

  /**
   * Unlike createPaymentsRepository, this presenter also takes the call queue and the user
   * repository, with brandId fixed at construction.
   */
  public PaymentPresenter createPaymentPresenter(int brandId) {
    return new PaymentPresenter(getPaymentsApi(), getCallQueue(), getUserRepository(), brandId);
  }

  /**
   * Both lists and the selected address come from the caller. The presenter, router and tracking
   * pieces are built here, and the cart repository is added last.
   */
  public EditAddressController createEditAddressController(
      EditAddressView editAddressView,
      SelectedSavedAddress selectedAddress,
      SavedAddressAnalytics savedAddressAnalytics,
      List<HomeDeliverableStoreList.StoreDetails> allDeliverableStoreDetails,
      EditAddressController.EditAddressListener editAddressListener,
      List<SelectedSavedAddress> savedAddresses) {
    return new EditAddressController(
        editAddressView,
        getUserRepository(),
        createFlowRouter(),
        getSupportFragmentManager(),
        createEditDeliveryAddressPresenter(),
        selectedAddress, savedAddressAnalytics,
        allDeliverableStoreDetails, editAddressListener, savedAddresses, getCartRepository());
  }

  /**
   * A new presenter over ConfigApi alone each call. createPresenter and
   * createChangeLocationController each build their own through this method.
   */
  public HelpAndSupportPresenter getHelpAndSupportPresenter() {
    return new HelpAndSupportPresenter(getConfigApi());
  }

  /**
   * The store code is read from appComponent's cart once, while the tracker is being built, and
   * the value is passed in.
   */
  public AnalyticsTracker createBasketTracker() {
    return new AnalyticsTracker(createAnalyticsTracker(), appComponent.getCart().getStoreCode());
  }

  /**
   * Most trackers here wrap the analytics client alone. This one and several others also take the
   * user repository.
   */
  public CategoryListingAnalytics getCategoryListingAnalytics() {
    return new CategoryListingAnalytics(createAnalyticsTracker(), getUserRepository());
  }

  public ProfileTracker getProfileTracker() {
    return new ProfileTracker(createAnalyticsTracker());
  }

  /**
   * Like createHomePresenter, it receives a caller-supplied component rather than this.
   */
  public HomeActionDispatcher createHomeActionDispatcher(ActivityComponent activityComponent) {
    return new HomeActionDispatcher(activityComponent);
  }

  public ScreenTracker createScreenTracker() {
    return new ScreenTracker(createAnalyticsTracker());
  }

  public FilterAnalytics getFilterAnalytics() {
    return new FilterAnalytics(createAnalyticsTracker(), getUserRepository());
  }

  /**
   * getPlpController and newProductDetailController each call this, so each controller gets a
   * separate SearchAnalytics instance.
   */
  public SearchAnalytics getSearchAnalytics() {
    return new SearchAnalytics(createAnalyticsTracker(), getUserRepository());
  }

  public ProductDetailAnalytics createProductDetailAnalytics() {
    // Builds its own basket tracker through createBasketTracker, so the store code it reports
    // is the one current when this method runs.
    return new ProductDetailAnalytics(createAnalyticsTracker(), createBasketTracker(),
        getUserRepository());
  }

  public AccountsTracker createAccountsTracker() {
    return new AccountsTracker(createAnalyticsTracker());
  }

  public RescheduleAnalytics createRescheduleAnalytics() {
    return new RescheduleAnalytics(createAnalyticsTracker());
  }

  /**
   * createGreetingPagePresenter, createPresenter and getInactiveStorePresenter each build their
   * own instance through this method.
   */
  public GreetingPageAnalytics getGreetingPageAnalytics() {
    return new GreetingPageAnalytics(createAnalyticsTracker());
  }

  public NotificationAnalytics createNotificationAnalytics() {
    return new NotificationAnalytics(createAnalyticsTracker());
  }

  public SavedAddressAnalytics createSavedAddressAnalytics() {
    return new SavedAddressAnalytics(createAnalyticsTracker(), getUserRepository());
  }

  public BecomeMemberAnalytics getMemberRegistrationTracker() {
    return new BecomeMemberAnalytics(createAnalyticsTracker());
  }

  public OnBoardingAnalytics onBoardingAnalytics() {
    return new OnBoardingAnalytics(createAnalyticsTracker());
  }

  public CheckoutAnalytics createCheckoutAnalytics() {
    return new CheckoutAnalytics(createAnalyticsTracker(), getUserRepository());
  }

  /**
   * Used by createRetryController, so every retry controller gets its own tracker.
   */
  public RetryDialogAnalytics createRetryDialogAnalytics() {
    return new RetryDialogAnalytics(createAnalyticsTracker(), getUserRepository());
  }

  public ExitTracker getExitTracker() {
    return new ExitTracker(createAnalyticsTracker(), getUserRepository());
  }

  /**
   * Shared source for both createPayuPresenter and createPaymentMethodsController, which each get
   * a new instance.
   */
  public PaymentAnalytics getPaymentAnalytics() {
    return new PaymentAnalytics(createAnalyticsTracker());
  }

  public ScanAnalytics getScanAndGoAnalytics() {
    return new ScanAnalytics(createAnalyticsTracker());
  }

  public OrderDetailsAnalytics getOrderDetailsAnalytics() {
    return new OrderDetailsAnalytics(createAnalyticsTracker(), getUserRepository());
  }

  /**
   * Called from getFeedbackController, so each feedback controller gets its own tracker.
   */
  public FeedbackAnalytics createFeedbackAnalytics() {
    return new FeedbackAnalytics(createAnalyticsTracker(), getUserRepository());
  }

  public LocationAnalytics createLocationAnalytics() {
    return new LocationAnalytics(createAnalyticsTracker());
  }

  /**
   * LocalBroadcastManager.getInstance returns one process-wide instance, so passing the activity
   * here does not create a per-activity manager.
   */
  public androidx.localbroadcastmanager.content.LocalBroadcastManager getBroadcastManager() {
    return androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity());
  }

  public NotificationManager getNotificationManager() {
    return appComponent.getNotificationManager();
  }

  public CartFlowFactory getCartFlowFactory() {
    return appComponent.getCartFlowFactory();
  }

  /**
   * Private. It builds an SmsRetrieverClient with SmsRetriever.getClient on the activity context,
   * and only otpVerifyPresenter uses it.
   */
  private com.google.android.gms.auth.api.phone.SmsRetrieverClient createGoogleSignInClient() {
    return com.google.android.gms.auth.api.phone.SmsRetriever.getClient(getContext());
  }

  /**
   * Calls appComponent.createApolloClient on each use. createHomeLoader reaches the client through
   * this method.
   */
  public com.apollographql.apollo.ApolloClient getApolloClient() {
    return appComponent.createApolloClient();
  }

  public com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig() {
    return appComponent.getRemoteConfig();
  }

  /**
   * Places.createClient builds a new client each call. The Places SDK must already be initialized,
   * or the call throws.
   */
  public PlacesClient getPlacesClient() {
    return Places.createClient(getContext());
  }

  /**
   * Each call asks appComponent for a new session token, which createPlaceSearch can pair with a
   * client.
   */
  public AutocompleteSessionToken getSessionToken() {
    return appComponent.newPlacesSessionToken();
  }

  public AuthTracker getAuthTracker() {
    // Returns appComponent.getAuthTracker, the same object OtpVerifyPresenter receives.
    return appComponent.getAuthTracker();
  }

  /**
   * The same LiveData that the onboarding master presenter and mobile-input controller receive
   * directly from appComponent.
   */
  public LiveData<Boolean> getLoggedInState() {
    return appComponent.getReady();
  }

  /**
   * Returned from appComponent.getAuthManager as an AuthProvider. createBecomeMemberController
   * uses the same call.
   */
  public AuthProvider getAuthProvider() {
    return appComponent.getAuthManager();
  }

  /**
   * Returns whatever view was last stored through setCheckoutMainState, or through any other
   * caller of appComponent.setCheckoutState.
   */
  public CheckoutView getCheckoutMainState() {
    return appComponent.getCheckoutState();
  }

  /**
   * Stores the view in appComponent, not in this component, so it remains reachable after this
   * activity's component is discarded.
   */
  public void setCheckoutMainState(CheckoutView checkoutMainState) {
    appComponent.setCheckoutState(checkoutMainState);
  }

  /**
   * Uses a new router and GreetingPageAnalytics, the same tracker type the greeting screens use.
   */
  public InactiveStorePresenter getInactiveStorePresenter() {
    return new InactiveStorePresenter(createFlowRouter(), getGreetingPageAnalytics());
  }

  public NotificationInboxPresenter getNotificationInboxPresenter() {
    return new NotificationInboxPresenter(
        createFlowRouter(),
        getCartRepository());
  }

  /**
   * The remote-config wrapper is built through createMaintenanceRemoteConfig for each controller.
   */
  public MaintenanceController getMaintenanceController(
      FragmentManager supportFragmentManager,
      MaintenanceView rootView
  ) {
    return new MaintenanceController(supportFragmentManager, rootView, createMaintenanceRemoteConfig());
  }

  /**
   * Wraps appComponent's FirebaseRemoteConfig in a new MaintenanceRemoteConfig each call.
   */
  public MaintenanceRemoteConfig createMaintenanceRemoteConfig() {
    return new MaintenanceRemoteConfig(getRemoteConfig());
  }
}
