/*
 * Builds the app's view objects for one activity, with one method per view type, each returning a
 * fresh instance on every call and caching nothing. The LayoutInflater and ActivityComponent given
 * to the constructor are the only state. The inflater is handed as the first constructor argument
 * to almost every view, while the component is read by just two methods. Callers supply the parent
 * ViewGroup, listeners, repositories and analytics objects, which the factory forwards unchanged,
 * so every view built by one factory shares a single inflater. Several methods return an anonymous
 * subclass rather than the named class.
 */
package future.commons.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import future.commons.di.ActivityComponent;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressView;
import future.feature.accounts.editdeliveryaddress.ui.EditAddressViewImpl;
import future.feature.accounts.editdeliverylocation.PlacesAdapter;
import future.feature.accounts.editdeliverylocation.ui.ChangeLocationScreen;
import future.feature.accounts.editdeliverylocation.ui.RealChangeLocationScreenView;
import future.feature.accounts.futurepayandmembership.ui.RealFuturePayWalletView;
import future.feature.accounts.helpandsupport.ui.RealHelpAndSupportView;
import future.feature.accounts.main.ui.AccountsView;
import future.feature.accounts.main.ui.RealAccountsView;
import future.feature.accounts.myorder.ui.OrderView;
import future.feature.accounts.myorder.ui.RealOrderView;
import future.feature.accounts.orderdetails.OrderDetailsAnalytics;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.ui.OrderDetailView;
import future.feature.accounts.orderdetails.ui.RealOrderCancelDialogView;
import future.feature.accounts.orderdetails.ui.RealOrderDetailView;
import future.feature.accounts.orderdetails.ui.RealRefundListView;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListView;
import future.feature.accounts.savedaddresslist.ui.SavedAddressListViewImpl;
import future.feature.basket.AnalyticsTracker;
import future.feature.becomemember.ui.BecomeMemberView;
import future.feature.becomemember.ui.RealBecomeMemberView;
import future.feature.cart.CartRepository;
import future.feature.cart.network.model.CartItem;
import future.feature.categorylisting.CategoryListingAnalytics;
import future.feature.categorylisting.ui.AllCategoriesView;
import future.feature.categorylisting.ui.BrandsView;
import future.feature.categorylisting.ui.CategoriesView;
import future.feature.categorylisting.ui.RealAllCategoriesView;
import future.feature.categorylisting.ui.RealBrandsView;
import future.feature.categorylisting.ui.RealCategoriesView;
import future.feature.changeaddressdialog.ui.RealChangeAddressView;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.ui.checkoutmain.RealCheckoutFragment;
import future.feature.checkout.ui.checkoutslot.RealCheckoutSlotView;
import future.feature.deliveryitemsvertical.ui.RealDeliveryItemView;
import future.feature.deliveryslot.ui.RealDeliverySlotView;
import future.feature.deliverystore.ui.RealStoreView;
import future.feature.editprofile.FromScreen;
import future.feature.editprofile.ui.EditProfileView;
import future.feature.editprofile.ui.RealEditProfileView;
import future.feature.exit.ExitTracker;
import future.feature.exit.ui.RealExitDialogFragment;
import future.feature.extendedcatalog.ui.ExtendedCatalogView;
import future.feature.extendedcatalog.ui.RealExtendedCatalogView;
import future.feature.feedback.ui.RealFeedbackView;
import future.feature.filter.ui.filter.RealFilter;
import future.feature.filter.ui.filterkey.RealFilterKey;
import future.feature.filter.ui.filtervalue.RealFilterValue;
import future.feature.home.network.model.OrderFeedback;
import future.feature.home.network.model.RatingReasons;
import future.feature.home.ui.HomeView;
import future.feature.home.ui.RealHomeView;
import future.feature.home.ui.RealToolbarView;
import future.feature.listener.Listener;
import future.feature.main.view.MainViewImpl;
import future.feature.maintenance.view.MaintenanceView;
import future.feature.notification.ui.RealNotificationInboxView;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.greetingpage.GreetingPageFragment;
import future.feature.onboarding.greetingpage.RealStoreListing;
import future.feature.onboarding.greetingpage.ui.GreetingPageViewImpl;
import future.feature.onboarding.masterpage.ui.OnBoardingCarousalView;
import future.feature.onboarding.masterpage.ui.OnBoardingMasterView;
import future.feature.onboarding.masterpage.ui.OnBoardingMasterViewImpl;
import future.feature.onboarding.masterpage.ui.RealOnBoardingCarousalView;
import future.feature.onboarding.mobileinput.ui.MobileInputView;
import future.feature.onboarding.mobileinput.ui.MobileInputViewImpl;
import future.feature.onboarding.otpverify.ui.OtpVerifyView;
import future.feature.onboarding.otpverify.ui.OtpVerifyViewImpl;
import future.feature.onboarding.view.OnBoardingView;
import future.feature.onboarding.view.OnBoardingViewImpl;
import future.feature.payments.PaymentsIntentFactory.PaymentSource;
import future.feature.payments.ui.BankListView;
import future.feature.payments.ui.RealPaymentMethodsView;
import future.feature.payments.ui.RealPaymentsPopupFragment;
import future.feature.payments.ui.RealPaymentsView;
import future.feature.plp.ui.RealPlpView;
import future.feature.product.FilterAnalytics;
import future.feature.product.network.model.ProductInfo;
import future.feature.product.ui.RealProductListView;
import future.feature.productdetail.ui.RealProductDetailView;
import future.feature.productdetail.ui.RealZoomImageDialogView;
import future.feature.productdetail.ui.ZoomCloseListener;
import future.feature.quickbuy.ui.RealQuickBuyFragment;
import future.feature.reschedule.ui.RealScheduledOrderDetailsView;
import future.feature.retrydialog.ui.RealRetryView;
import future.feature.scan.analytics.ScanAnalytics;
import future.feature.scan.network.model.StoreInfo;
import future.feature.scan.ui.PaymentScanView;
import future.feature.scan.ui.RealScanProductView;
import future.feature.scan.ui.RealScanStoreView;
import future.feature.scan.ui.RealScanView;
import future.feature.search.SearchAnalytics;
import future.feature.search.ui.RealSearchListView;
import future.feature.storeconfig.StoreConfigRepository;
import future.feature.store.ui.RealInactiveStoreView;
import future.feature.termsandconditions.ui.RealTermsAndConditionsView;
import future.feature.termsandconditions.ui.TermsAndConditionsView;
import future.feature.userrespository.UserRepository;
import future.feature.webview.ui.RealCustomWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Nothing changes after construction, so any number of views can be built from one instance in any
 * order. A new method fits the pattern by passing the stored inflater first and then its own
 * arguments in order.
 */
