/*
 * Holds the time, body text and two action labels for one list row, and copies them into the row's
 * views when the row is bound. bind receives a Holder whose four views match the ids looked up in
 * Template4Model$Holder_ViewBinding. bindHolder runs the parent bind first and then sets each
 * text.
 */
package future.design.template.t4;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;

public abstract class Template4Model extends EpoxyModelWithHolder<Template4Model.Holder> {

    final String time;

    final String text;

    final String leftActionText;

    final String rightActionText;

    public Template4Model(String time, String text, String leftActionText, String rightActionText) {
        this.time = time;
        this.text = text;
        this.leftActionText = leftActionText;
        this.rightActionText = rightActionText;
    }

    @Override
    public void bind(Holder holder) {
        bindHolder(holder);
    }

    /**
     * Each string goes to setText as is, so a null field leaves that view showing empty text.
     */
    public void bindHolder(Holder holder) {
        super.bind(holder);
        holder.textView.setText(text);
        holder.tvTime.setText(time);
        holder.actionBtnLeft.setText(leftActionText);
        holder.actionBtnRight.setText(rightActionText);
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.only_text_view)
        AppCompatTextView textView;

        @BindView(R.id.action_button_left)
        AppCompatTextView actionBtnLeft;

        @BindView(R.id.action_button_right)
        AppCompatTextView actionBtnRight;

        @BindView(R.id.time_view)
        AppCompatTextView tvTime;
    }

}
