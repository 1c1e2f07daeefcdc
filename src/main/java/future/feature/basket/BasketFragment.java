/*
 * Hosts the basket screen. newInstance packs the launch options into the argument bundle, and
 * onCreateView reads them back to build the basket view and its controller through getCartScreen.
 * The controller is created in onCreateView and attached to the fragment lifecycle in onStart, so
 * onStart depends on the view having been created first. When the controller reports a dismissal,
 * the fragment acts as if the user pressed back.
 */
package future.feature.basket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseScreenFragment;

import future.feature.basket.ui.BasketView;

public class BasketFragment extends BaseScreenFragment
    implements BasketController.DismissListener {

  /**
   * Set in onCreateView and null before it runs.
   */
  private BasketController controller;

  /**
   * The keys written here must match the keys read in onCreateView.
   */
  public static BasketFragment newInstance(
          final String conversationId, final PageSelection selection,
          Boolean couponEnabled,
          Boolean ecoSystemEnabled,
          boolean addRenewSku,
          boolean addNewMemberSku) {
    final Bundle arguments = new Bundle();
    arguments.putString("conversation_id", conversationId);
    arguments.putString("coming_from", selection.name());
    // putBoolean takes a primitive, so couponEnabled and ecoSystemEnabled must not be null.
    arguments.putBoolean("m_coupon_enabled", couponEnabled);
    arguments.putBoolean("eco_system_enabled", ecoSystemEnabled);
    arguments.putBoolean("add_renew_sku", addRenewSku);
    arguments.putBoolean("add_new_member_sku", addNewMemberSku);
    final BasketFragment basketFragment = new BasketFragment();
    basketFragment.setArguments(arguments);
    return basketFragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The assert runs only when assertions are enabled; the arguments are expected to come from
    // newInstance.
    assert getArguments() != null;
    String conversationId = getArguments().getString("conversation_id", "");
    final String from = getArguments().getString("coming_from");
    boolean mCouponEnabled =
            getArguments().getBoolean("m_coupon_enabled", false);
    boolean isRenewSkuAdded =
            getArguments().getBoolean("add_renew_sku", false);
    boolean isNewMemberSkuAdded =
            getArguments().getBoolean("add_new_member_sku", false);
    // getInt returns 0 for any of these three keys that is absent, and newInstance does not put
    // them.
    final int resourceId = getArguments().getInt("resource_id");
    final int viewId = getArguments().getInt("view_id");
    int mQuickBuyResourceId = getArguments().getInt("quick_buy_id");

    // The view is built first because the controller takes it as an argument.
    final BasketView basketView =
        getCartScreen()
            .createBasketView(inflater, container, conversationId, from, mCouponEnabled, getChildFragmentManager());
    this.controller =
        getCartScreen()
            .createBasketController(
                getChildFragmentManager(),
                this,
                resourceId,
                viewId,
                mQuickBuyResourceId,
                    basketView,
                    isRenewSkuAdded,
                    isNewMemberSkuAdded);

    return basketView.getRootView();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The controller was set in onCreateView, which runs before onStart.
    this.controller.registerLifecycleObserver(this.getLifecycle());
  }

  @Override
  public void onDismiss() {
    // Leaves the screen through the activity's back handling, the same path as a user pressing
    // back.
    requireActivity().onBackPressed();
  }
}
