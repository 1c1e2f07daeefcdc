/*
 * Builds the home screen from a HomeView, a toolbar view and a HomeController, all obtained
 * through the component, and hands the controller this fragment's lifecycle to observe. The fields
 * hold the built view and controller between onCreateView calls, and an existing controller is
 * detached before a new one is attached, so only one observes the lifecycle at a time. On a later
 * start, onStart detaches and re-attaches the controller once more than five minutes have passed
 * since the last build or refresh. Dialog dismissal, hidden-state changes and delivery-store
 * requests are forwarded to the controller when one exists.
 */
package future.feature.home;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import future.commons.fragment.BaseFragment;
import future.feature.categorylisting.CategoryListingViewModel;
import future.feature.home.network.model.CategoryName;
import future.feature.home.ui.HomeView;
import future.feature.home.ui.RealHomeView;
import future.feature.home.ui.RealToolbarView;

import in.pkd.easyday.futuregroup.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Hosts the home screen. It keeps its root view and controller across view recreation, so a store
 * code set through setStoreCode that matches the preferred store can reuse them.
 */
public class HomeFragment extends BaseFragment implements DialogInterface.OnDismissListener, RealHomeView.HomeNavigator {

    /**
     * Set only by setStoreCode and read at the next onCreateView, where it is compared
     * case-insensitively with the preferred store's code.
     */
    private String storeCodeOverride;
    private CategoryListingViewModel categoryListingModel;
    private HomeController controller;
    private HomeView view;
    /**
     * Stays false until the first onStart, so the staleness check is skipped on the start that
     * follows the first build.
     */
    private boolean hasStarted = false;
    /**
     * Timestamp from elapsedRealtime, which counts from boot including sleep and does not move
     * when the wall clock is changed.
     */
    private long lastResumeTime;

    public HomeFragment() {

    }

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String userStoreCode = getComponent().getUserRepository().getPreferredStore().getStoreCode();
        // Reuse is considered only when an earlier view exists and setStoreCode has set a store
        // code. Otherwise everything below is rebuilt.
        if (view != null && view.getRootView() != null && storeCodeOverride != null) {
            // Example: override "S12" and preferred "s12" match, so the old root view is detached
            // from its former parent and returned. A view can have only one parent, so handing it
            // to the new container without removing it would throw.
            if (storeCodeOverride.equalsIgnoreCase(userStoreCode)) {
                ViewGroup parent = (ViewGroup) view.getRootView().getParent();
                if (parent != null) {
                    parent.removeView(view.getRootView());
                }
                return view.getRootView();
            } else if (controller != null) {
                // The stores differ, so the old controller is detached and the whole screen is
                // rebuilt for the new store below.
                controller.detachLifecycle(getLifecycle());
            }
        } else if (controller != null) {
            // The old controller stops observing before a new one is created and attached below.
            controller.detachLifecycle(getLifecycle());
        }

        // Resetting the timer here keeps onStart from refreshing a screen that was just built.
        lastResumeTime = SystemClock.elapsedRealtime();
        // Activity-scoped, so every fragment of this activity that asks for
        // CategoryListingViewModel gets the same instance. requireNonNull throws if the fragment
        // is not attached.
        categoryListingModel = ViewModelProviders.of(Objects.requireNonNull(getActivity())).get(CategoryListingViewModel.class);
        view = getComponent().getViewFactory().createHomeView(container, this);
        View toolbar = view.getRootView().findViewById(R.id.toolbar);
        RealToolbarView toolbarView = getComponent().getViewFactory().createToolbarView(toolbar);
        controller = getComponent().createHomeController(view, toolbarView, getComponent());
        controller.attachLifecycle(getLifecycle());
        getComponent().getAuthTracker().trackLoginState(true);

        return view.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: built at 0 and started again at 6 minutes, 360000 ms exceeds 300000 ms, so the
        // controller is re-attached and the timer reset; at 4 minutes nothing happens.
        if (hasStarted && isRefreshDue()) {
            if (controller != null) {
                controller.detachLifecycle(getLifecycle());
                controller.attachLifecycle(getLifecycle());
                lastResumeTime = SystemClock.elapsedRealtime();
            }
        }
        hasStarted = true;
    }


    private boolean isRefreshDue() {
        // Strictly greater than five minutes, so exactly 300000 ms does not yet count as due.
        return SystemClock.elapsedRealtime() - lastResumeTime > TimeUnit.MINUTES.toMillis(5);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (controller != null) {
            // Any dismissed dialog this fragment listens to is reported to the controller as a
            // store change.
            controller.onStoreChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is not checked, so the controller refreshes both when the fragment is
        // hidden and when it is shown again.
        if (controller != null) {
            controller.onRefresh();
        }
    }

    @Override
    public void showDeliveryStore(boolean selectionRequired) {
        if (controller != null) {
            controller.showDeliveryStore(getChildFragmentManager(), selectionRequired);
        }
    }

    @Override
    public void registerDeviceToken(String storeCode, String customerId) {
        // Skip when the push token is already registered or the fragment is detached
        if (getContext() != null && getContext().getSharedPreferences("future.notification.token", Context.MODE_PRIVATE).getBoolean("notification_registered", false) || getActivity() == null || !isAdded())
            return;
        // The instance id arrives asynchronously. Binding the listener to the activity makes the
        // Tasks API remove it when the activity stops, so a stopped activity gets no callback.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(requireActivity(), taskToken -> registerPushToken(storeCode, customerId, taskToken));
    }

    private void registerPushToken(String storeCode, String customerId, InstanceIdResult taskToken) {
        // The token and the instance id, sent as the device id, go to the notification manager
        // together with the store and customer.
        String token = taskToken.getToken();
        String deviceId = taskToken.getId();
        getComponent().getNotificationManager().registerCustomerDeviceToken(deviceId, token, storeCode, customerId);
    }

    @Override
    public void setStoreCode(String storeCode) {
        storeCodeOverride = storeCode;
    }

    @Override
    public void setSelectedCategory(CategoryName categoryName) {
        // Writes into the shared activity ViewModel; categoryListingModel stays null until
        // onCreateView has run.
        categoryListingModel.setSelectedCategory(categoryName);
    }

}
