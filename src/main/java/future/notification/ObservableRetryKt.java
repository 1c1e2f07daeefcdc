package future.notification;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class ObservableRetryKt {
    // Resubscribes up to count times, waiting delay milliseconds before each attempt
    public static final <T> Observable<T> retryWithDelay(Observable<T> observable, final long count, final long delay) {
        Observable<T> retryWhen = observable.retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
            public final Observable<Throwable> delayErrors(Observable<Throwable> f) {

                // After count retries the notifier emits the last error, so retryWhen ends the
                // stream with that error; count 0 retries nothing.
                final long[] attempts = {0};
                return f.flatMap(new Function<Throwable, ObservableSource<Throwable>>() {
                    @Override
                    public ObservableSource<Throwable> apply(Throwable t) {
                        if (++attempts[0] > count) {
                            return Observable.error(t);
                        }
                        return Observable.just(t).delay(delay, TimeUnit.MILLISECONDS);
                    }
                });
            }

            @Override
            public ObservableSource<?> apply(Observable<Throwable> errors) {
                return delayErrors(errors);
            }
        });

        return retryWhen;
    }
}
