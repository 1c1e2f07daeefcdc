/*
 * Drives the inactive-store notice by listening for the view's change-location click, closing the
 * dialog through its dismiss listener and opening the greeting screen marked as coming from the
 * inactive-store flow. The host supplies the view, lifecycle and listener after construction, and
 * setView must run before the lifecycle reaches onStart, since that callback subscribes this
 * presenter to the view and onStop unsubscribes it. trackClosureAffected sends one analytics event
 * named store_closure_affected carrying the store code.
 */
package future.feature.store;

import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import future.commons.factory.AppNavigator;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.GreetingPageAnalytics;
import future.feature.onboarding.greetingpage.GreetingPageFragmentArgs;
import future.feature.store.ui.InactiveStoreView;
import future.feature.store.ui.RealInactiveStoreView;

public class InactiveStorePresenter implements InactiveStoreView.InactiveStoreViewListener {

    private final AppNavigator navigator;
    private final GreetingPageAnalytics analytics;
    private RealInactiveStoreView view;
    private InactiveStorePresenter.DismissListener listener;

    public InactiveStorePresenter(AppNavigator appNavigator, GreetingPageAnalytics greetingPageAnalytics) {
        this.navigator = appNavigator;
        this.analytics = greetingPageAnalytics;
    }

    public void setListener(InactiveStorePresenter.DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChangeLocation() {
        // With no listener set the dialog stays open, but navigation still happens.
        if (listener != null) {
            listener.onDismiss();
        }
        // FromScreen.INACTIVE goes into the greeting page arguments so that screen knows which
        // flow opened it.
        Bundle extras = new GreetingPageFragmentArgs.Builder(FromScreen.INACTIVE).build().toBundle();
        navigator.openGreetings(extras);
    }

    void setView(RealInactiveStoreView inactiveStoreView) {
        this.view = inactiveStoreView;
    }

    void registerLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {

            }

            @Override
            public void onStart(LifecycleOwner owner) {
                // Added here and removed in onStop, so the presenter only receives clicks between these
                // two callbacks.
                view.registerListener(InactiveStorePresenter.this);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                view.unregisterListener(InactiveStorePresenter.this);
            }
        });
    }

    public void trackClosureAffected(String storeCode) {
        analytics.trackStoreCodeEvent("store_closure_affected", storeCode);
    }

    public interface DismissListener {
        void onDismiss();
    }
}
