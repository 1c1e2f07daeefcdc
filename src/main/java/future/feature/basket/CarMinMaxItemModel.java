/*
 * Shows a list of min/max limit rows, one for each CartMinMaxItem, inside a single LinearLayout.
 * bind passes the list to the holder, which clears the layout and inflates a new row view for each
 * item, so a rebind replaces the rows instead of adding more.
 */
package future.feature.basket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.basket.res.R;
import future.design.BaseHolder;
import future.feature.cart.network.model.CartMinMaxItem;

import java.util.List;

public abstract class CarMinMaxItemModel extends EpoxyModelWithHolder<CarMinMaxItemModel.Holder> {
    /**
     * When this is null, bind leaves the rows already in the layout as they are.
     */
    List<CartMinMaxItem> cartMinMax;

    @Override
    public void bind(final Holder holder) {
        bindHolder(holder);
    }

    public void bindHolder(final Holder holder) {
        super.bind(holder);

        if (cartMinMax != null) {
            holder.bindItems(cartMinMax);
        }
    }

    static class Holder extends BaseHolder {

        @BindView(future.design.R.id.main_layout)
        LinearLayout parentLinearLayout;

        public void bindItems(List<CartMinMaxItem> items) {
            // Clearing first stops a reused holder from showing rows from an earlier bind.
            parentLinearLayout.removeAllViews();

            final Context context = parentLinearLayout.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            for (CartMinMaxItem item : items) {

                final View itemView =
                        inflater.inflate(R.layout.layout_cart_min_max_item, null, false);

                final AppCompatImageView image = itemView.findViewById(R.id.image);
                final AppCompatTextView title = itemView.findViewById(R.id.title);
                // Only PICK_UP (compared without regard to case) gets its own icon and title;
                // other types keep what the item layout defines.
                if ("PICK_UP".equalsIgnoreCase(item.type)) {
                    image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_store));
                    title.setText(context.getString(R.string.pickup_from_store));
                }

                final LinearLayout details = itemView.findViewById(R.id.item_layout);

                // The min and max lines are built in code and added to item_layout with min first;
                // each value fills its format string as text, so a min of 100 puts "100" into
                // min_amount.
                final AppCompatTextView min = new AppCompatTextView(context);
                min.setTextAppearance(context, R.style.style_exo_regular_13_black);
                min.setText(String.format(context.getString(R.string.min_amount), String.valueOf(item.min)));
                details.addView(min);

                final AppCompatTextView max = new AppCompatTextView(context);
                max.setTextAppearance(context, R.style.style_exo_regular_13_black);
                max.setText(String.format(context.getString(R.string.max_amount), String.valueOf(item.max)));
                details.addView(max);

                parentLinearLayout.addView(itemView);
            }

        }
    }
}
