/*
 * Shows feedback reasons as toggle buttons in a RecyclerView and records each toggle in the
 * ReasonsModel list passed in, which the adapter keeps and changes in place rather than copying.
 * Rows are bound from that list, and getSelectedReasons later reads the same list to collect the
 * names whose flag is set.
 */
package future.feature.feedback.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.feedback.network.model.ReasonsModel;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RatingOptionAdapter extends RecyclerView.Adapter<RatingOptionAdapter.ViewHolderReasons> {

    private final List<ReasonsModel> reasons;

    public RatingOptionAdapter(List<ReasonsModel> reasons) {
        this.reasons = reasons;
    }

    @Override
    public ViewHolderReasons onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_rating_item, parent, false);
        return new ViewHolderReasons(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderReasons holder, int position) {

        ReasonsModel data = reasons.get(position);
        // The same name is used for the on, off and current text, so the label does not change
        // when the button is toggled.
        holder.toggleReasons.setTextOn(data.getName());
        holder.toggleReasons.setTextOff(data.getName());
        holder.toggleReasons.setText(data.getName());
        // The listener is cleared before setChecked; otherwise a recycled holder's old listener
        // would fire and write this row's state into the model at the holder's previous position.
        holder.toggleReasons.setOnCheckedChangeListener(null);
        holder.toggleReasons.setChecked(data.isSelected());
        holder.toggleReasons.setTag(data);

        holder.toggleReasons.setOnCheckedChangeListener(
                (buttonView, isChecked) -> setReasonSelected(position, buttonView, isChecked));

    }

    /**
     * Writes the toggle state back to the model, so the choice survives row recycling and
     * getSelectedReasons can see it.
     */
    private void setReasonSelected(int position, CompoundButton buttonView, boolean isChecked) {
        reasons.get(position).setSelected(isChecked);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    /**
     * Returns names in list order: over A, B, C with flags false, true, true it gives [B, C]. It
     * returns an empty list when nothing is selected.
     */
    List<String> getSelectedReasons() {
        List<String> selectedReasons = new ArrayList<>();
        for (ReasonsModel reason : reasons) {
            if (reason.isSelected()) {
                selectedReasons.add(reason.getName());
            }
        }
        return selectedReasons;
    }

    static class ViewHolderReasons extends RecyclerView.ViewHolder {
        @BindView(R.id.buttonReasons)
        ToggleButton toggleReasons;

        ViewHolderReasons(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
