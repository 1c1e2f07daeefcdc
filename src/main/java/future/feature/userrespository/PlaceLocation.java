/*
 * Pairs a display label with a map position; GeoAddress uses the label as its query and the
 * position for reverse geocoding.
 */
package future.feature.userrespository;

import com.google.android.gms.maps.model.LatLng;

public class PlaceLocation {

    String label;

    LatLng location;



    public PlaceLocation(String label, LatLng location) {
        this.label = label;
        this.location = location;
    }

    public String getLabel() {
        return label;
    }

    public LatLng getLocation() {
        return location;
    }


}
