/*
 * Hosts the orders screen: it builds the view and its controller from the composition root when
 * the view is created, and hooks the controller to the fragment lifecycle on each start.
 */
package future.feature.accounts.myorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.accounts.myorder.ui.OrderView;

public class MyOrdersFragment extends BaseFragment {

    private MyOrderController controller;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OrderView orderView = getCompositionRoot().getViewFactory().createOrderView(container);
        controller = getCompositionRoot().createMyOrderController(orderView);
        return orderView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller removes its observer on stop, so adding it here on each start keeps a
        // single registration.
        controller.observeLifecycle(getLifecycle());
    }
}
