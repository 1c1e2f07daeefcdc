/*
 * Custom row view for one account section: it inflates and binds its children, then shows an
 * AccountsItem's title, optional subtitle and icon. Its tag carries the row index set by setIndex,
 * which the controller's click handler reads to pick an action.
 */
package future.feature.accounts.main.ui.epoxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import future.feature.accounts.main.network.model.AccountsItem;

import in.pkd.easyday.futuregroup.R;

public class ItemsEpoxyModel extends ConstraintLayout {


  @BindView(R.id.section_title)
  AppCompatTextView titleView;
  @BindView(R.id.section_sub_title)
  AppCompatTextView subTitleView;
  @BindView(R.id.section_img)
  ImageView imgView;
  @BindView(R.id.root)
  View rootView;

  public ItemsEpoxyModel(Context context) {
    super(context);
    inflate(getContext(), R.layout.account_section_item, this);
    ButterKnife.bind(this);
  }

  public void setIndex(int index) {
    // The tag is stored as a boxed Integer and the click handler casts it back to int, so a
    // non-integer tag set elsewhere would break clicks.
    setTag(index);
  }

  public void setItemModel(AccountsItem accountItem) {
    // Visibility is applied to the inner root view, not to this outer view, which is the one
    // holding the click listener.
    int i = accountItem.isVisible() ? VISIBLE : View.GONE;
    if(i == VISIBLE){
      rootView.setVisibility(VISIBLE);
    }else{
      rootView.setVisibility(View.GONE);
    }
    titleView.setText(accountItem.title());
    // A null or empty subtitle clears the text, so a recycled row never shows the subtitle of a
    // previous row.
    if (!TextUtils.isEmpty(accountItem.subTitle())) {
      subTitleView.setText(accountItem.subTitle());
    } else {
      subTitleView.setText(null);
    }

    // imgDrawable must be a valid drawable resource id, or the lookup throws.
    imgView.setImageDrawable(getResources().getDrawable(accountItem.imgDrawable()));
  }

  public void setClickListener(View.OnClickListener clickListener) {
    setOnClickListener(clickListener);
  }
}
