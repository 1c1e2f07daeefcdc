/*
 * Holds the query parameters for one page of wallet transactions, all kept as strings, with Moshi
 * mapping each field to the capitalized JSON key in its @Json annotation. Callers fill it through
 * the setters. Nothing is checked or converted, so page number, count, dates, device id and mobile
 * go out as set.
 */
package future.feature.accounts.network.request;

import com.squareup.moshi.Json;

public class FuturePayWalletTransactionRequest {

    @Json(name = "PageNumber")
    private String pageNumber;

    @Json(name = "DeviceId")
    private String deviceId;

    @Json(name = "FromDate")
    private String fromDate;

    @Json(name = "ToDate")
    private String toDate;

    /**
     * Count is a String, like the page number, so it is written as a JSON string rather than a
     * number.
     */
    @Json(name = "Count")
    private String count;

    @Json(name = "Mobile")
    private String mobile;

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
