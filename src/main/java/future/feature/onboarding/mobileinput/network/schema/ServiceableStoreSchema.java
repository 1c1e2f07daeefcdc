/*
 * Response model for a serviceable-store lookup: a response code and message, plus response data
 * holding a list of stores. Every store detail is kept as a string. Moshi maps JSON keys to fields
 * by name, except storeId, and RAVE validates the whole model through the app's factory.
 */
package future.feature.onboarding.mobileinput.network.schema;

import com.squareup.moshi.Json;
import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class ServiceableStoreSchema {
  private ResponseData responseData;
  private String responseMessage;
  /**
   * A primitive int, so it cannot be null, unlike the other top-level fields.
   */
  private int responseCode;

  public ResponseData getResponseData() {
    return responseData;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public int getResponseCode() {
    return responseCode;
  }

  public static class ResponseData {
    private List<StoreListItem> storeList;

    public List<StoreListItem> getStoreList() {
      return storeList;
    }
  }

  public static class StoreListItem {

    public String getPreEnroll() {
      return preEnroll;
    }

    public String getStoreId() {
      return storeId;
    }

    private String preEnroll;

    /**
     * The JSON key "storeID" differs in case from the field name, so it needs an explicit mapping.
     */
    @Json(name = "storeID")
    private String storeId;
    private String storeAvailableRadius;
    private String storeRegion;
    private String storeStatus;
    private String storeContactNumber;
    private String storeLandmark;
    private String storePostalcode;
    private String storeAddress1;
    private String storeAddress2;
    /**
     * Distance, latitude and longitude arrive as strings, and callers must parse them to use them
     * as numbers.
     */
    private String storeDistance;
    private String storeLatitude;
    private String storeLongitude;
    private String storeEmail;
    private String storeName;
    private String storeCity;
    private String storeCode;

    public String getStoreAvailableRadius() {
      return storeAvailableRadius;
    }

    public String getStoreRegion() {
      return storeRegion;
    }

    public String getStoreStatus() {
      return storeStatus;
    }

    public String getStoreContactNumber() {
      return storeContactNumber;
    }

    public String getStoreLandmark() {
      return storeLandmark;
    }

    public String getStorePostalcode() {
      return storePostalcode;
    }

    public String getStoreAddress1() {
      return storeAddress1;
    }

    public String getStoreAddress2() {
      return storeAddress2;
    }

    public String getStoreDistance() {
      return storeDistance;
    }

    public String getStoreLatitude() {
      return storeLatitude;
    }

    public String getStoreLongitude() {
      return storeLongitude;
    }

    public String getStoreEmail() {
      return storeEmail;
    }

    public String getStoreName() {
      return storeName;
    }

    public String getStoreCity() {
      return storeCity;
    }

    public String getStoreCode() {
      return storeCode;
    }
  }
}
