package future.design.template.t6.epoxy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import future.design.BaseHolder;
import future.design.R;
import future.design.conversation.model.Action;
import future.design.template.TemplateListener;

/**
 * Epoxy row with a "view all" label. A tap passes this model's Action back to the listener.
 */
public abstract class ViewAllEpoxyModel extends EpoxyModelWithHolder {

  private final TemplateListener listener;
  private final Action viewAllAction;

  @Override public void bind(EpoxyHolder holder) {
    render((Holder) holder);
  }

  /**
   * Both bind overloads cast to Holder. Any other holder type throws ClassCastException.
   */
  @Override public void bind(Object holder) {
    render((Holder) holder);
  }

  public ViewAllEpoxyModel(TemplateListener listener, Action viewAllAction) {
    this.listener = listener;
    this.viewAllAction = viewAllAction;
  }

  public void render(final Holder holder) {
    super.bind(holder);
    holder.tvViewAll.setText(viewAllAction.getText());
    // The listener is set on every bind, so a recycled row always reports the Action it currently
    // shows.
    holder.llViewAll.setOnClickListener(view -> this.onViewAllClicked(view));
  }

  private void onViewAllClicked(View view) {
    listener.onActionClick(viewAllAction);
  }

  static class Holder extends BaseHolder {
    @BindView(R.id.ll_view_all) LinearLayout llViewAll;
    @BindView(R.id.tv_view_all) AppCompatTextView tvViewAll;
  }
}
