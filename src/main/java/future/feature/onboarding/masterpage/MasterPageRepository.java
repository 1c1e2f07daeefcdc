/*
 * Fetches the onboarding pages from the master page endpoint and passes the outcome to every
 * registered listener. The call is enqueued with the endpoint as its tag. A response gives each
 * listener the response data's image list. A failure calls onPagesFailed on each listener with no
 * error detail.
 */
package future.feature.onboarding.masterpage;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.Endpoints;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.onboarding.masterpage.network.schema.MasterPageSchema;

import java.util.List;

/**
 * Loads the onboarding carousel pages and hands them to the registered listeners.
 */
public class MasterPageRepository extends BaseInteractor<MasterPageRepository.MasterPageListener> {

  private final ConfigApi api;
  private final CallQueue callQueue;

  public MasterPageRepository(ConfigApi api, CallQueue callQueue) {
    this.api = api;
    this.callQueue = callQueue;
  }

  public void fetchMasterPage() {
    api.fetchMasterPageData(Endpoints.MASTERPAGE).enqueue(Endpoints.MASTERPAGE,
        new CallbackX<MasterPageSchema, HttpError>() {
          @Override
          public void onResponse(MasterPageSchema schema) {
            for (MasterPageListener listener : getListeners()) {
              // The list is passed on as parsed, so it can be null when the response has no images
              // field; OnBoardingMasterViewImpl.showPages treats null as an empty list.
              listener.onPagesLoaded(schema.getResponseData().getImages());
            }
          }

          @Override
          public void onFailure(HttpError error, Throwable throwable) {
            for (MasterPageListener listener : getListeners()) {
              listener.onPagesFailed();
            }
          }
        });
  }

  public interface MasterPageListener {
    void onPagesLoaded(List<MasterPageSchema.ResponseData.Images> pages);

    void onPagesFailed();
  }
}
