/*
 * Shows one button per date string, sized so three fit across the list, and highlights the row at
 * selectedPosition. A tap while the network is available only reports the position to the
 * listener. The highlight moves when the caller later passes a new index to setDates. selectedDate
 * holds the formatted text of the highlighted row, and it is filled only once that row has been
 * bound.
 */
package future.feature.deliveryslot.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DateSelectionListener listener;

    private List<String> dates;

    /**
     * This is the display text from formatRelativeDate, not the raw date string, and it stays
     * empty until the highlighted row is bound.
     */
    private String selectedDate;

    private int selectedPosition;

    public interface DateSelectionListener {
        public void onDateSelected(int position);
    }

    public DateAdapter(List<String> dateList, DateSelectionListener listener) {
        this.dates = dateList;
        this.selectedPosition = 0;
        this.selectedDate="";
        this.listener = listener;
    }

    /**
     * The index is not checked, so a value outside the list highlights no row.
     */
    public void setDates(List<String> dateList, int highlight) {
        this.dates = dateList;
        this.selectedPosition = highlight;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_slot, parent, false);
        // Three dates fit across the list width
        v.getLayoutParams().width = parent.getMeasuredWidth() / 3;
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvDayItem.setText(AppUtils.formatRelativeDate(dates.get(position)));
        if (position == selectedPosition) {
            // Reading the text back from the button stores the formatted value that is shown on
            // screen.
            selectedDate = myViewHolder.tvDayItem.getText().toString();
            myViewHolder.tvDayItem.setBackgroundResource(R.drawable.background_image_delivery_slot_selected);
            myViewHolder.tvDayItem.setTextColor(myViewHolder.itemView.getResources().getColor(R.color.colorAccent));
        } else {
            myViewHolder.tvDayItem.setBackgroundResource(R.drawable.background_image_delivery_slot_unselected);
            myViewHolder.tvDayItem.setTextColor(myViewHolder.itemView.getResources().getColor(R.color.black));
        }
        // The lambda captures the position at bind time, and rebinding replaces it, so a recycled
        // holder reports its current position.
        myViewHolder.tvDayItem.setOnClickListener(view -> onDateClicked(myViewHolder, position, view));
    }

    private void onDateClicked(MyViewHolder myViewHolder, int position, View view) {
        Context context = myViewHolder.tvDayItem.getContext();
        // When offline, the tap is ignored and the highlight stays where it was.
        if (AppUtils.isNetworkAvailable(context)) {
            listener.onDateSelected(position);
        }
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_btn)
        AppCompatButton tvDayItem;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public String getSelectedDate() {
        return this.selectedDate;
    }
}
