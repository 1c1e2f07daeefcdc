/*
 * Abstract Epoxy model for a message row with a text, a time and two chip buttons. bindViews fills
 * the views from the fields and wires each chip to pass its Action to the TemplateListener. The
 * generated Template12ModelBuilder subclass supplies the holder and the layout.
 */
package future.design.template.t12;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;

import java.util.List;

public abstract class Template12Model extends EpoxyModelWithHolder<Template12Model.Holder> {

    final String text;
    private final TemplateListener callback;
    final List<Action> chips;
    final String timeText;
    

    public Template12Model(String time, String text, List<Action> chips, TemplateListener callback) {
        this.timeText = time;
        this.text = text;
        this.chips = chips;
        this.callback = callback;
    }

    @Override
    public void bind(Holder object) {
        bindViews(object);
    }

    /**
     * chips must hold at least two actions: index 0 labels the left chip and index 1 the right. A
     * shorter list throws IndexOutOfBoundsException during bind.
     */
    public void bindViews(Holder object) {
        super.bind(object);
        object.textView.setText(text);
        object.chipLeft.setText(chips.get(0).getText());
        object.chipRight.setText(chips.get(1).getText());
        object.tvTime.setText(timeText);
        // Listeners are set on every bind because holders are reused, so this replaces any
        // handlers left by an earlier model.
        object.chipLeft.setOnClickListener(this::onChipLeftClicked);
        object.chipRight.setOnClickListener(this::onChipRightClicked);
    }

    private void onChipLeftClicked(View view) {
        callback.onActionClick(chips.get(0));
    }

    private void onChipRightClicked(View view) {
        callback.onActionClick(chips.get(1));
    }

    static class Holder extends BaseHolder {
        @BindView(R.id.only_text_view)
        AppCompatTextView textView;
        @BindView(R.id.chip_left)
        AppCompatTextView chipLeft;
        @BindView(R.id.chip_right)
        AppCompatTextView chipRight;
        @BindView(R.id.time_view)
        AppCompatTextView tvTime;
    }
}
