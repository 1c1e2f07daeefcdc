/*
 * Shows promotions in a dialog. newInstance stores the list in the arguments bundle. onCreateView
 * builds an OffersView from the base fragment's view factory, onViewCreated passes the stored list
 * to it, and onStart makes the window wrap its content.
 */
package future.feature.basket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseDialogFragment;
import future.feature.basket.ui.OffersView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PromotionsDialogFragment extends BaseDialogFragment {
  private OffersView basketDialogView;

  public static PromotionsDialogFragment newInstance(List<String> promotions) {
    Bundle args = new Bundle();
    // The list is cast to ArrayList for the bundle, so callers must pass an ArrayList or the cast
    // throws ClassCastException.
    args.putStringArrayList("promotions", (ArrayList<String>) promotions);
    PromotionsDialogFragment fragment = new PromotionsDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    basketDialogView = getViewFactory().createBasketHeaderView(inflater, container);
    // requireNonNull throws if the fragment has no dialog. Tapping outside the window cancels the
    // dialog.
    Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(true);
    return basketDialogView.getRootView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    // Without arguments, showOffers is skipped. If the key is absent, the list passed on is null.
    if (args != null) {
      List<String> promotions = args.getStringArrayList("promotions");
      basketDialogView.showOffers(promotions);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Sizing runs after super.onStart, once the dialog's window exists. Both dimensions wrap
    // content, so the dialog is only as large as the offers view.
    Dialog dialog = getDialog();
    if (dialog != null) {
      int width = ViewGroup.LayoutParams.WRAP_CONTENT;
      int height = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setLayout(width, height);
    }
  }
}
