/*
 * Moshi request body for looking up stores by pin code or by coordinates. It is built through its
 * Builder and always carries a fixed store type.
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.squareup.moshi.Json;

public class ServiceableStoresRequest {
  @Json(name = "latitude") private String latitude;
  @Json(name = "longitude") private String longitude;
  @Json(name = "pincode") private String pincode;
  /**
   * Final and assigned in the constructor, so every request sends "easyday".
   */
  @Json(name = "storeType") private final String storeType;

  public ServiceableStoresRequest() {
    this.storeType = "easyday";
  }

  public static class Builder {
    String latitude;
    String longitude;
    String pincode;

    public Builder setPinCode(String pincode) {
      this.pincode = pincode;
      return this;
    }

    public Builder setLatitude(String latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder setLongitude(String longitude) {
      this.longitude = longitude;
      return this;
    }

    public ServiceableStoresRequest build() {
      ServiceableStoresRequest request = new ServiceableStoresRequest();
      // a pin code takes precedence over coordinates
      if (this.pincode == null || this.pincode.isEmpty()) {
        // For example, an empty pin with latitude and longitude set sends the coordinates and a
        // null pincode. A pin of "400001" sends only the pincode and drops any coordinates that
        // were set.
        request.latitude = latitude;
        request.longitude = longitude;
      } else {
        request.pincode = this.pincode;
      }
      return request;
    }
  }
}
