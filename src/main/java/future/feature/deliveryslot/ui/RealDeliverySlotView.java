/*
 * Shows dates in a horizontal list and the chosen date's time slots in a vertical one, and reports
 * each resolved choice to an OnSlotSelectedListener. Adapter callbacks set the selected indices
 * and rerun updateDates or updateTimes. Those methods refresh the adapters, scroll to the selected
 * time and post the report.
 */
package future.feature.deliveryslot.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.deliveryslot.adapter.DateAdapter;
import future.feature.deliveryslot.adapter.TimeAdapter;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealDeliverySlotView extends ListenerBase<Object>
        implements DateAdapter.DateSelectionListener, TimeAdapter.TimeSelectionListener,
        DeliverySlotView {

    @BindView(R.id.date_recycler)
    RecyclerView dateRecycler;

    @BindView(R.id.time_recycler)
    RecyclerView timeRecycler;

    @BindView(R.id.tv_delivery_date_time)
    AppCompatTextView tvDeliveryDateTime;

    /**
     * dateLabels and slotsByDate are filled together, so index i in one matches index i in the
     * other; their order follows the map's iteration order.
     */
    private final List<String> dateLabels = new ArrayList<>();
    private final OnSlotSelectedListener selectionListener;

    private List<DeliverySlotsModel> timeSlots = new ArrayList<>();
    private final List<List<DeliverySlotsModel>> slotsByDate = new ArrayList<>();
    /**
     * Both indices start at 0, so the first date and its first time are selected on open.
     */
    private int selectedTimeIndex;
    private int selectedDateIndex;
    private DateAdapter dateAdapter;
    private TimeAdapter timeAdapter;

    public RealDeliverySlotView(LayoutInflater layoutInflater, ViewGroup parent, Map<String, ArrayList<DeliverySlotsModel>> slotDates, boolean fromFragment, OnSlotSelectedListener dateSelectedListener) {
        setRootView(layoutInflater.inflate(R.layout.fragment_slot_view, parent, false));
        selectionListener = dateSelectedListener;
        // Picks the delivery or pick-up wording for the heading's slot placeholder.
        if (fromFragment) {
            tvDeliveryDateTime.setText(String.format(getString(R.string.choose_your_slot), getString(R.string.delivery_text)));
        } else
            tvDeliveryDateTime.setText(String.format(getString(R.string.choose_your_slot), getString(R.string.pick_up_text)));
        if (slotDates != null) {
            Set<Map.Entry<String, ArrayList<DeliverySlotsModel>>> entrySet = slotDates.entrySet();
            for (Map.Entry<String, ArrayList<DeliverySlotsModel>> entry : entrySet) {
                String date = entry.getKey();
                // Entries with a null date or a null slot list are left out of both lists, which
                // keeps them aligned.
                if (date != null && entry.getValue() != null) {
                    dateLabels.add(date);
                    slotsByDate.add(entry.getValue());
                }
            }
        }
        // updateDates reads slotsByDate at index 0 here, so the map must supply at least one
        // usable entry.
        updateDates();
    }

    private void updateDates() {
        // Changing date resets the time to the first slot of that date.
        selectedTimeIndex = 0;
        timeSlots = slotsByDate.get(selectedDateIndex);
        // Adapters and layout managers are built on the first call only; later calls give the
        // adapter the fresh data plus the selected index.
        if (dateAdapter == null) {
            dateRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            dateAdapter = new DateAdapter(dateLabels, this);
            dateRecycler.setAdapter(dateAdapter);
        } else dateAdapter.setDates(dateLabels, selectedDateIndex);
        updateTimes();
    }

    private void updateTimes() {
        // Clamps a negative index to 0, e.g. -1 becomes 0.
        final int indexForTimeAdapter = Math.max(selectedTimeIndex, 0);
        if (timeAdapter == null) {
            timeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            timeAdapter = new TimeAdapter(timeSlots, this);
            timeRecycler.setAdapter(timeAdapter);
        } else timeAdapter.setSlots(timeSlots, indexForTimeAdapter);
        // The time adapter takes the selected time's text when that row is bound, so the row is
        // scrolled into view (a new date's first time may lie above a scrolled-down list).
        timeRecycler.scrollToPosition(indexForTimeAdapter);
        // Posting puts the report on the view's message queue, after the scroll and rebinding have
        // run, so the adapters can supply the selected date and time text.
        timeRecycler.post(() -> {
            submitSelection(indexForTimeAdapter);
        });
    }

    private void submitSelection(int indexForTimeAdapter) {
        // The label fills the reschedule template with the adapters' date and time text, and the
        // slot sent is the one at the same time index in the current date's list.
        final String selection = String.format(getString(R.string.text_reschedule_text), dateAdapter.getSelectedDate(), timeAdapter.getSelectedTime());
        selectionListener.onSlotSelected(timeSlots.get(indexForTimeAdapter), selection);
    }

    @Override
    public void onTimeSelected(int selectedTime) {
        // A time pick keeps the date and only refreshes the time list.
        selectedTimeIndex = selectedTime;
        updateTimes();
    }

    @Override
    public void onDateSelected(int selection) {
        // A date pick goes through updateDates, so choosing index 2, for example, shows
        // slotsByDate[2] and reports its slot 0.
        selectedDateIndex = selection;
        updateDates();
    }

    public interface OnSlotSelectedListener {
        void onSlotSelected(DeliverySlotsModel slot, String selection);
    }
}
