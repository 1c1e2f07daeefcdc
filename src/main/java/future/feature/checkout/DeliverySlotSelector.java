/*
 * Groups delivery slots of one delivery type by date and builds display text for the currently
 * selected date. setSlots, reached through loadSlotsAndNotify, rebuilds the shared state: the
 * date-to-slots map, the ordered date keys and the default selected slots, which are the slots of
 * the first filtered model's date. The three text methods pick a date from a saved preference,
 * falling back to the first date, and overwrite selectedDate and possibly selectedSlots. Called
 * before any setSlots, they return an empty string. submitDateTime and proceedToCheckout only
 * forward to the AppNavigator.
 */
package future.feature.checkout;

import android.content.Context;

import future.feature.cart.network.model.Cart;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.checkout.ui.checkoutslot.CheckoutSlotView;
import future.feature.deliveryslot.DeliverySlotFragment;
import future.feature.util.AppUtils;
import future.commons.factory.AppNavigator;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeliverySlotSelector {
    /**
     * Starts as an empty concurrent map, but setSlots replaces it with a LinkedHashMap. After a
     * load, dates therefore keep the order in which they first appear in the filtered list.
     */
    private Map<String, ArrayList<DeliverySlotsModel>> slotsByDate = new ConcurrentHashMap<>();
    private final List<String> dateKeys = new ArrayList<>();
    private final List<DeliverySlotsModel> selectedSlots = new ArrayList<>();
    /**
     * Overwritten by each text method before that method reads it.
     */
    private String selectedDate = "0";

    /**
     * Only types 2 and 1 select anything, each by an exact id match that ignores case. Any other
     * type, or a null or empty list, yields an empty list.
     */
    private List<DeliverySlotsModel> filterByDeliveryType(List<DeliverySlotsModel> models, int deliveryType) {
        final ArrayList<DeliverySlotsModel> filtered = new ArrayList<>();
        if (models == null || models.isEmpty()) return filtered;
        if (deliveryType == 2) {
            for (DeliverySlotsModel model : models) {
                if (model.deliveryTypeId().equalsIgnoreCase("2")) {
                    filtered.add(model);
                }
            }
        } else if (deliveryType == 1) {
            for (DeliverySlotsModel model : models) {
                if (model.deliveryTypeId().equalsIgnoreCase("1")) {
                    filtered.add(model);
                }
            }
        }
        return filtered;
    }

    void submitDateTime(AppNavigator appNavigator,
                        DateTimeMap dateTimeMap,
                        boolean isHomeDelivery,
                        DeliverySlotFragment.SlotSelectionListener slotSelectionListener) {
        appNavigator.showDeliverySlot(dateTimeMap, isHomeDelivery, slotSelectionListener);
    }

    void proceedToCheckout(AppNavigator appNavigator,
                           boolean isInStoreDelivery,
                           boolean isHomeDeliveryExpr,
                           Cart cartData,
                           boolean isFromReschedule,
                           String orderNumber) {
        // Passes false for the fifth argument and empty strings for the two that follow.
        appNavigator.openCheckoutSlot(
                isInStoreDelivery,
                isHomeDeliveryExpr,
                cartData,
                isFromReschedule,
                false,
                "",
                "",
                orderNumber
        );
    }

    void loadSlotsAndNotify(List<DeliverySlotsModel> deliverySlotsModels,
                                          int deliveryType,
                                          CheckoutSlotView view) {
        setSlots(deliverySlotsModels, deliveryType);
        DateTimeMap dateTimeMap = buildDateTimeMap();
        view.showSlots(dateTimeMap);
    }

    /**
     * Clearing first means each call replaces the previous load rather than adding to it. Example:
     * models A on d1, B on d2 and C on d1 give the map {d1: [A, C], d2: [B]}, dateKeys [d1, d2]
     * and selectedSlots [A, C].
     */
    public void setSlots(List<DeliverySlotsModel> deliverySlotsModels, int deliveryType) {
        dateKeys.clear();
        selectedSlots.clear();
        slotsByDate = new LinkedHashMap<>();
        List<DeliverySlotsModel> filtered = filterByDeliveryType(deliverySlotsModels, deliveryType);
        if (filtered != null) {
            for (DeliverySlotsModel item : filtered) {
                addSlotToDate(item);
            }
        }
        slotsByDate.keySet();
        dateKeys.addAll(slotsByDate.keySet());
        if (filtered != null && !filtered.isEmpty()) {
            selectedSlots.addAll(slotsByDate.get(filtered.get(0).date()));
        }
    }

    /**
     * Appends to the date's existing list, or starts a one-element list for a new date. Putting an
     * existing key again keeps its original position in the LinkedHashMap.
     */
    private void addSlotToDate(DeliverySlotsModel slotsModel) {
        ArrayList<DeliverySlotsModel> slots = new ArrayList<>();
        if (slotsByDate.containsKey(slotsModel.date())) {
            slots = slotsByDate.get(slotsModel.date());
            if (slots == null) slots = new ArrayList<>();
            slots.add(slotsModel);
        } else {
            slots.add(slotsModel);
        }
        slotsByDate.put(slotsModel.date(), slots);
    }

    private DateTimeMap buildDateTimeMap() {
        return DateTimeMap.builder().dateTimeMap(slotsByDate).build();
    }

    /**
     * Returns the relative date, then the start and end times of the first selected slot. It reads
     * element 0, so it relies on selectedSlots holding at least one slot.
     */
    public String getSlotSummary(Context context) {
        if (dateKeys.isEmpty()) return "";

        // indexOf gives -1 when the preference is missing or names a date that is not loaded, and
        // the first date is used instead.
        final int selectedDeliveryDateIndex =
                dateKeys.indexOf(AppUtils.getPreference(context, context.getString(R.string.standardDeliverySlotDate)));
        if (selectedDeliveryDateIndex == -1) {
            selectedDate = dateKeys.get(0);
        } else {
            selectedDate = dateKeys.get(selectedDeliveryDateIndex);
        }

        // A non-empty saved date replaces selectedSlots with the chosen date's slots. Without one, the
        // slots chosen in setSlots stay.
        if (AppUtils.getPreference(context, context.getString(R.string.standardDeliverySlotDate)) != null &&
                AppUtils.getPreference(context, context.getString(R.string.standardDeliverySlotDate)).length() > 0) {
            String standardDate =  AppUtils.getPreference(context,
                    context.getString(R.string.standardDeliverySlotDate));
            selectedSlots.clear();
            if (slotsByDate != null && !standardDate.isEmpty() && slotsByDate.containsKey(selectedDate)) {
                selectedSlots.addAll(slotsByDate.get(selectedDate));
            }
        }

        return AppUtils.formatRelativeDate(selectedDate) +
                ", " +
                AppUtils.formatTime(selectedSlots.get(0).startTime()) +
                " - " +
                AppUtils.formatTime(selectedSlots.get(0).endTime());
    }

    /**
     * Chooses the date the same way as getSlotSummary, but returns the delivery_by string, the
     * first slot's end time and the relative day of the chosen date.
     */
    public String getDeliveryByText(Context context) {
        if (dateKeys.isEmpty()) return "";

        final int selectedDeliveryDateIndex =
                dateKeys.indexOf(AppUtils.getPreference(context, context.getString(R.string.standardDeliverySlotDate)));
        if (selectedDeliveryDateIndex == -1) {
            selectedDate = dateKeys.get(0);
        } else {
            selectedDate = dateKeys.get(selectedDeliveryDateIndex);
        }

        if (AppUtils.getPreference(context, context.getString(R.string.standardDeliverySlotDate)) != null &&
                AppUtils.getPreference(context, context.getString(R.string.standardDeliverySlotDate)).length() > 0) {
            String standardDate =  AppUtils.getPreference(context,
                    context.getString(R.string.standardDeliverySlotDate));
            selectedSlots.clear();
            if (slotsByDate != null && !standardDate.isEmpty() && slotsByDate.containsKey(selectedDate)) {
                selectedSlots.addAll(slotsByDate.get(selectedDate));
            }
        }
        return context.getString(R.string.delivery_by) +" " + AppUtils.formatTimeAmPm(selectedSlots.get(0).endTime())
                + " " + AppUtils.formatRelativeDay(selectedDate);
    }

    /**
     * Same selection, keyed by the in-store preference instead of the standard one. A saved date
     * that is not loaded falls back to the first date's slots.
     */
    public String getInStoreSlotText(Context context) {
        if (dateKeys.isEmpty()) return "";

        final int selectedDeliveryDateIndex =
                dateKeys.indexOf(AppUtils.getPreference(context, context.getString(R.string.instoreDeliverySlotDate)));
        if (selectedDeliveryDateIndex == -1) {
            selectedDate = dateKeys.get(0);
        } else {
            selectedDate = dateKeys.get(selectedDeliveryDateIndex);
        }

        if (AppUtils.getPreference(context, context.getString(R.string.instoreDeliverySlotDate)) != null &&
                AppUtils.getPreference(context, context.getString(R.string.instoreDeliverySlotDate)).length() > 0) {
            selectedSlots.clear();
            if (slotsByDate != null) {
                ArrayList<DeliverySlotsModel> selectedInstoreSlot = slotsByDate.get(selectedDate);
                if (selectedInstoreSlot != null) {
                    selectedSlots.addAll(selectedInstoreSlot);
                }
            }
        }
        // Uses only the first slot's start time together with the chosen date.
        return AppUtils.formatTimeLeft(selectedDate, selectedSlots.get(0).startTime());
    }

}
