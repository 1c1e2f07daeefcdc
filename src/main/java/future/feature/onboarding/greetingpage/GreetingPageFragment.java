/*
 * Hosts the location-entry step of onboarding. It reads which screen opened it, builds the view
 * and presenter through the component, and ties the presenter to the fragment lifecycle. GPS
 * lookups run through LocationHelper, whose results and permission outcomes go back to the
 * presenter. The presenter then either fetches stores for the coordinates or hides the loading
 * state. When the fragment is opened from the INACTIVE screen, it also asks the presenter once to
 * look up stores for the saved address.
 */
package future.feature.onboarding.greetingpage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import future.commons.fragment.BaseFragment;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.ui.GreetingPageView;
import future.feature.onboarding.greetingpage.ui.GreetingPageViewImpl;
import future.feature.util.LocationHelper;

public class GreetingPageFragment extends BaseFragment implements GreetingPageViewImpl.ToolbarListener {


    private GreetingPagePresenter presenter;

    private LocationHelper locationHelper;
    /**
     * Stays NONE when the fragment has no arguments. When arguments exist, fromBundle throws if
     * fromScreen is absent or null.
     */
    public FromScreen fromScreen = FromScreen.NONE;
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            fromScreen = GreetingPageFragmentArgs.fromBundle(getArguments()).getFromScreen();
        }

        // The view is created first because attachView needs it. locationListener is already set
        // when LocationHelper is built, because field initializers run during construction, before
        // onCreateView.
        GreetingPageView view = getComponent().getViewFactory().createGreetingPageView(container, getFragmentManager(), this, fromScreen);
        this.locationHelper = new LocationHelper(this, locationListener);
        presenter = getComponent().createGreetingPagePresenter(getFragmentManager());
        presenter.attachView(view, fromScreen);
        presenter.attachLifecycle(getLifecycle());
        // Both screen events are logged every time onCreateView runs, including when the view is
        // recreated for the same fragment.
        getComponent().getGreetingPageAnalytics().trackScreen("registration");
        getComponent().getGreetingPageAnalytics().trackScreen("enter_location_page");

        return view.getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isFirstLoad belongs to the fragment instance, so returning to this fragment does not
        // repeat the saved-address lookup while that instance lives.
        if (fromScreen == FromScreen.INACTIVE && isFirstLoad) {
            isFirstLoad = false;
            presenter.fetchSavedAddress();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets LocationHelper react to results of activities launched from this
        // fragment.
        locationHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fetch starts only when request code 1 has a granted first result. A denial, an empty
        // result array or any other request code clears the loading state that onBack showed.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocationFetch();
        } else {
            presenter.hideLoading();
        }
    }

    private void startLocationFetch() {
        locationHelper.requestLocation();
    }

    @Override
    public void onBack() {
        // Shows loading, logs the click and starts a location lookup. Loading is cleared later,
        // either by the presenter's store callbacks or by the listener's failure callbacks below.
        presenter.showLoading();
        getComponent().getGreetingPageAnalytics().trackScreen("fetch_current-location_click");
        startLocationFetch();
    }

    @Override
    public void onSignOut() {
        // Clears the stored user first, then logs out of the auth provider.
        getComponent().getUserRepository().onLoggedOut();
        getComponent().getAuthProvider().logout();
    }

    /**
     * A cancelled settings prompt and an unavailable location both just hide loading. A received
     * fix goes to the presenter as doubles.
     */
    private final LocationHelper.LocationHelperListener locationListener = new LocationHelper.LocationHelperListener() {
        @Override
        public void onLocationReceived(double latitude, double longitude) {
            presenter.onGpsLocationReceived(latitude, longitude);
        }

        @Override
        public void onSettingsCancelled() {
            presenter.hideLoading();
        }

        @Override
        public void onLocationUnavailable() {
            presenter.hideLoading();
        }
    };
}
