/*
 * Holds the server's reply to a cart change: a numeric code and message, plus a nested bean that
 * says whether the update was applied and gives its own message. It exposes getters only, so the
 * fields are filled from outside the class.
 */
package future.feature.accounts.editdeliveryaddress.network.schema;

public class ModifyCartResponse {
  private int responseCode;
  private String responseMessage;
  private ResponseDataBean responseData;

  public int getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public ResponseDataBean getResponseData() {
    return responseData;
  }

  public static class ResponseDataBean {
    private boolean isUpdated;
    private String updateMessage;

    public boolean isIsUpdated() {
      return isUpdated;
    }

    public String getUpdateMessage() {
      return updateMessage;
    }
  }
}
