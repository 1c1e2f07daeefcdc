/*
 * Wraps two OnBoardingApi calls and fans their results out to every registered
 * AccountsUseCaseListener. fetchWalletBalance forwards the wallet response or error unchanged.
 * fetchCustomerCareNumber turns a missing or empty number into a failure before notifying. Both
 * calls are enqueued on the shared CallQueue under a string.
 */
package future.feature.accounts.main;

import android.text.TextUtils;

import future.commons.factory.BaseInteractor;
import future.commons.network.OnBoardingApi;
import future.commons.network.model.MessageHttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.main.network.schema.CustomerCareDetails;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.scan.network.schema.FuturePayScheme;

public class AccountsUseCase extends BaseInteractor<AccountsUseCase.AccountsUseCaseListener> {

  private final CallQueue callQueue;
  private final OnBoardingApi api;

  public interface AccountsUseCaseListener {

    void onCustomerCareFailed();

    void onCustomerNumber(String customerNumber);

    void onWalletLoaded(FuturePayScheme futurePayScheme);

    void onWalletError(MessageHttpError errorData);
  }

  public AccountsUseCase(OnBoardingApi api, CallQueue callQueue) {
    this.api = api;
    this.callQueue = callQueue;
  }

  public void cancelRequests() {
    // Cancels by the same string that the wallet call is enqueued with.
    callQueue.cancel("accounts-use-case");
  }

  public void fetchCustomerCareNumber() {
    api.fetchTollFreeNo()
        .enqueue("api/v2/content/customer_care", new CallbackX<CustomerCareDetails, OtpHttpError>() {
          @Override
          public void onResponse(CustomerCareDetails customerCareDetails) {
            notifyCustomerCare(customerCareDetails);
          }

          @Override
          public void onFailure(OtpHttpError errorData, Throwable throwable) {
            notifyCustomerCareFailed();
          }
        });
  }

  public void fetchWalletBalance(String phoneNumber) {
    api.fetchFuturePayWalletBalance(phoneNumber)
        .enqueue("accounts-use-case", new CallbackX<FuturePayScheme, MessageHttpError>() {
          @Override
          public void onResponse(FuturePayScheme payScheme) {
            for (AccountsUseCaseListener listener : getListeners()) {
              listener.onWalletLoaded(payScheme);
            }
          }

          @Override
          public void onFailure(MessageHttpError errorData, Throwable throwable) {
            for (AccountsUseCaseListener listener : getListeners()) {
              listener.onWalletError(errorData);
            }
          }
        });
  }

  private void notifyCustomerCare(CustomerCareDetails customerCareDetails) {
    for (AccountsUseCaseListener listener : getListeners()) {
      // Checked per listener: a null body or an empty number sends onCustomerCareFailed, while any
      // non-empty number is passed through as is.
      if (customerCareDetails == null || TextUtils.isEmpty(
          customerCareDetails.getResponseData().getCustomerCareNumber())) {
        listener.onCustomerCareFailed();
      } else {
        listener.onCustomerNumber(customerCareDetails.getResponseData().getCustomerCareNumber());
      }
    }
  }

  /**
   * A network or HTTP failure is reported the same way as an empty number, so callers handle a
   * single failure path.
   */
  private void notifyCustomerCareFailed() {
    for (AccountsUseCaseListener listener : getListeners()) {
      listener.onCustomerCareFailed();
    }
  }
}
