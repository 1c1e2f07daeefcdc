/*
 * Enqueues a named request whose typed result or typed error goes to a CallbackX; the request can
 * also be cancelled.
 */
package future.commons.network.retrofit;

import androidx.lifecycle.LifecycleOwner;

public interface CallX<R, E> {
    void enqueue(String requestName, CallbackX<R, E> callback);

    void enqueue(String requestName, CallbackX<R, E> callback, LifecycleOwner lifecycleOwner);

    void cancel();
}