public class ViewFactory {

    /**
     * Shared by each view built here. Methods that also take a LayoutInflater argument still pass
     * this field through this.layoutInflater, so a caller's inflater never reaches those views.
     */
    private final LayoutInflater layoutInflater;
    /**
     * Read only by getFeedbackView, for its UserRepository, and by createOtpVerifyView, which
     * passes the whole component on. newProductDetailView uses its own parameter of the same name
     * instead.
     */
    private final ActivityComponent activityComponent;

    /**
     * Both references are stored as given with no null check, so a factory built with a null
     * inflater still constructs and then passes null to every view that receives it.
     */
    public ViewFactory(LayoutInflater layoutInflater, ActivityComponent activityComponent) {
        this.layoutInflater = layoutInflater;
        this.activityComponent = activityComponent;
    }


    //============================== CREATE VIEWS ============================//


    public HomeView createHomeView(ViewGroup parent, RealHomeView.HomeNavigator navigator) {
        // The navigator is forwarded as the third argument. The declared return type is the
        // HomeView interface, so callers see only that contract even though a RealHomeView is
        // built.
        return new RealHomeView(layoutInflater, parent, navigator);
    }

    /**
     * The only method here that takes neither the inflater nor a parent: it wraps a View that
     * already exists, so the caller must have inflated or found that view before calling.
     */
    public RealToolbarView createToolbarView(View view) {
        return new RealToolbarView(view);
    }

