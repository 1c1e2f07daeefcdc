/*
 * Base Epoxy model for a scheduled-order row: it holds the title, status, subtitle, date, click
 * listener and icon, and bindHolder writes them into the Holder's views. Both bind overloads cast
 * to Holder and funnel into bindHolder.
 */
package future.feature.home.ui.homeepoxy.scheduleorder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

public abstract class ScheduledOrdersModel extends EpoxyModelWithHolder {
    String title;

    String status;

    String subTitle;

    String date;

    View.OnClickListener clickListener;

    int rescheduleIcon;

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((Holder) holder);
    }

    @Override
    public void bind(Object object) {
        bindHolder((Holder) object);
    }

    public void bindHolder(Holder holder) {
        super.bind(holder);
        // The label comes first, then the status in parentheses: title "express" with status
        // "Confirmed" gives the home-delivery string followed by " (Confirmed)".
        holder.title.setText(String.format("%s (%s)", getDeliveryLabel(holder.title.getContext(), title), status));
        // The expected-by text, a space, then subTitle; a null subTitle prints as "null".
        holder.subTitle.setText(String.format("%s %s", holder.subTitle.getContext().getString(R.string.txt_expected_by), subTitle));
        holder.date.setText(date);
        // Setting the listener on every bind, null included, replaces whatever handler a reused
        // row had before.
        holder.itemView.setOnClickListener(clickListener);
        holder.image.setImageResource(rescheduleIcon);
    }

    public static String getDeliveryLabel(Context context, String title) {
        // Any title other than "express", ignoring case, yields the store-pickup label; a null
        // title throws NullPointerException here.
        if (title.equalsIgnoreCase("express")) {
            return context.getString(R.string.home_delivery);
        } else {
            return context.getString(R.string.store_pickup);
        }
    }

    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.sub_title)
        TextView subTitle;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.image)
        ImageView image;
    }
}
