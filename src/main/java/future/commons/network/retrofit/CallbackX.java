/*
 * Receives either a typed success response or a typed error together with its throwable.
 */
package future.commons.network.retrofit;

public interface CallbackX<R, E> {
    void onResponse(R response);

    void onFailure(E errorResponse, Throwable t);
}
