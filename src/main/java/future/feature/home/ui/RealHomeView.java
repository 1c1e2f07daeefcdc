/*
 * Android implementation of the home screen view: it inflates the home layout, drives two Epoxy
 * recyclers for home widgets and scheduled orders, and forwards store and category requests to a
 * HomeNavigator. Both controllers take this object as their callback, so item taps come back
 * through onPositionSelected and onWidgetSelected and are fanned out to every registered
 * HomeListener. Navigation calls pass straight through without state of their own.
 */
package future.feature.home.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import timber.log.Timber;

import future.commons.factory.ListenerBase;
import future.feature.home.network.model.CategoryName;
import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.HomeData;
import future.feature.home.network.model.uimodel.Widgets;
import future.feature.home.ui.callback.PositionListener;
import future.feature.home.ui.callback.WidgetSelectionListener;
import future.feature.home.ui.epoxycontroller.HomeEpoxyController;
import future.feature.home.ui.epoxycontroller.ScheduledOrdersEpoxyController;
import future.feature.reschedule.network.model.ScheduledOrder;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RealHomeView extends ListenerBase<HomeView.HomeListener> implements HomeView, PositionListener, WidgetSelectionListener {

    /**
     * Must stay non-private, since the binding class assigns it directly; null before binding and
     * again after unbind.
     */
    @BindView(R.id.home_recycler)
    public EpoxyRecyclerView homeRecyclerView;
    @BindView(R.id.home_progress)
    public RelativeLayout progressView;
    @BindView(R.id.scheduled_orders_recycler)
    public EpoxyRecyclerView scheduledOrdersRecyclerView;

    private final HomeNavigator navigator;
    private final HomeEpoxyController homeEpoxyController;
    private final ScheduledOrdersEpoxyController scheduledOrdersController;

    /**
     * Receives the four requests this view cannot handle itself; RealHomeView delegates without
     * keeping any store or category state.
     */
    public interface HomeNavigator {
        void showDeliveryStore(boolean selectionRequired);
        void registerDeviceToken(String storeCode, String customerId);
        void setStoreCode(String storeCode);
        void setSelectedCategory(CategoryName category);
    }

    public RealHomeView(LayoutInflater layoutInflater, ViewGroup parent, HomeNavigator navigator) {
        // Inflated without attaching to parent; the recycler fields are used a few lines later, so
        // setRootView must leave them bound.
        setRootView(layoutInflater.inflate(R.layout.home_fragment, parent, false));
        this.navigator = navigator;
        this.homeEpoxyController = new HomeEpoxyController(this);
        homeRecyclerView.setController(homeEpoxyController);

        this.scheduledOrdersController = new ScheduledOrdersEpoxyController(this);
        scheduledOrdersRecyclerView.setController(scheduledOrdersController);
    }

    @Override
    public void showProgress(boolean visible) {
        ((AppCompatActivity)getContext()).runOnUiThread(() -> updateProgressVisibility(visible));
    }

    /**
     * Exactly one of the home recycler and the progress overlay is visible afterwards; the
     * scheduled-orders recycler is left as it is.
     */
    private void updateProgressVisibility(boolean showProgress) {
        if (showProgress) {
            homeRecyclerView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }
        else {
            progressView.setVisibility(View.GONE);
            homeRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDeliveryStore(boolean selectionRequired) {
       navigator.showDeliveryStore(selectionRequired);
    }

    @Override
    public void registerDeviceToken(String storeCode, String customerId) {
        navigator.registerDeviceToken(storeCode, customerId);
    }

    @Override
    public void showHomeData(HomeData homeData) {
        this.homeEpoxyController.setData(homeData);
    }

    @Override
    public void setStoreCode(String storeCode) {
         navigator.setStoreCode(storeCode);
    }

    @Override
    public void showScheduledOrders(List<ScheduledOrder> scheduledOrders) {
        // Handing the controller an empty list first makes it build an empty model set before the
        // real list, so the new orders are not diffed against the previous ones.
        scheduledOrdersController.setData(new ArrayList<>());
        scheduledOrdersController.setData(scheduledOrders);
    }

    @Override
    public void setSelectedCategory(CategoryName category) {
        navigator.setSelectedCategory(category);
    }

    @Override
    public void onPositionSelected(int position) {
        Timber.d("onScheduledOrderClicked %s", position);
        for (HomeListener listener: getListeners()) {
            // The network check runs per listener; when offline the tap is logged but no listener
            // is told, and it is not retried.
            if (AppUtils.isNetworkAvailable(getContext())) {
                listener.onScheduledOrderClicked(position);
            }
        }
    }

    @Override
    public void onWidgetSelected(Container container, Widgets widget, int position) {
        for (HomeListener listener : getListeners()) {
            listener.onWidgetClicked(container, widget, position);
        }
    }
}
