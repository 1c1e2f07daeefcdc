/*
 * Issues the wallet and membership network calls and passes each result to every registered
 * FuturePayWalletListener. Each public load method builds a request where needed, enqueues the
 * call under an endpoint tag, and on completion calls a private notify method that loops over
 * getListeners. Each call type has one success and one failure callback, except the membership
 * price, whose failure is reported through the success callback with an empty value. Only
 * listeners registered when a response arrives are notified, so callers register on start and
 * unregister on stop.
 */
package future.feature.accounts.futurepayandmembership;

import future.commons.factory.ListenerBase;
import future.commons.network.ConfigApi;
import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.network.model.FuturePayWalletResponse;
import future.feature.accounts.network.model.MembershipDetailResponse;
import future.feature.accounts.network.model.MembershipTransactionResponse;
import future.feature.accounts.network.request.FuturePayWalletTransactionRequest;
import future.feature.accounts.network.request.MembershipTransactionRequest;
import future.feature.accounts.network.schema.FuturePayWalletTransactionSchema;
import future.feature.accounts.network.schema.MembershipDetailSchema;
import future.feature.accounts.network.schema.MembershipTransactionSchema;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.schema.FuturePayScheme;
import future.feature.util.AppUtils;

/**
 * Listener storage and getListeners come from ListenerBase; the wallet and membership fragments
 * both implement the same listener interface and each ignores the callbacks meant for the other
 * screen.
 */
public class FuturePayWalletRepository extends ListenerBase<FuturePayWalletRepository.FuturePayWalletListener> {

    private final PaymentsApi paymentsApi;
    private final ConfigApi configApi;
    /**
     * Used only by cancelTransactions.
     */
    private final CallQueue callQueue;

