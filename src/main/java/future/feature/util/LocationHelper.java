/*
 * Gets one device position for a fragment and reports it through LocationHelperListener.
 * requestLocation needs both the GPS and network providers on. It then checks permissions from API
 * 23 and asks the fused client for the last known location. When none is cached, it starts
 * high-accuracy updates that stop after the first fix or when the fragment is destroyed. With a
 * provider off, it runs a Play services settings check, which may open a resolution dialog under
 * request code 1000; that result reaches this class only through onActivityResult, which on
 * RESULT_OK starts requestLocation again. Permission requests go to the fragment under request
 * code 1, and their results are not handled in this class.
 */
package future.feature.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

public class LocationHelper {


    private final Context context;
    private final Fragment fragment;
    private final LocationManager locationManager;
    private final FusedLocationProviderClient fusedClient;
    /**
     * High accuracy with a 1000 ms interval; used both for the settings check and for the fallback
     * updates.
     */
    private final LocationRequest locationRequest;
    private final LocationHelperListener callback;

    /**
     * The fragment must be attached, as requireActivity throws otherwise.
     */
    public LocationHelper(final Fragment fragment, LocationHelperListener callback) {
        this.fragment = fragment;
        this.callback = callback;
        this.context = fragment.getContext();
        this.locationManager = (LocationManager) fragment.requireActivity().getSystemService(Context.LOCATION_SERVICE);
        this.fusedClient = LocationServices.getFusedLocationProviderClient(fragment.requireActivity());
        this.locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval(1000);
    }

    public void requestLocation() {
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Both providers must be on; if either is off, the settings check runs instead.
        if (netEnabled && gpsEnabled) {
            // Below API 23 location permissions are granted at install, so the runtime check is
            // skipped.
            if (Build.VERSION.SDK_INT >= 23) checkPermissions();
            else fetchLastLocation();
        } else {
            checkLocationSettings();
        }
    }

    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> task = LocationServices
                .getSettingsClient(context)
                .checkLocationSettings(builder.build());



        task.addOnCompleteListener(completedTask -> handleLocationSettingsTask(completedTask));
    }

    /**
     * Only two failure codes are acted on; when the check succeeds, nothing further is called
     * here.
     */
    private void handleLocationSettingsTask(Task<LocationSettingsResponse> task) {
        try {
            task.getResult(ApiException.class);
        } catch (ApiException exception) {
            switch (exception.getStatusCode()) {
                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                    // RESOLUTION_REQUIRED exceptions are ResolvableApiException instances, which
                    // is what makes this cast hold.
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    startResolution(resolvable);
                    // Called right after the dialog is launched, before the user answers; the
                    // answer arrives later through onActivityResult.
                    callback.onLocationUnavailable();
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    callback.onLocationUnavailable();
                    break;
            }
        }
    }

    private void startResolution(ResolvableApiException resolvable) {
        if (fragment.getActivity() != null) {
            try {
                // Request code 1000 is the one onActivityResult checks; the result goes to the
                // activity.
                resolvable.startResolutionForResult(fragment.requireActivity(), 1000);
            } catch (IntentSender.SendIntentException e) {
                Timber.d(e);
            }
        }
    }

    private void checkPermissions() {
        // Either fine or coarse permission is enough to go ahead.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            fetchLastLocation();

        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Goes through the fragment, so the fragment's permission result callback receives request
        // code 1.
        fragment.requestPermissions(perms, 1);
    }

    // One-shot callback: delivers the first fix and then stops the updates
    private LocationCallback createLocationCallback() {
        return new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                Location location = locationResult.getLastLocation();
                dispatchLocation(location);
                // Removing itself after the first result makes the callback deliver only once.
                fusedClient.removeLocationUpdates(this);
            }
        };
    }

    private void fetchLastLocation() {
        // Checked again because this method is also entered directly below API 23, and the fused
        // client calls need the permission.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            // Only success is listened for, so a failed lookup reports nothing to the listener.
            fusedClient.getLastLocation().addOnSuccessListener(location -> handleLocation(location));
        } else {
            requestPermissions();
        }
    }

    private void handleLocation(Location location) {
        // A null last location means none is cached, so live updates are started.
        if (location != null) {
            dispatchLocation(location);
        } else {
            LocationCallback mLocationCallback = createLocationCallback();
            // The success listener runs on the main thread, so Looper.myLooper() delivers updates
            // there.
            fusedClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());
            // Removing updates on ON_DESTROY stops the request if the fragment goes away before
            // any fix arrives.
            fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fusedClient.removeLocationUpdates(mLocationCallback);
                }
            });
        }
    }

    private void dispatchLocation(Location location) {
        double userLatitude = location.getLatitude();
        double userLongitude = location.getLongitude();

        callback.onLocationReceived(userLatitude, userLongitude);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings dialog's request code is handled; result codes other than OK and
        // CANCELED are ignored.
        if (requestCode == 1000) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    requestLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    callback.onSettingsCancelled();
                    break;
                default:
                    break;
            }
        }
    }

    public interface LocationHelperListener {
        void onLocationReceived(double latitude, double longitude);

        void onLocationUnavailable();

        void onSettingsCancelled();
    }

}
