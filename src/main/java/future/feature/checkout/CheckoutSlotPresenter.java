/*
 * Drives the checkout delivery slot screen: it loads slots for the user's preferred store, shows
 * those that match the chosen delivery mode, and submits the picked slot. Listeners on the view,
 * the slots repository and the use case are attached at lifecycle start, which also triggers a
 * load, and are removed at stop. Loaded slots go through a DeliverySlotSelector that groups them
 * by date for the view. A submitted slot becomes an UpdateDeliverySlots request, and the use
 * case's update or reschedule callbacks decide the next screen. Being offline or a failed load
 * opens a retry dialog, and retrying reloads the slots.
 */
package future.feature.checkout;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.di.ActivityComponent;
import future.commons.factory.AppNavigator;
import future.commons.network.model.HttpError;
import future.feature.cart.network.model.Cart;
import future.feature.checkout.delivery.DeliverySlotsUseCase;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.network.model.UpdateDeliverySlotsResponse;
import future.feature.checkout.network.request.UpdateDeliverySlots;
import future.feature.checkout.ui.checkoutslot.CheckoutSlotView;
import future.feature.deliveryslot.DeliverySlotFragment;
import future.feature.editprofile.FromScreen;
import future.feature.payments.PaymentsIntentFactory;
import future.feature.productdetail.DeliverySlotsRepository;
import future.feature.reschedule.RescheduleAnalytics;
import future.feature.retrydialog.RetryDialogListener;
import future.feature.userrespository.UserRepository;
import future.feature.util.AppUtils;

import java.util.List;

