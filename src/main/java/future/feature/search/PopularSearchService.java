/*
 * Fetches popular search tags from the config API and passes the list for the requested store type
 * to each registered listener. The callback is built per request and captures storeType, which it
 * uses when the response arrives to pick one of three lists. Any failure is reported through
 * onPopularFailed, with no error details.
 */
package future.feature.search;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.search.network.model.PopularAtYourClub;
import future.feature.search.network.schema.PopularAtYourClubSchema;

import java.util.List;

public class PopularSearchService extends BaseInteractor<PopularSearchService.PopularSearchListener> {
    private final ConfigApi configApi;
    private final CallQueue callQueue;

    public PopularSearchService(ConfigApi configApi, CallQueue callQueue) {
        this.configApi = configApi;
        this.callQueue = callQueue;
    }

    /**
     * storeType is compared ignoring case and must be non-null. The first two literals each select
     * their own list, for example "FoodHall" selects the same list as "foodhall", and any other
     * value falls through to the third list.
     */
    void fetchPopularSearches(final String storeType) {
        CallbackX callbackX = new CallbackX() {
            @Override
            public void onFailure(Object error, Throwable e) {
                // The error is cast to HttpError, but handleError ignores both the error and the
                // throwable.
                handleError((HttpError) error, e);
            }

            @Override
            public void onResponse(Object schema) {
                handleResponse((PopularAtYourClubSchema) schema);
            }

            public void handleResponse(PopularAtYourClubSchema body) {
                if (storeType.equalsIgnoreCase("foodhall")) {
                    notifyPopular(body.getResponseData().getFoodhallData());
                }
                else if(storeType.equalsIgnoreCase("heritage")){
                    notifyPopular(body.getResponseData().getHeritageData());
                }
                else {
                    notifyPopular(body.getResponseData().getEasydayData());
                }
            }

            public void handleError(HttpError error, Throwable throwable) {
                notifyFailure();
            }
        };
        // The request is queued under this path string, and the response or failure comes back
        // through callbackX.
        configApi.fetchPopularSearch()
                .enqueue("api/v2/content/storetype_searchtags", callbackX);
    }

    private void notifyFailure() {
        // Only listeners registered when the callback fires are notified; with none registered the
        // outcome is dropped.
        for (PopularSearchListener listener :
                getListeners()) {
            listener.onPopularFailed();
        }
    }

    private void notifyPopular(List<PopularAtYourClub> popularSearches) {
        for (PopularSearchListener listener :
                getListeners()) {
            listener.onPopularLoaded(popularSearches);
        }
    }

    public interface PopularSearchListener {
        void onPopularLoaded(List<PopularAtYourClub> results);

        void onPopularFailed();
    }
}
