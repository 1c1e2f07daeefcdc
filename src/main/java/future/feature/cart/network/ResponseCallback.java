package future.feature.cart.network;

/**
 * Result of a cart call: showLoader before the request, then onSuccess with the response or
 * onError with the error body and cause.
 */
public interface ResponseCallback<T, E> {

    void showLoader();

    void onSuccess(T response);

    void onError(E error, Throwable throwable);
}