public class CheckoutSlotPresenter implements DeliverySlotsUseCase.DeliverySlotsListener,
        DeliverySlotsRepository.DeliverySlotsListener, RetryDialogListener {

    private final AppNavigator navigator;
    private final CheckoutSlotView slotView;
    private final DeliverySlotsRepository deliverySlotsRepository;
    private final DeliverySlotsUseCase deliverySlotsUseCase;
    private final UserRepository userRepository;
    /**
     * Together with isInStoreDelivery, decides which slot ids count as a match and which shipping
     * type id is sent on submit.
     */
    private final boolean isHomeDelivery;
    private final boolean isInStoreDelivery;
    private final Cart cart;
    private final CheckoutAnalytics checkoutAnalytics;
    private final RescheduleAnalytics rescheduleAnalytics;
    private final String orderNumber;
    /**
     * Keeps the grouped slots between loading and display; one instance lives for as long as this
     * presenter.
     */
    private final DeliverySlotSelector slotSelector;

    public CheckoutSlotPresenter(AppNavigator navigator, CheckoutSlotView checkoutSlotView,
                                 ActivityComponent activityComponent, Cart cart,
                                 boolean isHomeDelivery, boolean isInStoreDelivery,
                                 String orderNumber) {
        this.navigator = navigator;
        this.slotView = checkoutSlotView;
        this.deliverySlotsRepository = activityComponent.createDeliverySlotsRepository();
        this.deliverySlotsUseCase = activityComponent.createDeliverySlotsUseCase();
        this.userRepository = activityComponent.getUserRepository();
        this.isHomeDelivery = isHomeDelivery;
        this.isInStoreDelivery = isInStoreDelivery;
        this.cart = cart;
        this.checkoutAnalytics = activityComponent.createCheckoutAnalytics();
        this.rescheduleAnalytics = activityComponent.createRescheduleAnalytics();
        this.orderNumber = orderNumber;
        this.slotSelector = new DeliverySlotSelector();
    }

    /**
     * onStart registers listeners and loads slots. onStop unregisters them, so callbacks arrive only between
     * the two.
     */
    public void observeLifecycle(final Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                registerListeners();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                unregisterListeners();
            }
        });
    }

    /**
     * Listeners are registered before loading so that the repository's callback reaches this
     * presenter. As a result, each onStart reloads the slots.
     */
    private void registerListeners() {
        slotView.registerListener(this);
        deliverySlotsRepository.registerListener(this);
        deliverySlotsUseCase.registerListener(this);
        loadDeliverySlots();
    }

    private void unregisterListeners() {
        deliverySlotsRepository.unregisterListener(this);
        deliverySlotsUseCase.unregisterListener(this);
        slotView.unregisterListener(this);
    }

    /**
     * Home delivery fetches through fetchInStoreSlots and any other mode through
     * fetchSuperStoreSlots, both with the preferred store code. With no preferred store, nothing
     * is fetched and no callback follows. When offline, the retry dialog opens instead.
     */
    private void loadDeliverySlots() {
        if (AppUtils.isNetworkAvailable(slotView.getRootView().getContext())) {
            if (userRepository.getPreferredStore() != null) {
                if(isHomeDelivery) {
                    deliverySlotsRepository.fetchInStoreSlots(userRepository.getPreferredStore().getStoreCode());
                } else {
                    deliverySlotsRepository.fetchSuperStoreSlots(userRepository.getPreferredStore().getStoreCode());
                }
            }
        } else {
            retryOnConnection();
        }
    }

    /**
     * Passes the current network state, the screen label and this presenter to the dialog; the
     * presenter's onRetry reloads the slots.
     */
    private void retryOnConnection() {
        navigator.openRetryDialog(AppUtils.isNetworkAvailable(slotView.getRootView().getContext()), "Checkout Page", this);
    }

    /**
     * In-store mode asks the selector for type 2 slots and every other mode asks for type 1. When
     * no model matches the mode, the view shows its no-slots state instead.
     */
    @Override
    public void onDeliverySlotsLoaded(List<DeliverySlotsModel> deliverySlotsModels) {
        if(hasMatchingSlot(deliverySlotsModels)) {
            if(isInStoreDelivery) {
                showSlots(deliverySlotsModels, 2, slotView);
            } else {
                showSlots(deliverySlotsModels, 1, slotView);
            }
        } else {
            slotView.showNoSlots();
        }
    }

    /**
     * In-store mode accepts delivery type ids "2" or "5", and other modes accept "1" or "6". A
     * null or empty list gives false. Example: ids ["1", "5"] match in both modes, while ["6"]
     * matches only outside in-store mode.
     */
    private boolean hasMatchingSlot(List<DeliverySlotsModel> deliverySlotsModels) {
        boolean hasSlot = false;
        if (deliverySlotsModels != null && !deliverySlotsModels.isEmpty()) {
            if (isInStoreDelivery) {
                for (DeliverySlotsModel deliverySlotsModel : deliverySlotsModels) {
                    if (isInStoreSlot(deliverySlotsModel)) {
                        hasSlot = true;
                        break;
                    }
                }
            } else {
                for (DeliverySlotsModel deliverySlotsModel : deliverySlotsModels) {
                    if (isHomeSlot(deliverySlotsModel)) {
                        hasSlot = true;
                        break;
                    }
                }
            }
        }
        return hasSlot;
    }

    public boolean isInStoreSlot(DeliverySlotsModel deliverySlotsModel) {
        return deliverySlotsModel.deliveryTypeId().equalsIgnoreCase("2") ||
                deliverySlotsModel.deliveryTypeId().equalsIgnoreCase("5");
    }

    public boolean isHomeSlot(DeliverySlotsModel deliverySlotsModel) {
        return deliverySlotsModel.deliveryTypeId().equalsIgnoreCase("1") ||
                deliverySlotsModel.deliveryTypeId().equalsIgnoreCase("6");
    }

    /**
     * Any load failure is handled like a lost connection and offers a retry.
     */
    @Override
    public void onDeliverySlotsFailed(HttpError error) {
        retryOnConnection();
    }

    /**
     * With home delivery and a cart holding at least one standard shipment, the checkout slot
     * screen opens again with the home flag false and not from reschedule. Otherwise, a complete
     * profile goes to payments with request code 1010, and an incomplete one goes to profile
     * editing first.
     */
    @Override
    public void onSlotsUpdated(UpdateDeliverySlotsResponse updateDeliverySlotsResponse) {
        if (isHomeDelivery &&
                cart != null && cart.cartShipmentType()
                .standard().size() > 0 ) {
            slotSelector.proceedToCheckout(navigator, isInStoreDelivery,
                    false, cart, false, orderNumber);
        } else {
            if (isProfileComplete()) {
                navigator.openPayments(PaymentsIntentFactory.PaymentSource.PLACE_ORDER,
                        PaymentsIntentFactory.InitiatedFrom.DELIVERY_SLOT, 1010, false, "");
            } else {
                navigator.openEditProfile(FromScreen.BASKET);
            }
        }
    }

    /**
     * Requires a non-empty first name, email and gender, plus a date of birth that passes
     * isDateOfBirthValid.
     */
    private boolean isProfileComplete(){
        return !TextUtils.isEmpty(userRepository.getProfile().getFirstName()) &&
                !TextUtils.isEmpty(userRepository.getProfile().getEmail()) &&
                !TextUtils.isEmpty(userRepository.getProfile().getGender()) &&
                isDateOfBirthValid();
    }

    /**
     * The date of birth must be non-null, non-empty and accepted by AppUtils.isAdult.
     */
    private boolean isDateOfBirthValid(){
        return userRepository.getProfile().getDateOfBirth() != null &&
                !userRepository.getProfile().getDateOfBirth().isEmpty() &&
                AppUtils.isAdult(String.valueOf(userRepository.getProfile().getDateOfBirth()));
    }

    @Override
    public void onSlotsError(HttpError error) {
        slotView.showError("");
    }

    @Override
    public void onRescheduled(UpdateDeliverySlotsResponse updateDeliverySlotsResponse, String shipmentId) {
        rescheduleAnalytics.trackRescheduleResult("success", shipmentId, orderNumber);
        navigator.openRescheduleConfirm(shipmentId);
    }

    /**
     * Shows the server's response message when the error carries one, and an empty message
     * otherwise.
     */
    @Override
    public void onRescheduleError(HttpError error, String shipmentId) {
        rescheduleAnalytics.trackRescheduleResult("FAILURE", shipmentId, orderNumber);
        if (error != null && error.responseMessage != null) {
            slotView.showError(error.responseMessage);
        } else {
            slotView.showError("");
        }
    }

    private void showSlots(List<DeliverySlotsModel> deliverySlotsModels,
                                          int deliveryType,
                                          CheckoutSlotView view) {
        slotSelector.loadSlotsAndNotify(deliverySlotsModels, deliveryType, view);
    }


    void saveDateTime(boolean isHomeDelivery, DateTimeMap dateTimeMap, DeliverySlotFragment.SlotSelectionListener slotSelectionListener) {
        slotSelector.submitDateTime(navigator, dateTimeMap, isHomeDelivery, slotSelectionListener);
    }

    /**
     * The request is sent before analytics. slotDetails puts the slot id first and the calendar id
     * second, so slotId "42" and calendarId "7" give "42, 7". Analytics are tracked only when a
     * cart is present.
     */
    void submitSlot(String calendarId, String slotId) {
        deliverySlotsUseCase.updateDeliverySlots(buildUpdateRequest(calendarId, slotId));
        String slotDetails = slotId.concat(", ").concat(calendarId);
        if (cart != null) {
            checkoutAnalytics.trackProceedToPayment(isInStoreDelivery, isHomeDelivery, slotDetails, cart);
        }
    }

    /**
     * Shipping type id by mode: home with in-store gives 2, home alone gives 1, in-store alone
     * gives 5, and neither gives 6.
     */
    private UpdateDeliverySlots buildUpdateRequest(String calendarId, String slotId) {
        UpdateDeliverySlots updateDeliverySlots = newUpdateRequest(calendarId, slotId);
        if (isHomeDelivery) {
            if (isInStoreDelivery) {
                updateDeliverySlots.setShippingTypeId(2);
            } else {
                updateDeliverySlots.setShippingTypeId(1);
            }
        } else {
            if (isInStoreDelivery) {
                updateDeliverySlots.setShippingTypeId(5);
            } else {
                updateDeliverySlots.setShippingTypeId(6);
            }
        }
        return updateDeliverySlots;
    }

    /**
     * The request's store code comes from the preferred store, while the storeCode argument is
     * passed separately to rescheduleDelivery. Results arrive in onRescheduled or
     * onRescheduleError.
     */
    void submitSlotWithStore(String calendarId, String slotId, String storeCode, String shipmentId) {
        UpdateDeliverySlots updateDeliverySlots = newUpdateRequest(calendarId, slotId);
        updateDeliverySlots.setStoreCode(userRepository.getPreferredStore().getStoreCode());
        deliverySlotsUseCase.rescheduleDelivery(updateDeliverySlots, storeCode, shipmentId);
    }

    /**
     * The customer id and calendarId are parsed as integers, so non-numeric text throws
     * NumberFormatException; empty values are skipped and those fields stay unset. The same slotId
     * is used both as the calendar id to book and as the one to cancel.
     */
    private UpdateDeliverySlots newUpdateRequest(String calendarId, String slotId) {
        UpdateDeliverySlots updateDeliverySlots = new UpdateDeliverySlots();
        if (userRepository != null && !TextUtils.isEmpty(userRepository.getCustomerId())) {
            updateDeliverySlots.setCustomerId(Integer.parseInt(userRepository.getCustomerId()));
        }
        if (!TextUtils.isEmpty(calendarId)) {
            updateDeliverySlots.setSlotId(Integer.parseInt(calendarId));
        }
        updateDeliverySlots.setDeliverySlotCalenderIdBook(slotId);
        updateDeliverySlots.setDeliverySlotCalenderIdCancel(slotId);
        return updateDeliverySlots;
    }

    @Override
    public void onRetry() {
        loadDeliverySlots();
    }
}
