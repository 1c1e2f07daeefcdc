package future.feature.deliveryslot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.checkout.network.model.DeliverySlotsModel;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

/**
 * Lists delivery slots as rows that each have a radio button and a time range label. The row at
 * selectedPosition is checked and coloured with the accent colour, and its text is stored in
 * selectedTime while it is bound. A tap on the row or on the radio button reports the position to
 * the listener only when the network is available. The displayed selection changes only when the
 * caller passes a new highlight index to setSlots.
 */
public class TimeAdapter extends RecyclerView.Adapter {

    private final TimeSelectionListener listener;

    private List<DeliverySlotsModel> slots;

    private int selectedPosition;

    private String selectedTime;

    public interface TimeSelectionListener {
        public void onTimeSelected(int position);
    }

    public TimeAdapter(List<DeliverySlotsModel> slots, TimeSelectionListener listener) {
        this.slots = slots;
        this.selectedPosition = 0;
        this.selectedTime = "";
        this.listener = listener;
    }

    /**
     * Like the constructor, this accepts any highlight value; an out-of-range index leaves every
     * radio button unchecked.
     */
    public void setSlots(List<DeliverySlotsModel> slots, int highlight) {
        this.slots = slots;
        this.selectedPosition = highlight;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_slot, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    public void bindHolder(Holder holder, int position) {
        // The label is the formatted start time, the localized "to" word and the formatted end
        // time, joined by single spaces.
        String time = AppUtils.formatTime(slots.get(position).startTime()).concat(" ")
                .concat(holder.itemView.getContext().getResources().getString(R.string.to)).concat(" ")
                .concat(AppUtils.formatTime(slots.get(position).endTime()));

        holder.tvTime.setText(time);

        // The checked state is set on every bind, because recycled holders would otherwise keep
        // the state of their previous row.
        holder.timeRadioButton.setChecked(selectedPosition == position);
        if (position == selectedPosition) {
            // selectedTime becomes the label of the highlighted row at the moment that row is
            // bound, and before then it is empty.
            selectedTime = time;
            holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.colorAccent));
        } else {
            holder.tvTime.setTextColor(holder.itemView.getResources().getColor(R.color.black));
        }
        // Row taps and radio taps take separate handlers, because only a radio tap changes the
        // button's state before the handler runs.
        holder.itemView.setOnClickListener(view -> onTimeClicked(holder, position, view));

        holder.timeRadioButton.setOnClickListener(view -> onRadioClicked(holder, position, view));
    }

    private void onTimeClicked(Holder holder, int position, View view) {
        Context context = holder.itemView.getContext();
        if (AppUtils.isNetworkAvailable(context)) {
            listener.onTimeSelected(position);
        }
    }

    /**
     * Tapping the radio checks it before this runs, so offline it is set back to the selection. An
     * offline row tap changes nothing, so it needs no undo.
     */
    private void onRadioClicked(Holder holder, int position, View view) {
        Context context = holder.timeRadioButton.getContext();
        if (AppUtils.isNetworkAvailable(context)) {
            listener.onTimeSelected(position);
        }else {
            holder.timeRadioButton.setChecked(selectedPosition == position);//restore the selection in UI
        }
    }

    @Override
    public int getItemCount() {
        // A null slot list counts as an empty list rather than failing.
        return slots == null ? 0 : slots.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_btn)
        AppCompatRadioButton timeRadioButton;

        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The returned value is the display label built in bindHolder, not the slot model itself.
     */
    public String getSelectedTime() {
        return this.selectedTime;
    }
}
