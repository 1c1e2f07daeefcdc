/*
 * Requests the extended catalog through ConfigApi and reports the result to registered listeners.
 * On a response with code 200, each container entry becomes a CatalogModel holding its title,
 * description and image URL, and every listener receives the list. Any failure calls
 * onCatalogFailed on every listener. A non-200 response notifies nobody.
 */
package future.feature.extendedcatalog;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.extendedcatalog.network.model.CatalogModel;
import future.feature.extendedcatalog.network.schema.CatalogSchema;

import java.util.ArrayList;
import java.util.List;

public class CatalogPresenter extends BaseInteractor<CatalogPresenter.CatalogListener> {

    private final ConfigApi api;
    private final CallQueue callQueue;

    public CatalogPresenter(ConfigApi api, CallQueue callQueue) {
        this.api = api;
        this.callQueue = callQueue;
    }

    void loadCatalog() {
        // The cache key is passed to enqueue together with the callback.
        String cacheKey = "api/v2/content/ext_catalog";

        api.getExtendedCatalog()
                .enqueue(cacheKey, new CallbackX() {
                    @Override
                    public void onResponse(Object catalogSchema) {
                        // The callback hands over plain Objects, so a response of any type other
                        // than CatalogSchema throws ClassCastException here.
                        handleResponse((CatalogSchema) catalogSchema);
                    }

                    @Override
                    public void onFailure(Object error, Throwable throwable) {
                        handleFailure((HttpError) error, throwable);
                    }
                });
    }

    private void notifyCatalogLoaded(CatalogSchema.ResponseData responseData) {
        for (CatalogListener listener : getListeners()) {
            // The list is rebuilt inside the loop, so each listener gets its own list. With two
            // listeners, the container data is mapped twice.
            listener.onCatalogLoaded(toCatalogModels(responseData));
        }
    }

    private void notifyCatalogFailed() {
        for (CatalogListener listener : getListeners()) {
            listener.onCatalogFailed();
        }
    }

    private List<CatalogModel> toCatalogModels(CatalogSchema.ResponseData responseData) {
        List<CatalogModel> catalogModelList = new ArrayList<>();
        // getContainerData must not be null. An empty list gives listeners an empty catalog.
        for (CatalogSchema.ContainerData data : responseData.getContainerData()) {
            // AutoValue builder setters reject null, so a container with a null title, description
            // or image URL makes this call throw.
            catalogModelList.add(CatalogModel.builder()
                    .catalogHeader(data.getTitle())
                    .catalogDescription(data.getDescription())
                    .catalogImage(data.getImageUrl())
                    .build());
        }
        return catalogModelList;
    }

    private void handleResponse(CatalogSchema catalogSchema) {
        // Only a response code of 200 reaches the listeners. Any other code ends here without a
        // callback.
        if (catalogSchema.getResponseCode() == 200) {
            notifyCatalogLoaded(catalogSchema.getResponseData());
        }
    }

    /**
     * Every failure ends in onCatalogFailed on all listeners, whatever the error or throwable
     * holds.
     */
    private void handleFailure(HttpError error, Throwable throwable) {
        notifyCatalogFailed();
    }

    public interface CatalogListener {
        void onCatalogLoaded(List<CatalogModel> catalogModels);
        void onCatalogFailed();
    }
}
