/*
 * Runs the become-member feature's three network calls through the config API and reports their
 * results to every registered listener. The benefits and SKU responses are mapped from their
 * schemas into models before they are sent out. The cart call reports success without its body.
 * Every failure goes through notifyFailure and carries the server message, or null when there is
 * no error object. Listener bookkeeping comes from the base interactor.
 */
package future.feature.becomemember;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.Endpoints;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.becomemember.network.model.LoyaltySku;
import future.feature.becomemember.network.model.MemberBenefits;
import future.feature.becomemember.network.schema.AddMemberShipSkuToCartRequest;
import future.feature.becomemember.network.schema.BecomeMemberSchema;
import future.feature.becomemember.network.schema.LoyaltySkuPriceSchema;
import future.feature.cart.network.schema.AddCartSchema;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the member benefits and the membership SKU, and adds that SKU to the cart.
 */
public class BecomeMemberPresenter extends BaseInteractor<BecomeMemberPresenter.Listener> {

  public interface Listener {
    void onMemberBenefitsLoaded(List<MemberBenefits> memberBenefits);

    void onLoyaltySkuLoaded(LoyaltySku loyaltySku);

    void onMembershipAddedToCart();

    void onFailure(String message);
  }

  private final ConfigApi api;
  private final CallQueue callQueue;

  public BecomeMemberPresenter(ConfigApi api, CallQueue callQueue) {
    this.api = api;
    this.callQueue = callQueue;
  }

  public void fetchMemberBenefits() {
    // enqueue takes an endpoint name together with the callback; results arrive later through
    // onResponse or onFailure.
    api.fetchMemberBenefits().enqueue(Endpoints.BECOME_MEMBER,
        new CallbackX<BecomeMemberSchema, HttpError>() {
          @Override
          public void onResponse(BecomeMemberSchema schema) {
            // Each container entry becomes one MemberBenefits with its image URL and title, in
            // response order; an empty container still sends an empty list to listeners.
            List<MemberBenefits> benefits = new ArrayList<>();
            for (BecomeMemberSchema.ResponseData.ContainerData data
                : schema.getResponseData().getContainerData()) {
              benefits.add(MemberBenefits.builder().imageUrl(data.getImageUrl())
                  .title(data.getTitle()).build());
            }
            for (Listener listener : getListeners()) {
              listener.onMemberBenefitsLoaded(benefits);
            }
          }

          @Override
          public void onFailure(HttpError error, Throwable t) {
            // A null error object gives a null message instead of throwing.
            notifyFailure(error == null ? null : error.responseMessage);
          }
        });
  }

  public void fetchLoyaltySku() {
    api.fetchLoyaltySkuPrice().enqueue("api/v1/loyalty/skus",
        new CallbackX<LoyaltySkuPriceSchema, HttpError>() {
          @Override
          public void onResponse(LoyaltySkuPriceSchema schema) {
            LoyaltySkuPriceSchema.ResponseData data = schema.getResponseData();
            // Copies both the new and the renew SKU codes and prices; the controller uses only the
            // new-membership code and price.
            LoyaltySku sku = LoyaltySku.builder()
                .newMembership(data.getNewmembership())
                .renewMembership(data.getRenewmembership())
                .newMembershipPrice(data.getNewmembershipPrice())
                .renewMembershipPrice(data.getRenewmembershipPrice())
                .build();
            for (Listener listener : getListeners()) {
              listener.onLoyaltySkuLoaded(sku);
            }
          }

          @Override
          public void onFailure(HttpError error, Throwable t) {
            notifyFailure(error == null ? null : error.responseMessage);
          }
        });
  }

  public void addMembershipToCart(String customerId, String storeCode, String sku) {
    // Unlike the two fetches, this call uses OtpHttpError, so its message is read through a
    // getter.
    api.addMemberShipToCart(new AddMemberShipSkuToCartRequest(customerId, storeCode, sku))
        .enqueue("api/v1/cart/add", new CallbackX<AddCartSchema, OtpHttpError>() {
          @Override
          public void onResponse(AddCartSchema response) {
            // Success carries no data; listeners read user state themselves to decide where to go
            // next.
            for (Listener listener : getListeners()) {
              listener.onMembershipAddedToCart();
            }
          }

          @Override
          public void onFailure(OtpHttpError error, Throwable t) {
            notifyFailure(error == null ? null : error.getResponseMessage());
          }
        });
  }

  /**
   * All three calls share this method, so a listener cannot tell which request failed.
   */
  private void notifyFailure(String message) {
    for (Listener listener : getListeners()) {
      listener.onFailure(message);
    }
  }
}
