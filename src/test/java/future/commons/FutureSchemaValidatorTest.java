/*
 * Checks that Rave validation rejects malformed response models, both when called directly and
 * inside the app's own network clients. The first test parses JSON into ResponseData with Moshi
 * and validates it. The second queues two canned answers on a MockWebServer and points ApiConfig
 * at it. It then calls the customer-care endpoint twice through customerCare, which returns
 * whatever the callback stored. The server hands out answers in queue order, so the first call
 * gets the malformed answer and the second gets the whole one.
 */
package future.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.Moshi;
import com.uber.rave.InvalidModelException;
import com.uber.rave.Rave;

import future.AppSession;
import future.FutureApp;
import future.commons.network.retrofit.CallbackX;
import future.feature.accounts.main.network.schema.CustomerCareDetails;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.productdetail.network.schema.ResponseData;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FutureSchemaValidatorTest {

    private static ResponseData parse(String json) throws Exception {
        // A Moshi with no added adapters, so parsing alone accepts these shapes and only the
        // validator judges them.
        return new Moshi.Builder().build().adapter(ResponseData.class).fromJson(json);
    }

    /** Recommendations must carry at least one data item; the request id may be missing. */
    @Test
    public void recommendationsWithoutDataAreRefused() throws Exception {
        // One empty item and no requestId must pass; an exception here fails the test before the
        // try is reached.
        Rave.getInstance().validate(parse("{\"data\":[{}]}"));
        try {
            // A requestId with an empty data list must be refused, and the message is expected to
            // name the getData() accessor whose rule failed.
            Rave.getInstance().validate(parse("{\"requestId\":\"r1\",\"data\":[]}"));
            fail("an empty data list passed");
        } catch (InvalidModelException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("getData()"));
        }
    }

    /**
     * The app's clients hand each answer to its validator: a customer-care answer without its
     * number's data goes to the caller's failure path, a whole one to its response.
     */
    @Test
    public void theAppsClientsSendAMalformedAnswerToTheFailurePath() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"responseMessage\":\"Content fetched\"}"));
            server.enqueue(new MockResponse().setBody(
                    "{\"responseData\":{\"customerCareNumber\":\"1800000000\"}}"));
            // Points the app's clients at the server before either call is made.
            ApiConfig.getInstance().setBaseUrl(server.url("/").toString());

            Object malformed = customerCare();
            // The failure is expected as a Throwable whose cause is Rave's InvalidModelException;
            // String.valueOf shows what actually came back if it is not.
            assertTrue(String.valueOf(malformed), malformed instanceof Throwable
                    && ((Throwable) malformed).getCause() instanceof InvalidModelException);
            assertEquals("1800000000", customerCare());
        }
    }

    /**
     * Enqueues the toll-free-number call under the tag customer_care and returns either the number
     * from onResponse or the Throwable from onFailure.
     */
    private static Object customerCare() {
        // A holder the anonymous callback can write to, since it cannot assign a local variable.
        AtomicReference<Object> result = new AtomicReference<>();
        FutureApp.getInstance().getAppComponent().getOnBoardingApi().fetchTollFreeNo()
                .enqueue("customer_care", new CallbackX<CustomerCareDetails, OtpHttpError>() {
                    @Override
                    public void onResponse(CustomerCareDetails response) {
                        result.set(response.getResponseData().getCustomerCareNumber());
                    }

                    @Override
                    public void onFailure(OtpHttpError error, Throwable t) {
                        result.set(t);
                    }
                });
        // AppSession.await is given the holder's getter, and its result is this method's return
        // value.
        return AppSession.await(result::get);
    }
}
