/*
 * Epoxy model for a message row that shows one or two tappable action labels and a time stamp.
 * Epoxy calls either bind overload, which casts the holder and runs bindViews. bindViews fills the
 * labels from the first two actions and shows or hides the second label and the separator by list
 * size. Taps go back through the TemplateListener with the matching action.
 */
package future.design.template.actionbuttons;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;

import java.util.List;

/**
 * Template t10: one or two action buttons plus the message time.
 */
public abstract class TemplateT10Model extends EpoxyModelWithHolder {


  /**
   * Must hold at least one action, because bindViews reads index 0 without a check; entries past
   * index 1 are never shown.
   */
  final List<Action> actions;
  private final TemplateListener listener;
  final String time;

  public TemplateT10Model(String time,List<Action> actions, TemplateListener listener) {
    super();
    this.actions = actions;
    this.listener = listener;
    this.time = time;

  }

  // Both Epoxy bind entry points forward to bindViews.
  @Override
  public void bind(EpoxyHolder holder) {
    bindViews((Holder) holder);
  }

  @Override
  public void bind(Object holder) {
    bindViews((Holder) holder);
  }

  public void bindViews(final Holder holder) {
    super.bind(holder);
    holder.actionButtonFirst.setText(actions.get(0).getText());
    if (actions.size() > 1)
    {
      holder.actionButtonSecond.setVisibility(View.VISIBLE);
      holder.tvOr.setVisibility(View.VISIBLE);
      holder.actionButtonSecond.setText(actions.get(1).getText());
      holder.actionButtonSecond.setOnClickListener(this::onSecondActionClick);
    }
    else
    {
      // Hidden, and its click handler removed, so a recycled view cannot fire a tap for a second
      // action this model lacks.
      holder.actionButtonSecond.setVisibility(View.GONE);
      holder.tvOr.setVisibility(View.GONE);
      holder.actionButtonSecond.setOnClickListener(null);
    }
    holder.actionButtonFirst.setOnClickListener(this::onFirstActionClick);
    holder.tvTime.setText(time);
  }

  private void onSecondActionClick(View view) {
    listener.onActionClick(actions.get(1));
  }

  private void onFirstActionClick(View view) {
    listener.onActionClick(actions.get(0));
  }

  static class Holder extends BaseHolder {
      @BindView(R.id.tv_action_button_1)
      AppCompatTextView actionButtonFirst;
      @BindView(R.id.tv_action_button_2)
      AppCompatTextView actionButtonSecond;
      @BindView(R.id.tv_or)
      AppCompatTextView tvOr;
      @BindView(R.id.time_view)
      AppCompatTextView tvTime;

  }
}
