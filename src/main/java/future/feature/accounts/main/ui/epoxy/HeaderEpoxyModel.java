/*
 * Custom view for the accounts header. It inflates its layout into itself, binds its child views,
 * and fills them from a HeaderItem: name, number, a membership star and a profile picture. The
 * picture is loaded from the network when a URL is present and otherwise chosen by gender. Only
 * the edit button receives the click listener.
 */
package future.feature.accounts.main.ui.epoxy;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.ApiConfig;
import future.feature.accounts.main.network.model.HeaderItem;

import in.pkd.easyday.futuregroup.R;

public class HeaderEpoxyModel extends ConstraintLayout {

  @BindView(R.id.header_user_name)
  AppCompatTextView userNameView;
  @BindView(R.id.header_number)
  AppCompatTextView userContactView;
  @BindView(R.id.header_img)
  ImageView profilePhoto;
  @BindView(R.id.header_edit_btn)
  TextView editButton;
  @BindView(R.id.header_member_star) ImageView memberShipStar;

  public HeaderEpoxyModel(Context context) {
    super(context);
    inflate(getContext(), R.layout.account_header_layout, this);
    setBackground(getResources().getDrawable(R.drawable.account_header_bg));
    // Binding must follow inflation so that the bound ids already exist among this view's
    // children.
    ButterKnife.bind(this);
  }

  public void setHeaderModel(HeaderItem headerModel) {
    // First and last name are joined by one space; both are non-null because HeaderItem requires
    // them.
    userNameView.setText(String.format("%s %s", headerModel.firstName(), headerModel.lastName()));
    userContactView.setText(headerModel.contactNumber());
    // GONE rather than INVISIBLE, so a non-member's header takes no room for the star.
    memberShipStar.setVisibility(headerModel.isMember()?VISIBLE:GONE);
    if (headerModel.profileUrl() != null) {
      Glide.with(getContext())
          .applyDefaultRequestOptions(new RequestOptions()
              .placeholder(R.drawable.male)
              .error(R.drawable.male))
          .load(ApiConfig.getInstance().getBaseUrl() + headerModel.profileUrl())
          .apply(new RequestOptions().circleCrop())
          .into(profilePhoto);
    } else {
      String gender = headerModel.gender();
      if (gender != null && !TextUtils.isEmpty(gender)) {
        // Any non-empty gender other than "M" (ignoring case) gets the female drawable; a null or
        // empty gender leaves whatever image the view already had.
        if (gender.equalsIgnoreCase("M")) {
          profilePhoto.setImageDrawable(getResources().getDrawable(R.drawable.male));
        } else {
          profilePhoto.setImageDrawable(getResources().getDrawable(R.drawable.female));
        }

      }
    }
  }

  public void setClickListener(View.OnClickListener clickListener) {
    editButton.setOnClickListener(clickListener);
  }
}
