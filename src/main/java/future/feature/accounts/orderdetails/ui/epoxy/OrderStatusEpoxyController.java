/*
 * Epoxy model for the order-status card. bind fills the header, then draws a timeline of up to
 * four steps from the timeline list, choosing a layout from the list size and the label of its
 * last entry. Status codes are turned into display text through statusLabels, and that text is
 * compared with OrderStatus names to pick the confirmed, packed, delivered or returned layout; any
 * other shape is drawn entry by entry. The close and track labels switch between a collapsed card
 * with every step hidden and the expanded timeline, logging an analytics event first when
 * analytics is set. The context captured in bind is used by the header and colour helpers.
 */
package future.feature.accounts.orderdetails.ui.epoxy;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;
import future.feature.accounts.orderdetails.OrderDetailsAnalytics;
import future.feature.accounts.orderdetails.network.model.OrderTimelineModel;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class OrderStatusEpoxyController extends EpoxyModelWithHolder<OrderStatusEpoxyController.Holder> {

    /**
     * bind reads timeline, statusHeader and deliveryTime without null checks, so all three must be
     * non-null when bind runs. An empty timeline is handled.
     */
    List<OrderTimelineModel> timeline;
    String statusHeader;
    String deliveryTime;
    OrderDetailsAnalytics analytics;

    /**
     * Taken from a bound view in bind so that later helpers can load strings and drawables. It
     * holds the context of the view bound most recently.
     */
    private Context context;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);

        // This must run before showStatusHeader, which reads context when statusHeader is empty,
        // and before any colour is set.
        context = holder.tvTrack.getContext();

        // The listeners capture this holder, so clicks act on the views bound here. They are
        // attached again on every bind.
        holder.tvClose.setOnClickListener(v -> onCloseClick(holder, v));
        holder.tvTrack.setOnClickListener(v -> onTrackClick(holder, v));

        if (timeline.isEmpty()) {
            holder.tvTrack.setVisibility(View.GONE);
        } else {
            holder.tvTrack.setVisibility(View.GONE);
        }

        showStatusHeader(holder);

        // Starts with all four step groups hidden, since 0 falls to the default case of
        // setStateGroupVisibility. bindTimeline then reveals the steps it fills.
        setStateGroupVisibility(holder, 0);
        bindTimeline(holder);
    }

    /**
     * Collapses the card. The track label becomes visible and every step group is hidden, while
     * the step texts and colours stay as they were.
     */
    private void onCloseClick(Holder holder, View v) {
        OrderDetailsAnalytics analytics = this.analytics;
        if (analytics != null) {
            analytics.trackEvent("order_summary_close_click");
        }
        holder.tvTrack.setVisibility(View.VISIBLE);
        setStateGroupVisibility(holder, 0);
    }

    /**
     * Expands the card by hiding the track label and rebuilding the timeline from the current
     * fields, so the result matches what bind draws.
     */
    private void onTrackClick(Holder holder, View v) {
        OrderDetailsAnalytics analytics = this.analytics;
        if (analytics != null) {
            analytics.trackEvent("order_summary_expand_click");
        }
        holder.tvTrack.setVisibility(View.GONE);
        bindTimeline(holder);
    }

    /**
     * A non-empty statusHeader replaces the title and hides the time. Otherwise the title is the
     * expected_delivery_time string, and the time is shown, formatted by
     * AppUtils.formatSlotDateTime, only when deliveryTime is non-empty.
     */
    private void showStatusHeader(Holder holder) {
        if (!statusHeader.isEmpty()) {
            holder.tvOrderStatusHeader.setText(statusHeader);
            holder.tvDeliveryTime.setVisibility(View.GONE);
        } else {
            holder.tvOrderStatusHeader.setText(context.getString(R.string.expected_delivery_time));
            if (!deliveryTime.isEmpty()) {
                holder.tvDeliveryTime.setVisibility(View.VISIBLE);
                holder.tvDeliveryTime.setText(AppUtils.formatSlotDateTime(deliveryTime));
            } else {
                holder.tvDeliveryTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each branch checks the list size and the display label of the last entry, ignoring case, so
     * the label "Confirmed" matches the constant confirmed. Because several codes share a label, a
     * one-entry timeline with code "exported" also takes the confirmed layout, and a three-entry
     * timeline ending in "closed" takes the delivered layout. An unmapped code gives a null label,
     * which fails every check and falls through to showAllStates.
     */
    private void bindTimeline(Holder holder) {
        if (timeline.size() == 1 && OrderStatus.confirmed.toString()
                .equalsIgnoreCase(statusLabels().get(timeline.get(0).getStatus()))) {
            showConfirmedTimeline(holder);
        } else if (timeline.size() == 2 && OrderStatus.packed.name()
                .equalsIgnoreCase(statusLabels().get(timeline.get(1).getStatus()))) {
            showPackedTimeline(holder);
        } else if (timeline.size() == 3 && OrderStatus.delivered.name()
                .equalsIgnoreCase(statusLabels().get(timeline.get(2).getStatus()))) {
            showDeliveredTimeline(holder);
        } else if (timeline.size() == 4 && OrderStatus.returned.name()
                .equalsIgnoreCase(statusLabels().get(timeline.get(3).getStatus()))) {
            showReturnedTimeline(holder);
        } else {
            showAllStates(holder);
        }
    }

    /**
     * Fills all four steps with their labels and long-format dates, then shows four groups. Colour
     * level 4 paints the same way as level 3.
     */
    private void showReturnedTimeline(Holder holder) {
        for (int i = 0; i < 4; i++) {
            String status = statusLabels().get(timeline.get(i).getStatus());
            String date = AppUtils.formatLongDate(timeline.get(i).getDate());
            setStateText(status, date, i + 1, holder);
        }
        setStateGroupVisibility(holder, 4);
        setStateColors(holder, 4);
    }

    private void showDeliveredTimeline(Holder holder) {
        for (int i = 0; i < 3; i++) {
            String status = statusLabels().get(timeline.get(i).getStatus());
            String date = AppUtils.formatLongDate(timeline.get(i).getDate());
            setStateText(status, date, i + 1, holder);
        }
        setStateGroupVisibility(holder, 3);
        setStateColors(holder, 3);
    }

    /**
     * Two real steps get their dates. The third step is a placeholder with the label "Delivered"
     * and an empty date. It is shown as one of three groups but coloured at level 2, so its dot
     * stays grey as a pending step.
     */
    private void showPackedTimeline(Holder holder) {
        for (int i = 0; i < 2; i++) {
            String status = statusLabels().get(timeline.get(i).getStatus());
            String date = AppUtils.formatLongDate(timeline.get(i).getDate());
            setStateText(status, date, i + 1, holder);
        }
        setStateText(statusLabels().get(OrderStatus.delivered.name()), "", 3, holder);
        setStateGroupVisibility(holder, 3);
        setStateColors(holder, 2);
    }

    /**
     * Shows one real step plus packed and delivered placeholders with empty dates. Colour level 1
     * turns only the first dot orange and greys the three lines.
     */
    private void showConfirmedTimeline(Holder holder) {
        setStateText(statusLabels().get(timeline.get(0).getStatus()),
                AppUtils.formatLongDate(timeline.get(0).getDate()), 1, holder);
        setStateText(statusLabels().get(OrderStatus.packed.name()), "", 2, holder);
        setStateText(statusLabels().get(OrderStatus.delivered.name()), "", 3, holder);
        setStateGroupVisibility(holder, 3);
        setStateColors(holder, 1);
    }

    /**
     * Fallback for any other timeline shape: each entry is written into its step in order, and as
     * many groups are shown as there are entries. setStateText ignores step numbers above 4, and
     * setStateGroupVisibility hides everything for 0 or more than 4. For example, a five-entry
     * timeline writes four steps of text but shows no step.
     */
    private void showAllStates(Holder holder) {
        for (int i = 0; i < timeline.size(); i++) {
            String status = statusLabels().get(timeline.get(i).getStatus());
            String date = AppUtils.formatLongDate(timeline.get(i).getDate());
            setStateText(status, date, i + 1, holder);
        }
        setStateGroupVisibility(holder, timeline.size());
        setStateColors(holder, timeline.size());
    }

    /**
     * stateNumber runs from 1 to 4 and maps to the zero, one, two and three views. Nothing is
     * written when either string is null, so an unmapped status code leaves that step's earlier
     * text in place.
     */
    private void setStateText(String status, String date, int stateNumber, Holder holder) {
        if (status != null && date != null) {
            switch (stateNumber) {
                case 1:
                    holder.tvStateZero.setText(status);
                    holder.tvStateZeroTime.setText(date);
                    break;
                case 2:
                    holder.tvStateOne.setText(status);
                    holder.tvStateOneTime.setText(date);
                    break;
                case 3:
                    holder.tvStateTwo.setText(status);
                    holder.tvStateTwoTime.setText(date);
                    break;
                case 4:
                    holder.tvStateThree.setText(status);
                    holder.tvStateThreeTime.setText(date);
                    break;
            }
        }
    }

    /**
     * stateNumber is the number of steps reached. That many leading dots turn orange, the
     * connectors between them take color_f47621, and later connectors take color_999. Only the
     * first three dots are set, and the third line is set only at level 1, so otherwise the fourth
     * dot and third line keep their earlier look. Any value outside 1 to 4 changes nothing.
     */
    private void setStateColors(Holder holder, int stateNumber) {
        switch (stateNumber) {
            case 1:
                holder.viewLineOne.setBackground(context.getResources().getDrawable(R.color.color_999));
                holder.viewLineTwo.setBackground(context.getResources().getDrawable(R.color.color_999));
                holder.viewLineThree.setBackground(context.getResources().getDrawable(R.color.color_999));
                holder.ivStateZero.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateOne.setImageResource(R.drawable.ic_dot_grey);
                holder.ivStateTwo.setImageResource(R.drawable.ic_dot_grey);
                break;
            case 2:
                holder.viewLineOne.setBackground(context.getResources().getDrawable(R.color.color_f47621));
                holder.viewLineTwo.setBackground(context.getResources().getDrawable(R.color.color_999));
                holder.ivStateZero.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateOne.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateTwo.setImageResource(R.drawable.ic_dot_grey);
                break;
            case 3:
            case 4:
                holder.viewLineOne.setBackground(context.getResources().getDrawable(R.color.color_f47621));
                holder.viewLineTwo.setBackground(context.getResources().getDrawable(R.color.color_f47621));
                holder.ivStateZero.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateOne.setImageResource(R.drawable.ic_dot_orange);
                holder.ivStateTwo.setImageResource(R.drawable.ic_dot_orange);
                break;
        }
    }

    /**
     * Shows the first stateNumber step groups and hides the rest. A value of 0, or any value
     * outside 1 to 4, hides all four.
     */
    private void setStateGroupVisibility(Holder holder, int stateNumber) {
        switch (stateNumber) {
            case 1:
                holder.groupStateZero.setVisibility(View.VISIBLE);
                holder.groupStateOne.setVisibility(View.GONE);
                holder.groupStateTwo.setVisibility(View.GONE);
                holder.groupStateThree.setVisibility(View.GONE);
                break;
            case 2:
                holder.groupStateZero.setVisibility(View.VISIBLE);
                holder.groupStateOne.setVisibility(View.VISIBLE);
                holder.groupStateTwo.setVisibility(View.GONE);
                holder.groupStateThree.setVisibility(View.GONE);
                break;
            case 3:
                holder.groupStateZero.setVisibility(View.VISIBLE);
                holder.groupStateOne.setVisibility(View.VISIBLE);
                holder.groupStateTwo.setVisibility(View.VISIBLE);
                holder.groupStateThree.setVisibility(View.GONE);
                break;
            case 4:
                holder.groupStateZero.setVisibility(View.VISIBLE);
                holder.groupStateOne.setVisibility(View.VISIBLE);
                holder.groupStateTwo.setVisibility(View.VISIBLE);
                holder.groupStateThree.setVisibility(View.VISIBLE);
                break;
            default:
                holder.groupStateZero.setVisibility(View.GONE);
                holder.groupStateOne.setVisibility(View.GONE);
                holder.groupStateTwo.setVisibility(View.GONE);
                holder.groupStateThree.setVisibility(View.GONE);
                break;
        }
    }

    // Maps timeline status codes to the labels shown to the user.
    private static Map<String, String> statusLabels() {
        // A new map is built on every call. Several codes share a label: exported and confirmed
        // both give "Confirmed", and closed gives "Delivered". transit, although it is an
        // OrderStatus constant, has no entry and maps to null.
        Map<String, String> labels = new HashMap<>();
        labels.put("exported", "Confirmed");
        labels.put("packed", "Packed");
        labels.put("confirmed", "Confirmed");
        labels.put("shipped", "Shipped");
        labels.put("canceled", "Cancelled");
        labels.put("delivered", "Delivered");
        labels.put("closed", "Delivered");
        labels.put("retransfer", "Cancelled");
        labels.put("cancelled", "Cancelled");
        labels.put("returned", "Returned");
        labels.put("refunded", "Returned");
        return labels;
    }

    /**
     * bindTimeline compares these constant names with display labels, and the placeholder steps
     * use them as keys into statusLabels, so renaming a constant changes which labels match.
     */
    public enum OrderStatus {
        exported,
        packed,
        confirmed,
        shipped,
        canceled,
        delivered,
        closed,
        retransfer,
        cancelled,
        returned,
        refunded,
        transit
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.tv_expected_delivery_time) AppCompatTextView tvOrderStatusHeader;
        @BindView(R.id.tv_delivery_time) AppCompatTextView tvDeliveryTime;
        @BindView(R.id.tv_track) AppCompatTextView tvTrack;
        @BindView(R.id.tv_close) AppCompatTextView tvClose;
        @BindView(R.id.iv_state_zero) AppCompatImageView ivStateZero;
        @BindView(R.id.iv_state_one) AppCompatImageView ivStateOne;
        @BindView(R.id.iv_state_two) AppCompatImageView ivStateTwo;
        @BindView(R.id.iv_state_three) AppCompatImageView ivStateThree;
        @BindView(R.id.view_line_one) View viewLineOne;
        @BindView(R.id.view_line_two) View viewLineTwo;
        @BindView(R.id.view_line_three) View viewLineThree;
        @BindView(R.id.tv_state_zero) AppCompatTextView tvStateZero;
        @BindView(R.id.tv_state_one) AppCompatTextView tvStateOne;
        @BindView(R.id.tv_state_two) AppCompatTextView tvStateTwo;
        @BindView(R.id.tv_state_three) AppCompatTextView tvStateThree;
        @BindView(R.id.tv_state_zero_time) AppCompatTextView tvStateZeroTime;
        @BindView(R.id.tv_state_one_time) AppCompatTextView tvStateOneTime;
        @BindView(R.id.tv_state_two_time) AppCompatTextView tvStateTwoTime;
        @BindView(R.id.tv_state_three_time) AppCompatTextView tvStateThreeTime;
        @BindView(R.id.group_state_zero) Group groupStateZero;
        @BindView(R.id.group_state_one) Group groupStateOne;
        @BindView(R.id.group_state_two) Group groupStateTwo;
        @BindView(R.id.group_state_three) Group groupStateThree;
    }
}
