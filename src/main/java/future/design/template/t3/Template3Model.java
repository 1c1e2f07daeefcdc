/*
 * Holds the message text, action label and time for a one-message row, and copies them into the
 * holder's views on bind. It is abstract: a subclass supplies the layout and the holder. Both bind
 * overloads meet in bindViews.
 */
package future.design.template.t3;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;

public abstract class Template3Model extends EpoxyModelWithHolder {
    final String text;
    final String timeText;
    final String action;

    @Override
    public void bind(EpoxyHolder holder) {
        bindViews((Holder) holder);
    }

    @Override
    public void bind(Object holder) {
        bindViews((Holder) holder);
    }

    /**
     * The argument order is time first, then the message text, then the action label.
     */
    public Template3Model(String timeText, String text, String action) {
        this.timeText = timeText;
        this.text = text;
        this.action = action;
    }

    public void bindViews(Holder holder) {
        // The parent bind runs before the three texts are written.
        super.bind(holder);
        holder.textView.setText(text);
        holder.btnAction.setText(action);
        holder.tvTime.setText(timeText);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.only_text_view)
        AppCompatTextView textView;

        @BindView(R.id.action_button)
        AppCompatTextView btnAction;

        @BindView(R.id.time_view)
        AppCompatTextView tvTime;
    }
}