    /**
     * The FuturePayProvider is passed through as given; the factory never calls it itself.
     */
    public AccountsView createAccountsView(ViewGroup viewGroup, RealAccountsView.FuturePayProvider futurePayProvider) {
        return new RealAccountsView(layoutInflater, viewGroup, futurePayProvider);
    }

    /**
     * The new prefix means nothing different from create: every method here constructs a new
     * object per call.
     */
    public ExtendedCatalogView newExtendedCatalogView(ViewGroup parent) {
        return new RealExtendedCatalogView(layoutInflater, parent);
    }

    public TermsAndConditionsView createTermsAndConditionsView(ViewGroup parent) {
        return new RealTermsAndConditionsView(layoutInflater, parent);
    }

    public RealCustomWebView createCustomWebView(ViewGroup parent) {
        return new RealCustomWebView(layoutInflater, parent);
    }

    /**
     * isLoggedIn is passed as its value at this call, and the factory keeps no link to it, so a
     * later login change is not forwarded from here.
     */
    public BecomeMemberView createBecomeMemberView(ViewGroup viewGroup, RealBecomeMemberView.SignOutListener signOutListener, boolean isLoggedIn) {
        return new RealBecomeMemberView(layoutInflater, viewGroup, signOutListener, isLoggedIn);
    }

    public OnBoardingCarousalView createOnBoardingCarousalView(ViewGroup viewGroup) {
        return new RealOnBoardingCarousalView(layoutInflater, viewGroup);
    }

    public OrderView createOrderView(ViewGroup parent) {
        return new RealOrderView(layoutInflater, parent);
    }

    /**
     * All four collaborators follow the stored inflater in the same order as the parameters, with
     * no null checks.
     */
    public OrderDetailView newOrderDetailView(ViewGroup parent, RealOrderDetailView.OrderDetailCallbacks orderDetailCallbacks, OrderDetailsAnalytics orderDetailsAnalytics, FragmentManager fragmentManager) {
        return new RealOrderDetailView(layoutInflater, parent, orderDetailCallbacks, orderDetailsAnalytics, fragmentManager);
    }

    /**
     * The repositories come from the caller rather than from activityComponent, so the caller
     * decides which instances this view shares with other screens.
     */
    public SavedAddressListView createSavedAddressListView(ViewGroup parent, UserRepository userRepository, CartRepository cartRepository) {
        return new SavedAddressListViewImpl(layoutInflater, parent, userRepository, cartRepository);
    }

    public CategoriesView createCategoriesView(ViewGroup container, FragmentManager parentFragmentManager) {
        return new RealCategoriesView(layoutInflater, container, parentFragmentManager);
    }

    /**
     * The listener and repository are forwarded unchanged after the inflater and parent.
     */
    public EditProfileView createEditProfileView(ViewGroup parent, UserRepository userRepository, Listener listener) {
        return new RealEditProfileView(layoutInflater, parent, userRepository, listener);
    }

    /**
     * The trailing braces create an anonymous subclass with no overrides. The runtime class is
     * therefore not RealAllCategoriesView itself: instanceof still holds, but a getClass()
     * comparison with RealAllCategoriesView.class fails. The class must also stay non-final for
     * this to compile.
     */
    public AllCategoriesView createAllCategoriesView(ViewGroup parent, RealAllCategoriesView.AllCategoriesListener categoriesListener) {
        return new RealAllCategoriesView(layoutInflater, parent, categoriesListener) {
        };
    }

