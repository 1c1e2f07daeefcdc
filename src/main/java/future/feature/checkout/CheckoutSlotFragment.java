/*
 * Shows the delivery slot picker, either for checkout or for rescheduling an existing shipment.
 * Options given to newInstance travel in the arguments and are read back in onCreateView. That
 * method also updates the shared checkout main view and builds a presenter bound to this
 * fragment's lifecycle. Selecting a slot only stores it. onContinue then submits it at once for
 * checkout, or, when rescheduling, asks for confirmation in a bottom sheet and submits it with the
 * shipment id and order number.
 */
package future.feature.checkout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import future.commons.fragment.BaseFragment;
import future.feature.cart.network.model.Cart;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.ui.checkoutmain.CheckoutView;
import future.feature.checkout.ui.checkoutslot.RealCheckoutSlotView;
import future.feature.deliveryslot.DeliverySlotFragment;

import in.pkd.easyday.futuregroup.R;

public class CheckoutSlotFragment
        extends BaseFragment
        implements RealCheckoutSlotView.CheckoutSlotListener, DeliverySlotFragment.SlotSelectionListener {
    /**
     * All three flags come from the arguments in onCreateView and stay false when there are none.
     */
    private boolean fromReschedule, inStoreDelivery, isHomeDelivery;
    /**
     * Filled by onSlotSelected. An empty text makes the reschedule sheet show its fallback title.
     */
    private String selectedSlotText = "";
    private DeliverySlotsModel selectedSlot;
    private String shipmentId;
    private String orderNumber;
    private CheckoutSlotPresenter presenter;
    private Cart cart;

    /**
     * Rescheduling needs a shipment id: fromReschedule with a null shipmentId throws
     * IllegalArgumentException before any fragment is created. The cart travels as a Parcelable.
     */
    public static CheckoutSlotFragment newInstance(final boolean isHomeDelivery,
                                                   final boolean inStoreDelivery, final Cart cart,
                                                   final boolean changeAddress, final boolean fromReschedule,
                                                   final String shipmentId, final String orderNumber) {
        Bundle args = new Bundle();
        args.putBoolean("from_reschedule", fromReschedule);
        args.putString("shipment_id", shipmentId);
        args.putBoolean("is_home_delivery", isHomeDelivery);
        args.putBoolean("in_store_delivery", inStoreDelivery);
        args.putBoolean("change_address_bool", changeAddress);
        args.putString("orderNumber", orderNumber);
        args.putParcelable("cart_data", cart);
        if (fromReschedule && shipmentId == null) {
            throw new IllegalArgumentException("Shipment id shouldn't be null for the reschedule");
        }
        CheckoutSlotFragment fragment = new CheckoutSlotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() != null) {
            fromReschedule = getArguments().getBoolean("from_reschedule", false);
            shipmentId = getArguments().getString("shipment_id");
            orderNumber = getArguments().getString("orderNumber");
            isHomeDelivery = getArguments().getBoolean("is_home_delivery", false);
            inStoreDelivery = getArguments().getBoolean("in_store_delivery");
            cart = getArguments().getParcelable("cart_data");
            boolean isAddressChange = getArguments().getBoolean("change_address_bool", false);
            // CheckoutFragment publishes the main checkout view, and it may be null. In that case
            // the title and the address button visibility are left as they are.
            CheckoutView view = getActivityComponent().getCheckoutMainState();
            if (view != null) {
                view.setChangeAddressVisible(isAddressChange);
                view.updateTitle(inStoreDelivery);
            }
        }

        RealCheckoutSlotView view =
                getActivityComponent().getViewFactory().createCheckoutSlotView(container, this, fromReschedule);
        String pageSelectionSelection = getArguments().getString("page_selection");
        presenter = getActivityComponent().createCheckoutSlotPresenter(view, getActivityComponent(), cart,
                pageSelectionSelection, inStoreDelivery, isHomeDelivery);
        presenter.observeLifecycle(getLifecycle());
        return view.getRootView();
    }

    @Override
    public void onContinue() {
        // Checkout submits the stored slot directly, and this branch needs a slot already stored
        // by onSlotSelected. Reschedule first shows the confirmation sheet with the slot text.
        if (fromReschedule) {
            showRescheduleConfirm(selectedSlotText);
        } else {
            submitSlot(selectedSlot.deliveryStoreSlotId(),
                    selectedSlot.deliverySlotCalenderId());
        }
    }

    @Override
    public void onSlotSelected(DeliverySlotsModel selectedSlot, String slotText) {
        this.selectedSlot = selectedSlot;
        this.selectedSlotText = slotText;
    }

    /**
     * This date-time overload comes from DeliverySlotFragment. The slot is saved through the
     * presenter, with the home-delivery flag and this fragment, only while this fragment is
     * visible.
     */
    @Override
    public void onSlotSelected(DateTimeMap selectedSlot) {
        if (isVisible()) {
            presenter.saveDateTime(isHomeDelivery, selectedSlot, this);
        }
    }

    public void submitSlot(String deliveryStoreSlotId, String deliverySlotCalenderId) {
        presenter.submitSlot(deliveryStoreSlotId, deliverySlotCalenderId);
    }

    private void showRescheduleConfirm(String deliveryDate) {
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        View contentView =
                LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_bottom_dialog, null, false);
        dialog.setContentView(contentView);

        TextView title = contentView.findViewById(R.id.dialogTextViewTitle);

        // An empty date uses the fallback text. Otherwise the date is formatted into the
        // confirmation string.
        title.setText(TextUtils.isEmpty(deliveryDate)
                ? getString(R.string.text_reschedule_fallback)
                : String.format(getString(R.string.text_reschedule_confirmation), deliveryDate));

        // The view with id dialog_positive_button is held in negativeButton, labelled yes, and
        // confirms. The view with id dialog_negative_button is labelled no and only closes the
        // sheet.
        AppCompatTextView negativeButton = contentView.findViewById(R.id.dialog_positive_button);
        negativeButton.setText(R.string.text_yes);

        AppCompatTextView positiveButton = contentView.findViewById(R.id.dialog_negative_button);
        positiveButton.setText(R.string.text_no);

        negativeButton.setOnClickListener(v -> confirmReschedule(dialog, v));
        positiveButton.setOnClickListener(v -> dismissSheet(dialog, v));

        dialog.show();
    }

    /**
     * Without a stored slot nothing is submitted, but the sheet still closes.
     */
    private void confirmReschedule(BottomSheetDialog dialog, View v) {
        if (selectedSlot != null) {
            presenter.submitSlotWithStore(selectedSlot.deliveryStoreSlotId(),
                    selectedSlot.deliverySlotCalenderId(), shipmentId, orderNumber);
        }
        dialog.dismiss();
    }

    private static void dismissSheet(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }
}
