package future;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder for the tests that name it in @Config(shadows): Robolectric's answers no
 * address for a position, as a device without its geocoding service would, and the app makes a new
 * Geocoder for each lookup. This one answers every position with the address the test set.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

  private static Address answer;

  /** The address the next lookups find: its city and pincode. */
  public static void answer(String city, String pincode) {
    answer = new Address(Locale.ENGLISH);
    answer.setLocality(city);
    answer.setPostalCode(pincode);
    answer.setAddressLine(0, city + " " + pincode);
  }

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    List<Address> found = new ArrayList<>();
    if (answer != null) {
      found.add(answer);
    }
    return found;
  }
}