    /**
     * Also returns an empty anonymous subclass, so getClass() differs from RealBrandsView.class
     * while instanceof RealBrandsView holds.
     */
    public BrandsView createBrandsView(ViewGroup container, RealBrandsView.BrandsListener brandListener) {
        return new RealBrandsView(layoutInflater, container, brandListener) {};
    }

    /**
     * No parent ViewGroup is taken; the stored inflater is the only argument, as in
     * createOnBoardingView.
     */
    public MainViewImpl createMainView() {
        return new MainViewImpl(layoutInflater);
    }

    /**
     * The listener and the listing analytics object are passed in the order given, and the result
     * is again an empty anonymous subclass of RealPlpView.
     */
    public RealPlpView createPlpView(ViewGroup container, RealPlpView.RealPlpViewListener realPlpViewListener, CategoryListingAnalytics listingAnalytics) {
        return new RealPlpView(layoutInflater, container, realPlpViewListener, listingAnalytics) {
        };
    }

    /**
     * Despite the generic name, this builds only the store view, from the inflater and parent
     * alone.
     */
    public RealStoreView createView(ViewGroup parent) {
        return new RealStoreView(layoutInflater, parent);
    }

    public RealInactiveStoreView createInactiveStoreView(ViewGroup viewGroup) {
        return new RealInactiveStoreView(layoutInflater, viewGroup);
    }

    public MaintenanceView newMaintenanceView(ViewGroup parent) {
        return new MaintenanceView(layoutInflater, parent);
    }

    /**
     * The result comes from a plain constructor call with the inflater and parent; the factory
     * does no transaction or attachment of its own.
     */
    public RealPaymentsPopupFragment createPaymentsPopupView(ViewGroup parent) {
        return new RealPaymentsPopupFragment(layoutInflater, parent);
    }

    /**
     * The caller's map reference is passed on as is, without a copy or a check for null or
     * emptiness. The showMember flag and the listener follow it in the order given.
     */
    public RealDeliverySlotView createDeliverySlotView(ViewGroup viewGroup, Map<String, ArrayList<DeliverySlotsModel>> sectionFamilyMap, boolean showMember, RealDeliverySlotView.OnSlotSelectedListener onSlotSelectedListener) {
        return new RealDeliverySlotView(layoutInflater, viewGroup, sectionFamilyMap, showMember, onSlotSelectedListener);
    }

    public RealCheckoutSlotView createCheckoutSlotView(ViewGroup container, RealCheckoutSlotView.CheckoutSlotListener checkoutSlotListener, boolean isExpress) {
        // isExpress goes last, after the listener, in both this method and the constructor call.
        return new RealCheckoutSlotView(layoutInflater, container, checkoutSlotListener,isExpress);
    }


    public RealSearchListView newSearchView(ViewGroup viewGroup, RealSearchListView.SearchListListener searchListListener, SearchAnalytics searchAnalytics) {
        // The analytics object follows the listener, and the braces again yield an anonymous
        // subclass of RealSearchListView.
        return new RealSearchListView(layoutInflater, viewGroup, searchListListener, searchAnalytics) {
        };
    }

    public RealProductListView createProductListView(ViewGroup viewGroup, FragmentManager fragmentManager, RealProductListView.ProductListNavigator productListNavigator, RealProductListView.ProductListListener productListListener, CartRepository cartRepository, AnalyticsTracker analyticsTracker, FilterAnalytics filterAnalytics, StoreConfigRepository storeConfigRepository) {
        // Eight caller arguments plus the stored inflater, nine in all, reach the constructor in
        // declared order. The result is an empty anonymous subclass, so getClass() is not
        // RealProductListView.class.
        return new RealProductListView(layoutInflater, viewGroup, fragmentManager, productListNavigator, productListListener, cartRepository, analyticsTracker,filterAnalytics, storeConfigRepository) {
        };
    }

