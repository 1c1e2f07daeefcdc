/*
 * Hosts the delivery slot picker. onCreateView reads the home-delivery flag and a date-to-slots
 * map from the arguments, then creates the view through the factory with this fragment as its
 * selection callback. It also creates the controller, and onStart attaches that controller to the
 * lifecycle. That order relies on onCreateView running before onStart. A slot the view reports is
 * passed on to whichever SlotSelectionListener was set last.
 */
package future.feature.deliveryslot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.deliveryslot.ui.RealDeliverySlotView;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeliverySlotFragment extends BaseFragment implements RealDeliverySlotView.OnSlotSelectedListener{

    /**
     * Starting with an empty map means the view still gets a non-null map when the arguments or
     * their map are absent.
     */
    private Map<String, ArrayList<DeliverySlotsModel>> dateTimeMap = new ConcurrentHashMap<>();
    private SlotSelectionListener slotListener;

    public void setSlotSelectedListener(SlotSelectionListener listener){
        this.slotListener = listener;
    }

    private boolean homeDelivery;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (getArguments() !=null) {
            // A missing flag means not home delivery.
            homeDelivery = getArguments().getBoolean("is_home_delivery", false);
            DateTimeMap mapSlot = getArguments().getParcelable("delivery_time_map");
            // The default map is replaced only when both the parcel and its inner map are present.
            if(null!=mapSlot && null!=mapSlot.dateTimeMap()) {
                dateTimeMap = mapSlot.dateTimeMap();
            }
        }
        RealDeliverySlotView view = getFactoryProvider().getViewFactory()
                .createDeliverySlotView(container,dateTimeMap, homeDelivery,this);
        controller = getFactoryProvider().createDeliverySlotController(view);
        return view.getRootView();
    }

    private DeliverySlotController controller;

    @Override
    public void onStart() {
        super.onStart();
        controller.observe(getLifecycle());
    }

    @Override
    public void onSlotSelected(DeliverySlotsModel slotSelected, String date) {
        // The selection is dropped silently if the slot is null or no listener has been set yet.
        if(null!= slotSelected && null!=slotListener)
            slotListener.onSlotSelected(slotSelected,date);
    }

    public interface SlotSelectionListener {
        public void onSlotSelected(DeliverySlotsModel slotSelected, String date);
    }

}
