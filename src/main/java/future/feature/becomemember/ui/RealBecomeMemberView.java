/*
 * Android view for the become-member screen. It inflates its layout, fills benefit images and
 * texts from a list of MemberBenefits, shows the pay amount on the pay button, and turns taps into
 * callbacks. Pay and continue-as-non-member go to every registered BecomeMemberListener, and
 * sign-out goes to the single SignOutListener passed in. Those taps, and opening the purchase
 * panel, act only when AppUtils reports a network connection. The non-member panel and the
 * buy-membership panel are swapped by hiding one and showing the other.
 */
package future.feature.becomemember.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import future.commons.ApiConfig;
import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;
import future.feature.becomemember.network.model.MemberBenefits;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class RealBecomeMemberView extends ListenerBase<BecomeMemberView.BecomeMemberListener>
    implements BecomeMemberView {

  @BindView(R.id.btn_pay)
  AppCompatButton btnPay;
  @BindView(R.id.btn_buy_membership)
  AppCompatButton buttonBuyMembership;
  @BindView(R.id.buttonContinueAsNonMember)
  AppCompatButton buttonContinueAsNonMember;
  @BindView(R.id.tool_bar)
  Toolbar toolbar;
  @BindView(R.id.member_benefits_image)
  AppCompatImageView memberBenefitsImage;
  @BindView(R.id.layout_buy_membership)
  RelativeLayout layoutBuyMembership;
  @BindView(R.id.layoutNonMember)
  ScrollView layoutNonMember;
  @BindView(R.id.imageViewNonMemberIcon)
  AppCompatImageView imageViewNonMemberIcon;
  @BindView(R.id.textViewNonMemberInfo)
  AppCompatTextView textViewNonMemberInfo;
  @BindView(R.id.imageViewSaving)
  AppCompatImageView imageViewSaving;
  @BindView(R.id.textViewSavingText)
  AppCompatTextView textViewSavingText;
  @BindView(R.id.imageViewHomeDelivery)
  AppCompatImageView imageViewHomeDelivery;
  @BindView(R.id.textViewHomeDeliveryText)
  AppCompatTextView textViewHomeDeliveryText;
  @BindView(R.id.imageViewProducts)
  AppCompatImageView imageViewProducts;
  @BindView(R.id.textViewProductsText)
  AppCompatTextView textViewProductsText;

  private final SignOutListener listener;
  /**
   * When true, showMemberBenefits switches to the non-member panel once benefits arrive.
   */
  private final boolean nonMember;

  public interface SignOutListener {
    void signOut();
  }

  public RealBecomeMemberView(LayoutInflater layoutInflater, ViewGroup container,
      SignOutListener listener, boolean nonMember) {
    // attachToRoot is false, so the inflated view is not added to container here.
    setRootView(layoutInflater.inflate(R.layout.fragment_become_member, container, false));
    this.listener = listener;
    this.nonMember = nonMember;
    // bindListeners dereferences the bound fields, so they must already be populated when this
    // line runs.
    bindListeners();
  }

  @Override
  public void showMemberBenefits(List<MemberBenefits> memberBenefits) {
    // An empty list leaves the screen untouched and the pay button dimmed. Otherwise entries 0 to
    // 4 are all read, so the list must hold at least five items: 0 feeds the main image, 1 the
    // non-member icon and info text, and 2 to 4 the saving, home delivery and products rows.
    if (!memberBenefits.isEmpty()) {
      loadBenefitsImage(memberBenefits.get(0).imageUrl());
      // Enabling the button and restoring full opacity undoes the half-opacity state set in
      // bindListeners.
      btnPay.setEnabled(true);
      btnPay.setAlpha(1f);

      if (nonMember) {
        layoutNonMember.setVisibility(View.VISIBLE);
        layoutBuyMembership.setVisibility(View.GONE);
      }
        // This title is set as plain text, while titles 2 to 4 are parsed with Html.fromHtml so
        // their markup renders.
        textViewNonMemberInfo.setText(memberBenefits.get(1).title());

      Glide.with(getContext())
              .applyDefaultRequestOptions(new RequestOptions()
                      .placeholder(R.drawable.ic_place_holder)
                      .error(R.drawable.ic_place_holder))
              .load(ApiConfig.getInstance().getBaseUrl() + memberBenefits.get(1).imageUrl())
              .into(imageViewNonMemberIcon);
      Glide.with(getContext())
              .applyDefaultRequestOptions(new RequestOptions()
                      .placeholder(R.drawable.ic_place_holder)
                      .error(R.drawable.ic_place_holder))
              .load(ApiConfig.getInstance().getBaseUrl() + memberBenefits.get(2).imageUrl())
              .into(imageViewSaving);
        textViewSavingText.setText(Html.fromHtml(memberBenefits.get(2).title()));

      Glide.with(getContext())
              .applyDefaultRequestOptions(new RequestOptions()
                      .placeholder(R.drawable.ic_place_holder)
                      .error(R.drawable.ic_place_holder))
              .load(ApiConfig.getInstance().getBaseUrl() + memberBenefits.get(3).imageUrl())
              .into(imageViewHomeDelivery);
        textViewHomeDeliveryText.setText(Html.fromHtml(memberBenefits.get(3).title()));

      Glide.with(getContext())
              .applyDefaultRequestOptions(new RequestOptions()
                      .placeholder(R.drawable.ic_place_holder)
                      .error(R.drawable.ic_place_holder))
              .load(ApiConfig.getInstance().getBaseUrl() + memberBenefits.get(4).imageUrl())
              .into(imageViewProducts);
        textViewProductsText.setText(Html.fromHtml(memberBenefits.get(4).title()));
    }
  }

  private void loadBenefitsImage(String imageUrl) {
    // Image paths are relative, so each is prefixed with the ApiConfig base URL; the placeholder
    // drawable shows while loading and on failure.
    Glide.with(getContext())
        .applyDefaultRequestOptions(new RequestOptions()
            .placeholder(R.drawable.ic_place_holder)
            .error(R.drawable.ic_place_holder))
        .load(ApiConfig.getInstance().getBaseUrl() + imageUrl)
        .into(memberBenefitsImage);
  }

  @Override
  public void showPayAmount(int payAmount) {
    // The amount is appended to the pay string with no separator, so 299 gives the resource text
    // followed directly by 299.
    String btnText = getContext().getString(R.string.pay) + payAmount;
    btnPay.setText(btnText);

  }

  @Override
  public void showMessage(String message) {
    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
  }

  private void bindListeners() {
    setupToolbar();
    btnPay.setAlpha(0.5f);
    btnPay.setOnClickListener(this::onPayClicked);
    buttonBuyMembership.setOnClickListener(this::onBuyMembershipClicked);
    buttonContinueAsNonMember.setOnClickListener(this::onContinueAsNonMemberClicked);
  }

  private void onPayClicked(View view) {
    if(AppUtils.isNetworkAvailable(getContext())) {
      // The loop variable shadows the sign-out listener field, so this loop calls only
      // BecomeMemberListener instances.
      for (BecomeMemberListener listener : getListeners()) {
        listener.onPayRequested();
      }
    }
  }

  private void onBuyMembershipClicked(View view) {
    if(AppUtils.isNetworkAvailable(getContext())) {
      // Shows the purchase panel and arms a back arrow in the toolbar that returns to the
      // non-member panel.
      layoutBuyMembership.setVisibility(View.VISIBLE);
      layoutNonMember.setVisibility(View.GONE);
      toolbar.setNavigationIcon(R.drawable.svg_back);
      toolbar.setNavigationOnClickListener((DebounceClickListener) navigationButton -> onNavigationBackClicked(navigationButton));
    }
  }

  private void onNavigationBackClicked(View view) {
    layoutBuyMembership.setVisibility(View.GONE);
    layoutNonMember.setVisibility(View.VISIBLE);
    // Removing the icon hides the back arrow until the purchase panel is opened again.
    toolbar.setNavigationIcon(null);
  }

  private void onContinueAsNonMemberClicked(View view) {
    if(AppUtils.isNetworkAvailable(getContext())) {
      for (BecomeMemberListener listener : getListeners()) {
        listener.onNonMemberContinueRequested();
      }
    }
  }

  private void setupToolbar() {
    toolbar.inflateMenu(R.menu.sign_out_toolbar);
    toolbar.setTitle(R.string.become_member_text);
    // Only the sign_out item gets a handler here; any other item in the inflated menu is left
    // without one.
    toolbar.getMenu().findItem(R.id.sign_out)
        .setOnMenuItemClickListener(this::onSignOutClicked);
  }

  private boolean onSignOutClicked(MenuItem menuItem) {
    if (menuItem.getItemId() == R.id.sign_out) {
      if(AppUtils.isNetworkAvailable(getContext())) {
        listener.signOut();
      }
    }
    // Returns true even when offline or for another item, so the click is always reported as
    // consumed.
    return true;
  }

  @Override
  public void reset() {

  }
}