    public RealExitDialogFragment newExitView(final ViewGroup container, ExitTracker exitTracker, final RealExitDialogFragment.ExitListener exitListener) {
        // The final modifiers only stop reassignment inside this method; the tracker and listener
        // are passed straight on.
        return new RealExitDialogFragment(layoutInflater, container, exitTracker, exitListener);
    }

    public RealFeedbackView getFeedbackView(final ViewGroup container, final OrderFeedback orderFeedback, final List<RatingReasons> ratingReasons, final RealFeedbackView.FeedbackListener feedbackListener) {
        // Unlike most methods, this fetches a UserRepository from the stored activityComponent on
        // each call and appends it as the last argument. The constructor therefore gets six values
        // for the caller's four.
        return new RealFeedbackView(layoutInflater, container, orderFeedback, ratingReasons, feedbackListener,activityComponent.getUserRepository());
    }

    public RealRetryView createRetryView(final ViewGroup container, boolean isPlp, final RealRetryView.RealRetryViewCallback retryViewCallback) {
        // isPlp is placed between the container and the callback, the same position it has in the
        // parameter list.
        return new RealRetryView(layoutInflater, container, isPlp, retryViewCallback);
    }


    public RealScanStoreView createScanStoreView(final ViewGroup container, final LayoutInflater layoutInflater) {
        // The layoutInflater parameter shadows the field, so the this qualifier is what selects
        // the factory's own inflater; without it the caller's argument would be sent instead.
        return new RealScanStoreView(this.layoutInflater, container);
    }

    public RealScanProductView createScanProductView(final ViewGroup container, final LayoutInflater layoutInflater, final StoreInfo storeInfo, final PaymentScanView.PaymentScanListener scanListener, final ScanAnalytics scanAnalytics) {
        // Uses this.layoutInflater, as createScanStoreView does. storeInfo, the listener and the
        // analytics object follow the container in the order given.
        return new RealScanProductView(this.layoutInflater, container, storeInfo, scanListener, scanAnalytics);
    }

    public RealScanView createScanView(LayoutInflater layoutInflater, RealScanView.ScanNavigator scanNavigator) {
        // No parent ViewGroup is taken. The view gets only the navigator and the factory's
        // inflater, which the this qualifier picks over the argument of the same name.
        return new RealScanView(this.layoutInflater, scanNavigator);
    }

    /**
     * The component passed to the view is this method's own activityComponent parameter, which shadows the
     * field. A caller can therefore hand in a component other than the one the factory holds.
     */
    public RealProductDetailView newProductDetailView(final ProductInfo productInfo, final ViewGroup container, final ActivityComponent activityComponent, final RealProductDetailView.NavigationListener navigationListener){
        // productInfo is placed before the container in the constructor call, and the braces give
        // an anonymous subclass of RealProductDetailView.
        return new RealProductDetailView(layoutInflater, productInfo,container, activityComponent, navigationListener) {
        };
    }

    public RealZoomImageDialogView createZoomImageDialogView(ZoomCloseListener closeListener, List<String> imageFiles, String productName, int currentPosition, ViewGroup container) {
        // The arguments are reordered: closeListener comes first here but last in the constructor.
        // For example, createZoomImageDialogView(l, files, "n", 2, c) reaches the constructor as
        // (inflater, files, "n", 2, c, l). currentPosition is not range-checked here.
        return new RealZoomImageDialogView(layoutInflater,  imageFiles,  productName,  currentPosition,  container, closeListener) {
        };
    }

    public OnBoardingView createOnBoardingView(){
        // Takes nothing from the caller; the view is built from the stored inflater alone.
        return  new OnBoardingViewImpl(layoutInflater);
    }

    public OnBoardingMasterView createOnBoardingMasterView(final ViewGroup container, final FragmentManager fragmentManager, final OnBoardingAnalytics onBoardingAnalytics) {
        // The FragmentManager and analytics object are forwarded unchanged after the inflater and
        // container.
        return new OnBoardingMasterViewImpl(layoutInflater, container, fragmentManager, onBoardingAnalytics);
    }

