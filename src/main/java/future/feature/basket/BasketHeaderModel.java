/*
 * Binds a basket header group: it fills the title text, picks the subtitle's leading icon from
 * showRecent, and sends any tap on the group's root to the listener as onLoyalMemberChanged(true).
 */
package future.feature.basket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.airbnb.epoxy.ModelGroupHolder;

import future.app.resources.R;

public class BasketHeaderModel extends EpoxyModelGroup {

  private String title;
  private BasketEpoxyController.BasketActionListener listener;
  private boolean showRecent;

  public BasketHeaderModel(String title, BasketEpoxyController.BasketActionListener listener,
      boolean showRecent, int layoutRes, EpoxyModel<?>... models) {
    super(layoutRes, models);
    this.title = title;
    this.listener = listener;
    this.showRecent = showRecent;
  }

  @Override
  public void bind(ModelGroupHolder holder) {
    // super.bind binds the child models first; the header views are then looked up in the group's
    // root.
    super.bind(holder);
    ViewGroup root = holder.getRootView();

    TextView titleView = root.findViewById(R.id.title);
    TextView subTitle = root.findViewById(R.id.sub_title);
    // Only the left drawable is set. sub_title is used without a null check, so the group layout
    // must contain it, unlike the optional title view.
    if(showRecent){
      subTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_recent_expanded, 0,0,0);
    }else{
      subTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recent_view_holder, 0,0,0);
    }

    root.setOnClickListener(this::onHeaderClick);

    if (titleView != null) {
      titleView.setText(title);
    }
  }

  private void onHeaderClick(View view) {
    listener.onLoyalMemberChanged(true);
  }
}
