/*
 * Epoxy row for one filter key. It shows the key name, styles the row by its selected flag and
 * reports taps on the whole row to the FilterClickListener as that key.
 */
package future.feature.filter.ui.filterkey.epoxy;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.commons.epoxy.BaseEpoxyHolder;

import in.pkd.easyday.futuregroup.R;

@EpoxyModelClass(layout = R.layout.epoxy_key_filter)
public abstract class KeyFilter extends EpoxyModelWithHolder<KeyFilter.Holder> {
    @EpoxyAttribute
    String key;
    @EpoxyAttribute
    boolean selected;
    @EpoxyAttribute
    FilterClickListener listener;
    private Context context;

    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        // The context is cached from the first holder bound.
        if (context == null) {
            context = holder.keyName.getContext();
        }
        // Both branches set the background and the drawable because a reused holder keeps the
        // previous row's styling. A selected row is white with a green dot to the right of the
        // text; others use color_f5 with no drawable.
        if (selected) {
            holder.parent.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.keyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.svg_dot_selected_green, 0);
        } else {
            holder.parent.setBackgroundColor(context.getResources().getColor(R.color.color_f5));
            holder.keyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.keyName.setText(key);
        holder.itemView.setOnClickListener(v -> onKeyClick(v));

    }

    private void onKeyClick(View v) {
        listener.onKeyClicked(key);
    }

    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.key_parent)
        RelativeLayout parent;

        @BindView(R.id.text_key_name)
        AppCompatTextView keyName;
    }
}
