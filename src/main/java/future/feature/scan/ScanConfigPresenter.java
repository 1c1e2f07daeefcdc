/*
 * Loads the scan configuration for the scan-and-go flow and passes the result to every listener
 * registered through BaseInteractor. fetchConfig queues the request under a path string, and
 * cancelRequests passes the same string to the CallQueue to stop it. Listeners must be registered
 * before fetchConfig, or the result is not delivered to them.
 */
package future.feature.scan;

import future.commons.factory.BaseInteractor;
import future.commons.network.ScanApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.scan.network.schema.ScanConfigScheme;

public class ScanConfigPresenter extends BaseInteractor<ScanConfigPresenter.ScanConfigListener> {


    public interface ScanConfigListener {
        void onScanConfigLoaded(ScanConfigScheme.ResponseData responseData);

        void onScanConfigError();
    }

    private final ScanApi scanApi;

    private final CallQueue callQueue;

    public ScanConfigPresenter(ScanApi scanApi, CallQueue callQueue) {
        this.scanApi = scanApi;
        this.callQueue = callQueue;
    }

    public void fetchConfig() {
        // The first argument is the tag of the request and must match the string passed to
        // callQueue.cancel in cancelRequests.
        scanApi.fetchScanConfig().enqueue("api/v1/cart/scan-configuration", new CallbackX() {
            @Override
            public void onFailure(Object errorData, Throwable exception) {
                handleFailure((HttpError) errorData, exception);
            }

            @Override
            public void onResponse(Object response) {
                handleResponse((ScanConfigScheme) response);
            }

            public void handleResponse(ScanConfigScheme scanConfigScheme) {
                notifyLoaded(scanConfigScheme);
            }

            public void handleFailure(HttpError errorData, Throwable exception) {
                // The error details are dropped, and listeners are only told that the load failed.
                notifyError();
            }
        });
    }

    public void cancelRequests() {
        callQueue.cancel("api/v1/cart/scan-configuration");
    }

    private void notifyError() {
        for (ScanConfigListener listener : getListeners()) {
            listener.onScanConfigError();
        }
    }

    private void notifyLoaded(ScanConfigScheme scanConfigScheme) {
        // The response data is read once, so every listener receives the same object.
        final ScanConfigScheme.ResponseData data = scanConfigScheme.getResponseData();
        for (ScanConfigListener listener : getListeners()) {
            listener.onScanConfigLoaded(data);
        }
    }

}
