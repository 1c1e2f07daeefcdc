/*
 * Loads similar and members-also-buy recommendations for a SKU and store. Each group is mapped to
 * a Products model through ProductMapper and reported to listeners on its own. Only the first data
 * entry of the response is read. A network failure or an empty data list reports both groups as
 * failed. A group whose mapped model is null, because its product list was empty, is logged and
 * reported as failed by itself.
 */
package future.feature.productdetail;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.CallbackX;
import future.feature.cart.CartRepository;
import future.feature.home.network.model.epoxy.Products;
import future.feature.productdetail.network.schema.Interested;
import future.feature.productdetail.network.schema.ProductsItem;
import future.feature.productdetail.network.schema.RecommendedProductSchema;
import future.feature.productdetail.network.schema.Similar;

import app.logging.Logger;

import java.util.List;

public class RecommendedProductsPresenter
  extends BaseInteractor<RecommendedProductsPresenter.RecommendedProductsListener> {

  private final ConfigApi api;
  private final CallQueue queue;
  private final CartRepository cart;

  public RecommendedProductsPresenter(ConfigApi api, CallQueue queue, CartRepository cart) {
    this.api = api;
    this.queue = queue;
    this.cart = cart;
  }

  public void loadRecommendations(String sku, String storeCode) {
    api.fetchSimilarOrInterestedProducts(sku, storeCode)
      .enqueue("api/v1/product/recommendation/{sku}/{storeCode}", new CallbackX() {
        @Override
        public void onFailure(Object error, Throwable throwable) {
          handleFailure((HttpError) error, throwable);
        }

        @Override
        public void onResponse(Object response) {
          handleResponse((RecommendedProductSchema) response);
        }

        public void handleResponse(RecommendedProductSchema recommendations) {
          // Only the first data entry is read; with none, both groups are reported as failed.
          if (recommendations.getResponseData().getData().isEmpty()) {
            handleFailure(null, null);
            return;
          }
          final Similar similar = recommendations.getResponseData().getData().get(0).getSimilar();
          final Interested interested = recommendations.getResponseData().getData().get(0).getInterested();
          // A missing group, or one with a null product list, gets no callback at all, neither
          // loaded nor failed.
          if (similar != null && similar.getProducts() != null) {
            final List<ProductsItem> products = similar.getProducts();
            // The first two arguments become the model's category ID and title; an empty list
            // makes createProducts return null.
            final Products model = ProductMapper.createProducts("similar_product", "Similar Products", products, cart);
            notifySimilarProductsLoaded(model);
          }
          if (interested != null && interested.getProducts() != null) {
            final List<ProductsItem> interestedProducts = interested.getProducts();
            final Products interestedModel = ProductMapper.createProducts("members_also_buy", "Members Also Buy",
              interestedProducts, cart);
            notifyInterestedProductsLoaded(interestedModel);
          }
        }

        // Runs both for real failures and for an empty data list, where error and throwable are
        // null.
        public void handleFailure(HttpError error, Throwable throwable) {
          notifySimilarProductsFailed();
          notifyInterestedProductsFailed();
        }
      });

  }

  private void notifySimilarProductsFailed() {
    for (RecommendedProductsListener listener : getListeners()) {
      listener.onSimilarProductsFailed();
    }
  }

  /**
   * Null comes from ProductMapper when the product list was empty.
   */
  private void notifySimilarProductsLoaded(Products products) {
    if (products != null) {
      for (RecommendedProductsListener listener : getListeners()) {
        listener.onSimilarProductsLoaded(products);
      }
    } else {
      Logger.log("Zero similar products");
      notifySimilarProductsFailed();
    }
  }

  private void notifyInterestedProductsLoaded(Products interestedModel) {
    if (interestedModel != null) {
      for (RecommendedProductsListener listener : getListeners()) {
        listener.onInterestedProductsLoaded(interestedModel);
      }
    } else {
      Logger.log("Zero interested products");
      notifyInterestedProductsFailed();
    }
  }
  private void notifyInterestedProductsFailed() {
    for (RecommendedProductsListener listener : getListeners()) {
      listener.onInterestedProductsFailed();
    }
  }

  /**
   * Each group has its own loaded and failed callbacks, so one group can succeed while the other
   * fails.
   */
  public interface RecommendedProductsListener {
    void onSimilarProductsLoaded(Products products);
    void onInterestedProductsLoaded(Products interestedModel);
    void onSimilarProductsFailed();
    void onInterestedProductsFailed();
  }
}
