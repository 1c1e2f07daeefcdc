/*
 * Exercises two account-content calls against a local stub server through the app's Retrofit
 * stack: an API-key interceptor, the call-queue adapter with an on-disk cache, and Moshi
 * conversion. Each listener writes its outcome into the shared results list. awaitResult polls
 * until the first entry appears, and the server is stopped after each test.
 */
package future.feature.accounts.helpandsupport;

import static org.junit.Assert.assertEquals;

import future.auth.interceptor.ApiKeyInterceptor;
import future.commons.network.ConfigApi;
import future.commons.network.retrofit.CallQueue;
import future.commons.network.retrofit.FancyCallAdapterFactory;
import future.commons.network.retrofit.cache.RealCacheAdapter;
import future.commons.util.CacheStorage;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.termsandconditions.TermsAndConditionsRepository;
import future.feature.termsandconditions.network.model.TermsAndConditionsModel;
import future.login.LoginAuthTest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountsContentTest {

    /**
     * JUnit builds a fresh instance for each test, so each test gets its own server, queue and
     * results.
     */
    private final StubServer server = StubServer.start();
    private final CallQueue callQueue = new CallQueue();
    /**
     * The call adapter is given the same callQueue that the repository receives, so requests and
     * their callbacks pass through one queue.
     */
    private final ConfigApi api = new Retrofit.Builder()
            .baseUrl(server.url())
            .client(new OkHttpClient.Builder().addInterceptor(new ApiKeyInterceptor(server.apiKey())).build())
            .addCallAdapterFactory(FancyCallAdapterFactory.create(callQueue,
                    new RealCacheAdapter<>(new CacheStorage(RuntimeEnvironment.getApplication()))))
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(ConfigApi.class);
    /**
     * Filled by the listener callbacks and read by awaitResult, which looks only at the first
     * entry.
     */
    private final List<Object> results = new ArrayList<>();

    @After
    public void tearDown() {
        server.stop();
    }

    /** The terms text comes from the content endpoint. */
    @Test
    public void termsAreLoaded() {
        TermsAndConditionsRepository repository = new TermsAndConditionsRepository(api, callQueue);
        repository.registerListener(new TermsAndConditionsRepository.TermsAndConditionsListener() {
            @Override
            public void onTermsLoaded(TermsAndConditionsModel model) {
                // Records the response data itself, so the assertion compares the terms text.
                results.add(model.responseData());
            }

            @Override
            public void onTermsFailed() {
                results.add("failed");
            }
        });
        repository.fetchTerms();
        assertEquals("Terms and conditions of the stub shop.", awaitResult());
    }

    /** A query with a way to answer is accepted; one without is refused. */
    @Test
    public void helpQueryNeedsAWayToAnswer() {
        HelpAndSupportPresenter presenter = new HelpAndSupportPresenter(api);
        presenter.registerListener(new HelpAndSupportPresenter.HelpAndSupportListener() {
            @Override
            public void onSubmitSuccess() {
                results.add("sent");
            }

            @Override
            public void onSubmitFailure() {
                results.add("refused");
            }
        });
        HelpAndSupportRequest request = new HelpAndSupportRequest();
        request.setMessage("My order is late");
        // The first submission carries only a message, with no mobile number, and is expected to
        // be refused.
        presenter.submitQuery(request);
        assertEquals("refused", awaitResult());

        // Cleared so that awaitResult returns the second outcome rather than the earlier
        // "refused".
        results.clear();
        // The same request object is reused, so adding the mobile number is the only change
        // between the two submissions.
        request.setMobileNumber("9876543210");
        presenter.submitQuery(request);
        assertEquals("sent", awaitResult());
    }

    private Object awaitResult() {
        // Polling is left to LoginAuthTest.await, which returns once the supplier gives a non-null
        // value, here the first recorded result.
        return LoginAuthTest.await(() -> results.isEmpty() ? null : results.get(0));
    }
}