    public MobileInputView createMobileInputView(final ViewGroup container, OnBoardingAnalytics onBoardingAnalytics) {
        return new MobileInputViewImpl(layoutInflater, container, onBoardingAnalytics);
    }

    public OtpVerifyView createOtpVerifyView(ViewGroup container) {
        // Passes the stored activityComponent as the third argument, so this view gets the same
        // component the factory holds. It is the only method here that hands on the whole field
        // component.
        return new OtpVerifyViewImpl(layoutInflater, container,activityComponent);
    }

    public GreetingPageViewImpl createGreetingPageView(final ViewGroup container, final FragmentManager fragmentManager, GreetingPageFragment fragment, FromScreen fromScreen) {
        // The fragment and fromScreen value are forwarded as given; the factory reads neither.
        return new GreetingPageViewImpl(layoutInflater, container, fragmentManager,fragment, fromScreen);
    }

    public ChangeLocationScreen createChangeLocationView(final ViewGroup container,final FragmentManager fragmentManager, RealChangeLocationScreenView.QueryListener listener, PlacesAdapter.PlaceClickListener placeClickListener){
        // Two separate callbacks go through, the query listener and then the place-click listener,
        // both after the FragmentManager.
        return new RealChangeLocationScreenView(layoutInflater, container,fragmentManager, listener, placeClickListener);
    }

    public RealChangeAddressView createChangeAddressView(ViewGroup container, RealChangeAddressView.Callback callback){
        return new RealChangeAddressView(layoutInflater,container,callback);
    }

    public RealDeliveryItemView createDeliveryItemView(final ViewGroup container, final FragmentManager fragmentManager, boolean isExpected, List<CartItem> cartItemList, RealDeliveryItemView.BackListener listener){
        // isExpected and the caller's cartItemList reference are passed without a copy or a null
        // check, followed by the back listener.
        return new RealDeliveryItemView(layoutInflater,container, fragmentManager,isExpected,cartItemList, listener);
    }

    public RealRefundListView newRefundListView(ViewGroup container, List<RefundItemModel> refundItems, RealRefundListView.RefundListCallbacks refundListCallbacks) {
     // The refund list reference goes to the view unchanged, between the container and the
     // callbacks.
     return new RealRefundListView(layoutInflater,container,refundItems,refundListCallbacks);
    }

    public RealCheckoutFragment createCheckoutView(ViewGroup container, boolean goToExpress, UserRepository userRepository, StoreConfigRepository storeConfigRepository,RealCheckoutFragment.CheckoutPresenter checkoutPresenter) {
        // goToExpress sits third, after the container. The two repositories and then the presenter
        // follow, in the same order as the parameters.
        return new RealCheckoutFragment(layoutInflater, container, goToExpress, userRepository, storeConfigRepository,checkoutPresenter);
    }

    public RealQuickBuyFragment createQuickBuyView(final ViewGroup container, final FragmentManager fragmentManager, final CartRepository cartRepository, final AnalyticsTracker analyticsTracker, final StoreConfigRepository storeConfigRepository, RealQuickBuyFragment.Navigator navigator) {
        // All six caller arguments keep their order after the stored inflater; the navigator stays
        // last.
        return new RealQuickBuyFragment(layoutInflater,container, fragmentManager,cartRepository, analyticsTracker,storeConfigRepository, navigator);
    }



    public RealFilter newFilterView(final ViewGroup container, final RealFilter.FilterScreenListener listener){
        // Each of the three filter views is built from the stored inflater, a container and its
        // own listener type.
        return new RealFilter(layoutInflater,container,listener);
    }

    public RealFilterKey newFilterKeyView(final ViewGroup container,final RealFilterKey.FilterKeyListener listener,final String defaultItem){
        // defaultItem is forwarded as given, including null; the factory does not validate it.
        return new RealFilterKey(layoutInflater, container,listener,defaultItem);
    }

