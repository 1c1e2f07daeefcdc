/*
 * Abstract Epoxy model that shows a title and a time string in the two text views of its holder,
 * where the view binding fills those fields.
 */
package future.design.template.t9;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;

public abstract class Template9Model extends EpoxyModelWithHolder {
    /**
     * Both strings are final and come only from the constructor, which takes time before title.
     */
    final String title, time;

    public Template9Model(String time, String title) {
        this.title = title;
        this.time = time;
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder(((Holder) holder));
    }

    @Override
    public void bind(Object holder) {
        bindHolder(((Holder) holder));
    }

    public void bindHolder(Holder holder) {
        // The parent bind runs first, then both texts are set; a null title or time is passed to
        // setText as is.
        super.bind(holder);
        holder.textView.setText(title);
        holder.tvTime.setText(time);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.tv_t9)
        AppCompatTextView textView;

        @BindView(R.id.time_view)
        AppCompatTextView tvTime;
    }
}
