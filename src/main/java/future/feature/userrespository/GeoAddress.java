/*
 * Reverse-geocodes one map position when constructed and keeps the parts of the first address
 * found as plain strings for the getters. Both constructors fill query, geocoder and latLng first,
 * convert the coordinates to strings, and only then call fetchAddresses, which reads latLng. When
 * no address comes back, every address field is set to an empty string. When one does, a part the
 * geocoder lacks stays null, which is the case getAdminArea covers. After construction only query
 * can change, through setQuery.
 */
package future.feature.userrespository;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GeoAddress {
    /**
     * First address line of the first geocoder result, or empty when none was found.
     */
    String addressLine;

    String locality;

    String adminArea;

    String countryName;

    String postalCode;

    String subLocality;

    /**
     * Decimal text of the coordinates from String.valueOf, e.g. a latitude of 28.5 becomes "28.5";
     * both are empty when no position was given.
     */
    String latitude;
    String longitude;

    String query;

    public String getAddressLine() {
        return addressLine;
    }

    public String getLocality() {
        return locality;
    }

    // Falls back to a default state when the geocoder gave none
    public String getAdminArea() {
        if (null == adminArea) {
            return "Uttar Pradesh";
        }
        return adminArea;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSubLocality() {
        return subLocality;
    }

    private final Geocoder geocoder;

    /**
     * Position to look up; each constructor sets it before calling fetchAddresses, which reads it.
     */
    private LatLng latLng;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * A null placeLocation, or one without a label or position, gives an empty query and empty
     * coordinates; with no position no lookup is made, so every address field ends up empty.
     */
    public GeoAddress(Geocoder geocoder, PlaceLocation placeLocation) {
        if (placeLocation != null && placeLocation.getLabel() != null) {
            this.query = placeLocation.getLabel();
        } else {
            this.query = "";
        }
        this.geocoder = geocoder;
        if (placeLocation != null)
            this.latLng = placeLocation.getLocation();
        if (null != this.latLng) {
            latitude = String.valueOf(this.latLng.latitude);
            longitude = String.valueOf(this.latLng.longitude);
        } else {
            latitude = "";
            longitude = "";
        }
        List<Address> addresslist = fetchAddresses();
        if (!addresslist.isEmpty()) {
            // Only the first result is read, and getAddressLine(0) takes its first line.
            addressLine = addresslist.get(0).getAddressLine(0);
            locality = addresslist.get(0).getLocality();
            adminArea = addresslist.get(0).getAdminArea();
            countryName = addresslist.get(0).getCountryName();
            postalCode = addresslist.get(0).getPostalCode();
            subLocality = addresslist.get(0).getSubLocality();

        } else {
            addressLine = "";
            locality = "";
            adminArea = "";
            countryName = "";
            postalCode = "";
            subLocality = "";
        }
    }

    public GeoAddress(Geocoder geocoder, LatLng latLng) {
        this.query = "";
        this.geocoder = geocoder;
        this.latLng = latLng;
        if (null != this.latLng) {
            latitude = String.valueOf(this.latLng.latitude);
            longitude = String.valueOf(this.latLng.longitude);
        } else {
            latitude = "";
            longitude = "";
        }
        List<Address> addresslist = fetchAddresses();
        if (!addresslist.isEmpty()) {
            addressLine = addresslist.get(0).getAddressLine(0);
            locality = addresslist.get(0).getLocality();
            adminArea = addresslist.get(0).getAdminArea();
            countryName = addresslist.get(0).getCountryName();
            postalCode = addresslist.get(0).getPostalCode();
            subLocality = addresslist.get(0).getSubLocality();

        } else {
            addressLine = "";
            locality = "";
            adminArea = "";
            countryName = "";
            postalCode = "";
            subLocality = "";
        }
    }


    // Reverse-geocodes the stored position into at most one address
    private List<Address> fetchAddresses() {
        // Starts empty so the result is empty when no geocoder backend exists, latLng is null or
        // the lookup throws.
        List<Address> addressList = new ArrayList<>();
        if (Geocoder.isPresent()) {
            try {
                // A maximum of 1 asks for at most one address.
                if (latLng != null)
                    addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            } catch (IOException e) {
                // The IOException is only logged, and the empty list is returned.
                Timber.d("IO Exception Occured");
            }
        }
        // A null list from the lookup is turned into an empty one, so the constructors can call
        // isEmpty on it.
        return addressList != null ? addressList : new ArrayList<Address>();
    }


}
