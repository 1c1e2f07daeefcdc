/*
 * Bottom-sheet screen that hosts the store picker: it builds the view and controller from its
 * component, reads the toolbar flag and optional store list from its arguments, and hands them to
 * the controller. A chosen store is passed to the listener set by onChangeAddressRequested and
 * closes the sheet. An error shows a dialog that can open the address editor.
 */
package future.feature.deliverystore;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import future.commons.fragment.BottomSheetFragment;
import future.commons.schema.PreferredStoreDetails;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.ui.DeliveryStoreView;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class DeliveryStoreFragment extends BottomSheetFragment implements BottomSheetFragment.BottomSheetCallback, DeliveryStoreController.StoreSelectionListener {

  private DeliveryStoreController controller;
  private List<DeliveryStore> preferredStores;
  private StoreSelectionListener listener;
  private static String SOURCE_KEY = "source_key";
  private static String PREFERRED_STORE_LIST_KEY = "preferred_store_list";
  private DeliveryStoreView view;
  /**
   * Stays No_preferred_store unless the arguments carry a true source flag.
   */
  private DeliveryStoreFragment.ToolbarState toolbarState = DeliveryStoreFragment.ToolbarState.No_preferred_store;

  public interface StoreSelectionListener {
    void onStoreSelected(PreferredStoreDetails preferredStoreDetails);
  }

  /**
   * The list is cast to ArrayList for the bundle, so callers must pass an ArrayList or null; null
   * leaves the controller to find stores itself.
   */
  public static DeliveryStoreFragment newInstance(boolean requestedFromToolbar, List<DeliveryStore> preferredStoreList) {
    Bundle args = new Bundle();
    args.putBoolean(SOURCE_KEY, requestedFromToolbar);
    args.putParcelableArrayList(PREFERRED_STORE_LIST_KEY, (ArrayList<? extends Parcelable>) preferredStoreList);
    DeliveryStoreFragment fragment = new DeliveryStoreFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public enum ToolbarState {
    Toolbar_click, No_preferred_store
  }

  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    // 4 is collapsed, 5 is hidden
    if ((newState == 4 || newState == 5)
        && getDialog() != null) {
      getDialog().dismiss();
    }
  }

  public void onChangeAddressRequested(StoreSelectionListener listener) {
    this.listener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    inject(this);
    view = getComponent().getViewFactory().createView(container);
    controller = getComponent().createController(view);
    if (getArguments() != null) {
      if (getArguments().getBoolean(SOURCE_KEY)) {
        toolbarState = DeliveryStoreFragment.ToolbarState.Toolbar_click;
      }
      // A missing list keeps preferredStores null, which makes the controller look up a location.
      if (((ArrayList) getArguments().getParcelableArrayList(PREFERRED_STORE_LIST_KEY)) != null) {
        preferredStores = getArguments().getParcelableArrayList(PREFERRED_STORE_LIST_KEY);
      }
    }
    return view.getRootView();
  }


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // init runs once the view exists, since it may show stores or the address at once.
    controller.init(this, preferredStores);
    // Opened from the toolbar, the sheet can be cancelled; otherwise it cannot, although
    // onStateChanged still dismisses it when collapsed or hidden.
    if (toolbarState == DeliveryStoreFragment.ToolbarState.Toolbar_click) {
      setCancelable(true);
    } else {
      setCancelable(false);
    }
  }


  @Override
  public void onStart() {
    super.onStart();
    // Adds the controller's observer on every start, which pairs with the observer removing itself
    // on stop.
    controller.bindLifecycle(getLifecycle());
  }

  @Override
  public void onStoreSelected(PreferredStoreDetails store) {
    if (listener != null) {
      listener.onStoreSelected(store);
    }
    // The sheet closes even when no listener was set.
    dismiss();
  }

  @Override
  public void onStoreError(String s) {
    view.stopShimmer();
    // The shimmer is always stopped, but the dialog is shown only while the fragment is resumed
    // and visible; otherwise the message is dropped.
    if (this.isResumed() && this.isVisible()) {
      AlertDialog.Builder alertDialog = new AlertDialog.Builder(view.getRootView().getContext());
      alertDialog.setMessage(s);
      alertDialog.setCancelable(false);
      alertDialog.setPositiveButton(getString(R.string.change_location), (dialog, which) -> {
        dialog.cancel();
        controller.openAddressEditor();
      });
      alertDialog.create().show();
    }
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

}