    public RealFilterValue newFilterValueView(final ViewGroup container, final RealFilterValue.FilterValueViewListener filterValueViewListener){
        return new RealFilterValue(layoutInflater, container, filterValueViewListener);
    }

    public RealOrderCancelDialogView newOrderCancelDialogView(LayoutInflater layoutInflater, ViewGroup container, List<String> list, String def, RealOrderCancelDialogView.CancelCallbacks cancelCallbacks){
        // Uses this.layoutInflater rather than the argument. list and def are passed unchanged,
        // and nothing here checks that def is one of the list's entries.
        return new RealOrderCancelDialogView(this.layoutInflater,container,list,def,cancelCallbacks);
    }

    public RealPaymentsView createPaymentsView(LayoutInflater layoutInflater, PaymentSource paymentSource, FragmentManager fragmentManager, boolean supposedToNavigateToKBank) {
        // No parent ViewGroup is taken. The factory's inflater, the payment source, the
        // FragmentManager and the boolean flag reach the view in that order.
        return new RealPaymentsView(this.layoutInflater,paymentSource,fragmentManager,supposedToNavigateToKBank);
    }

    public RealPaymentMethodsView createPaymentMethodsView(ViewGroup viewGroup, LayoutInflater  layoutInflater, PaymentSource paymentSource) {
        // The parameter order here is viewGroup before the inflater, but the call still sends
        // this.layoutInflater first.
        return new RealPaymentMethodsView(this.layoutInflater,viewGroup,paymentSource);
    }

    public BankListView createBankListView(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        // Built from the factory's inflater and the given ViewGroup; the inflater argument does
        // not reach the view.
        return new BankListView(this.layoutInflater,viewGroup);
    }

    public RealFuturePayWalletView newFuturePayWalletView(ViewGroup viewGroup, boolean isSMEUser, RealFuturePayWalletView.WalletActions walletActions) {
        // isSMEUser and the wallet actions are forwarded in the order given.
        return new RealFuturePayWalletView(layoutInflater, viewGroup,isSMEUser,walletActions);
    }

    public EditAddressView createEditAddressView(ViewGroup viewGroup,boolean createNewAddress,CartRepository cartRepository) {
        // createNewAddress is passed as given, and the CartRepository comes from the caller rather
        // than from the stored component.
        return new EditAddressViewImpl(layoutInflater, viewGroup,createNewAddress,cartRepository);
    }

    public RealHelpAndSupportView newHelpAndSupportView(ViewGroup viewGroup,String screen,RealHelpAndSupportView.HelpAndSupportListener helpAndSupportListener) {
        // The screen string is forwarded unchanged, with no null or empty check.
        return new RealHelpAndSupportView(layoutInflater,viewGroup,screen,helpAndSupportListener);
    }

    public RealStoreListing create(ViewGroup viewGroup, FragmentManager fragmentManager, RealStoreListing.StoreListingListener storeListingListener) {
        // Despite the generic name create, this builds only RealStoreListing, from the inflater,
        // parent, FragmentManager and listener.
        return new RealStoreListing(layoutInflater,viewGroup,fragmentManager,storeListingListener);
    }

    public RealScheduledOrderDetailsView createScheduledOrderDetailsView(ViewGroup viewGroup) {
        // Takes only a parent; the view receives the stored inflater and that ViewGroup.
        return new RealScheduledOrderDetailsView(layoutInflater,viewGroup);
    }

    public RealNotificationInboxView newNotificationInboxView(ViewGroup viewGroup, RealNotificationInboxView.NotificationInboxNavigator notificationInboxNavigator) {
        // The navigator follows the inflater and parent, completing the same forwarding pattern
        // the other methods use.
        return new RealNotificationInboxView(layoutInflater, viewGroup,notificationInboxNavigator);
    }
}
