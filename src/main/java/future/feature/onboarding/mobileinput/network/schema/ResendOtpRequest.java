/*
 * Request body that carries the request id of an earlier OTP so that it can be resent.
 */
package future.feature.onboarding.mobileinput.network.schema;

public class ResendOtpRequest {
  String requestId;

  public ResendOtpRequest(String requestId) {
    this.requestId = requestId;
  }
}
