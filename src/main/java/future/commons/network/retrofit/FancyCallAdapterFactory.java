/*
 * Retrofit calls get once for each API method; for a CallX return type it builds that method's
 * converters for error bodies and, on @Cacheable methods, for reading and writing cached bodies,
 * and adapt wraps every Retrofit Call in a FancyCall that shares them. FancyCall.enqueue registers
 * the call, then sorts Retrofit's outcome into success, HTTP error or transport failure. Every
 * outcome goes through deliver, which unregisters the call on the callback executor and drops the
 * result if the call was cancelled by then.
 */
package future.commons.network.retrofit;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import future.commons.network.retrofit.cache.CacheAdapter;
import future.commons.network.retrofit.cache.Cacheable;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Makes API methods return CallX<R, E>: R is the body of a successful response, E the error body
 * of a failed one. Every call is queued under its tag in the CallQueue while it runs, so
 * CallQueue.cancel(tag) cancels it. Responses of @Cacheable methods are kept in the CacheAdapter
 * and answer later calls of the same URL that can't reach the network.
 */
public final class FancyCallAdapterFactory extends CallAdapter.Factory {

    private final CallQueue callQueue;
    /**
     * Raw type, so bodies of any type pass through it; hence the unchecked suppressions below.
     */
    private final CacheAdapter cacheAdapter;

    private FancyCallAdapterFactory(CallQueue callQueue, CacheAdapter cacheAdapter) {
        this.callQueue = callQueue;
        this.cacheAdapter = cacheAdapter;
    }