    public FuturePayWalletRepository(PaymentsApi paymentsApi, ConfigApi configApi, CallQueue callQueue) {
        this.paymentsApi = paymentsApi;
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    /**
     * Page number, contact number and device id pass straight into the request; the result arrives
     * later through onWalletLoaded or onWalletError on every registered listener.
     */
    public void loadWalletTransactions(String pageNumber, String contactNumber, String deviceId) {
        FuturePayWalletTransactionRequest requestSchema = buildWalletTransactionRequest(pageNumber, contactNumber, deviceId);
        paymentsApi.fetchFuturePayTransactionList(requestSchema)
                .enqueue("api/v1/futurepay/profile/transactions", new CallbackX<FuturePayWalletTransactionSchema, HttpError>() {
                    @Override
                    public void onResponse(FuturePayWalletTransactionSchema schema) {
                        // Only the inner FuturePayWalletResponse is passed on; the schema wrapper
                        // stays here.
                        notifyWalletLoaded(schema.getFuturePayWalletResponse());
                    }

                    @Override
                    public void onFailure(HttpError errorResponse, Throwable error) {
                        notifyWalletError();
                    }
                });
    }

    /**
     * Sends the phone number, loyalty card number and store code as given; success reports the
     * detail response, and failure reports onMembershipBalanceError.
     */
    public void loadMembershipBalance(String contactNumber, String cardNumber, String storeCode) {
        paymentsApi.fetchMembershipBalance(contactNumber, cardNumber, storeCode)
                .enqueue("api/v1/loyalty/details", new CallbackX<MembershipDetailSchema, HttpError>() {
                    @Override
                    public void onResponse(MembershipDetailSchema schema) {
                        notifyMembershipDetailLoaded(schema.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError errorResponse, Throwable error) {
                        notifyMembershipBalanceError();
                    }
                });
    }

    /**
     * Unlike the wallet transactions, the date range comes from the caller, and no page size or
     * device id is set.
     */
    public void loadMembershipTransactions(String pageNumber, String fromDate, String toDate, String contactNumber) {
        MembershipTransactionRequest requestSchema = buildMembershipTransactionRequest(pageNumber, fromDate, toDate, contactNumber);
        paymentsApi.fetchMembershipTransactionList(requestSchema)
                .enqueue("api/v1/loyalty/transactions", new CallbackX<MembershipTransactionSchema, HttpError>() {
                    @Override
                    public void onResponse(MembershipTransactionSchema schema) {
                        notifyMembershipTransactionsLoaded(schema.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError errorResponse, Throwable error) {
                        notifyMembershipTransactionError();
                    }
                });
    }

    /**
     * storeCode is not sent to the server; it is carried into the callback so the listener knows
     * which store the price belongs to.
     */
    public void loadMembershipPrice(final String storeCode) {
        configApi.fetchLoyaltySkuPrice().
                enqueue("api/v1/loyalty/skus", new CallbackX<LoyaltySkuPriceSchema, HttpError>() {
                    @Override
                    public void onResponse(LoyaltySkuPriceSchema schema) {
                        notifyMembershipPrice(schema.getResponseData(), storeCode);
                    }

                    @Override
                    public void onFailure(HttpError errorResponse, Throwable error) {
                        // On failure the listeners still receive onRenewPriceLoaded, with an empty
                        // string in place of the renew value, so there is no separate price-error
                        // callback.
                        notifyMembershipPriceError(storeCode);
                    }
                });
    }

    private void notifyMembershipPrice(LoyaltySkuPriceSchema.ResponseData responseData, String storeCode) {
        for (FuturePayWalletListener listener : getListeners()) {
            // Only the renew membership value from the SKU response is forwarded.
            listener.onRenewPriceLoaded(responseData.getRenewmembership(), storeCode);
        }
    }

    private void notifyMembershipPriceError(String storeCode) {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onRenewPriceLoaded("", storeCode);
        }
    }

    private MembershipTransactionRequest buildMembershipTransactionRequest(String pageNumber, String fromDate, String toDate, String contactNumber) {
        MembershipTransactionRequest requestSchema = new MembershipTransactionRequest();
        requestSchema.setFromDate(fromDate);
        requestSchema.setToDate(toDate);
        requestSchema.setMobile(contactNumber);
        requestSchema.setPageNumber(pageNumber);
        return requestSchema;
    }

    private FuturePayWalletTransactionRequest buildWalletTransactionRequest(String pageNumber, String contactNumber, String deviceId) {
        FuturePayWalletTransactionRequest requestSchema = new FuturePayWalletTransactionRequest();
        requestSchema.setPageNumber(pageNumber);
        // The page size is fixed at five entries per request.
        requestSchema.setCount("5");
        requestSchema.setDeviceId(deviceId);
        // The range covers the last three months up to today and is computed again on every call,
        // so each page request uses the dates current at that moment.
        requestSchema.setFromDate(AppUtils.getThreeMonthsAgoSlash());
        requestSchema.setToDate(AppUtils.getTodayDate());
        requestSchema.setMobile(contactNumber);
        return requestSchema;
    }

    /**
     * The balance lookup needs only the contact number; its response drives onWalletBalanceLoaded,
     * where listeners read the linked-wallet state and the available balance.
     */
    public void loadWalletBalance(String contactNumber) {
        paymentsApi.fetchFuturePayWalletBalance(contactNumber)
                .enqueue("api/v1/futurepay/profile/details", new CallbackX<FuturePayScheme, HttpError>() {
                    @Override
                    public void onResponse(FuturePayScheme schema) {
                        notifyWalletBalanceLoaded(schema.getResponseData());
                    }

                    @Override
                    public void onFailure(HttpError errorResponse, Throwable error) {
                        notifyBalanceError();
                    }
                });
    }

    /**
     * Cancels whatever the call queue holds under this fixed tag; MembershipFragment calls it in
     * onStop before unregistering.
     */
    public void cancelTransactions() {
        callQueue.cancel("future-pay-transaction-cancel");
    }

    /**
     * Each notify method iterates the current listeners; a listener that unregistered before the
     * response arrived is not called.
     */
    private void notifyWalletError() {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onWalletError();
        }
    }

    private void notifyWalletLoaded(FuturePayWalletResponse response) {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onWalletLoaded(response);
        }
    }

    private void notifyBalanceError() {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onBalanceError();
        }
    }

    private void notifyWalletBalanceLoaded(ResponseData responseData) {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onWalletBalanceLoaded(responseData);
        }
    }

    private void notifyMembershipBalanceError() {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onMembershipBalanceError();
        }
    }

    private void notifyMembershipDetailLoaded(MembershipDetailResponse responseData) {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onMembershipDetailLoaded(responseData);
        }
    }

    private void notifyMembershipTransactionError() {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onMembershipTransactionError();
        }
    }

    private void notifyMembershipTransactionsLoaded(MembershipTransactionResponse responseData) {
        for (FuturePayWalletListener listener : getListeners()) {
            listener.onMembershipTransactionsLoaded(responseData);
        }
    }

    /**
     * Callback contract for every load in this repository; implementers receive all nine
     * callbacks, whichever screen they serve.
     */
    public interface FuturePayWalletListener {

        void onWalletLoaded(FuturePayWalletResponse responseData);

        void onMembershipDetailLoaded(MembershipDetailResponse responseData);

        void onMembershipTransactionsLoaded(MembershipTransactionResponse responseData);

        void onWalletBalanceLoaded(ResponseData responseData);

        /**
         * renewMembership is empty when the price request failed.
         */
        void onRenewPriceLoaded(String renewMembership, String storeCode);

        void onWalletError();

        void onBalanceError();

        void onMembershipBalanceError();

        void onMembershipTransactionError();

    }
}
