/*
 * Screen listing refund items passed in its arguments under "refundItemModel". It builds the list
 * view and a RefundListController through the composition root, and on each start hands its
 * lifecycle to that controller. Back is sent to the host activity.
 */
package future.feature.accounts.orderdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.accounts.orderdetails.network.model.RefundItemModel;
import future.feature.accounts.orderdetails.ui.RealRefundListView;

import java.util.ArrayList;

public class RefundListFragment extends BaseFragment
        implements RealRefundListView.RefundListCallbacks {

    private RefundListController controller;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments start a back press, but the method still goes on with an empty list so
        // that a view is returned.
        if (getArguments() == null) onBack();
        ArrayList<RefundItemModel> refundItemModels = getArguments() == null
                ? new ArrayList<>() : getArguments().getParcelableArrayList("refundItemModel");
        RealRefundListView listView = getCompositionRoot().getViewFactory().newRefundListView(container,refundItemModels,this);
        controller = getCompositionRoot().newRefundListController(listView);
        return listView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on each start. The controller's observer removes itself in onStop, so this adds it
        // again.
        controller.observeLifecycle(getLifecycle());
    }

    @Override
    public void onBack() {
        // Delegates to the activity, so the usual back handling pops this screen.
        requireActivity().onBackPressed();
    }

}