    public static FancyCallAdapterFactory create(CallQueue callQueue, CacheAdapter cacheAdapter) {
        return new FancyCallAdapterFactory(callQueue, cacheAdapter);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Null tells Retrofit this factory does not handle the return type, so the next factory is
        // tried.
        if (getRawType(returnType) != CallX.class) {
            return null;
        }
        // A raw CallX carries no R and E to build the converters from.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("CallX must be parameterized as CallX<Response, Error>");
        }
        // Upper bounds turn wildcards into concrete types, e.g. CallX<? extends Store, ApiError>
        // gives Store and ApiError.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final Type errorType = getParameterUpperBound(1, (ParameterizedType) returnType);
        // Built once per method with no annotations, so the method's own annotations never change
        // how error bodies are parsed.
        final Converter<ResponseBody, Object> errorReader = retrofit.responseBodyConverter(errorType, new Annotation[0]);
        boolean cacheable = false;
        for (Annotation annotation : annotations) {
            cacheable |= annotation instanceof Cacheable;
        }
        // Left null on other methods; FancyCall treats a null reader or writer as caching switched
        // off.
        final Converter<ResponseBody, Object> cacheReader = cacheable ? retrofit.responseBodyConverter(responseType, annotations) : null;
        // Turns a response body back into text for storage, through the same converter chain that
        // encodes request bodies.
        final Converter<Object, RequestBody> cacheWriter = cacheable ? retrofit.requestBodyConverter(responseType, new Annotation[0], annotations) : null;
        return new CallAdapter<Object, CallX<Object, Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public CallX<Object, Object> adapt(Call<Object> call) {
                // callbackExecutor can be null, which deliver handles by running the result on the
                // thread that got the response.
                return new FancyCall(call, retrofit.callbackExecutor(), errorReader, cacheReader, cacheWriter);
            }
        };
    }

    private final class FancyCall implements CallX<Object, Object> {

        private final Call<Object> call;
        private final Executor callbackExecutor;
        private final Converter<ResponseBody, Object> errorReader;
        private final Converter<ResponseBody, Object> cacheReader;
        private final Converter<Object, RequestBody> cacheWriter;

        FancyCall(Call<Object> call, Executor callbackExecutor, Converter<ResponseBody, Object> errorReader,
                  Converter<ResponseBody, Object> cacheReader, Converter<Object, RequestBody> cacheWriter) {
            this.call = call;
            this.callbackExecutor = callbackExecutor;
            this.errorReader = errorReader;
            this.cacheReader = cacheReader;
            this.cacheWriter = cacheWriter;
        }

        @Override
        public void enqueue(String requestName, CallbackX<Object, Object> callback) {
            enqueue(requestName, callback, null);
        }

        /**
         * The result is delivered on Retrofit's callback executor (the main thread on Android).
         * With a lifecycle owner the call is cancelled when the owner is destroyed. A cancelled
         * call reports nothing.
         */
        @Override
        public void enqueue(String requestName, CallbackX<Object, Object> callback, LifecycleOwner lifecycleOwner) {
            // A fresh observer for each enqueue, so finish removes exactly the one added here.
            final LifecycleEventObserver observer = (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    call.cancel();
                }
            };
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(observer);
            }
            // Added before the request starts, so a response arriving on another thread can never
            // remove the call before it is queued.
            callQueue.add(requestName, call);
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> c, Response<Object> response) {
                    if (response.isSuccessful()) {
                        // Only successful responses with a body are stored, keyed by the full URL
                        // including its query, and stored before delivery.
                        if (cacheWriter != null && response.body() != null) {
                            writeCache(c.request().url().toString(), response.body());
                        }
                        deliver(c, () -> callback.onResponse(response.body()));
                    } else {
                        // Parsed here rather than in the delivered task; null when the body is
                        // missing or can't be read.
                        final Object error = readError(response);
                        deliver(c, () -> callback.onFailure(error, new HttpException(response)));
                    }
                }

                @Override
                public void onFailure(Call<Object> c, Throwable t) {
                    // The cache is tried only on @Cacheable methods and only for IOExceptions,
                    // such as a lost connection; an exception thrown by a converter reaches the
                    // caller as it is.
                    final Object cached = cacheReader != null && t instanceof IOException ? readCache(c.request().url().toString()) : null;
                    if (cached != null) {
                        // A cached answer reaches onResponse, so the caller sees it as a success.
                        deliver(c, () -> callback.onResponse(cached));
                    } else {
                        deliver(c, () -> callback.onFailure(null, t));
                    }
                }

                private void deliver(Call<Object> c, Runnable result) {
                    // finish runs inside the delivered task, so a cancel that comes after the
                    // response but before the task runs still suppresses the result.
                    final Runnable guarded = () -> {
                        if (!finish(c)) {
                            result.run();
                        }
                    };
                    if (callbackExecutor == null) {
                        guarded.run();
                    } else {
                        callbackExecutor.execute(guarded);
                    }
                }

                /** Takes the call off the queue and the owner; true when it was cancelled. */
                private boolean finish(Call<Object> c) {
                    // Removal happens before the cancel check, so cancelled calls also leave the
                    // queue and stop observing the owner.
                    callQueue.remove(c);
                    if (lifecycleOwner != null) {
                        lifecycleOwner.getLifecycle().removeObserver(observer);
                    }
                    return c.isCanceled();
                }
            });
        }

        @Override
        public void cancel() {
            // Any result still to come is then dropped by deliver; the queue entry is removed in
            // finish.
            call.cancel();
        }

        private Object readError(Response<Object> response) {
            try {
                // A missing or unreadable error body gives null, so onFailure still fires with the
                // HttpException.
                return response.errorBody() == null ? null : errorReader.convert(response.errorBody());
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }

        @SuppressWarnings("unchecked")
        private Object readCache(String key) {
            try {
                // Null when nothing is stored; a read or parse error also gives null, so the
                // original failure is delivered instead.
                return cacheAdapter.get(key, cacheReader);
            } catch (IOException | RuntimeException e) {
                return null;
            }
        }

        @SuppressWarnings("unchecked")
        private void writeCache(String key, Object body) {
            try {
                cacheAdapter.put(key, body, cacheWriter);
            } catch (IOException | RuntimeException e) {
                // An uncached response is still delivered.
            }
        }
    }
}
