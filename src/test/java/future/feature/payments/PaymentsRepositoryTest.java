/*
 * Logs a member in through ScanConfigPresenterTest, used here as a helper that sets up the server
 * and builds authenticated api instances, then wraps its PaymentsApi in a PaymentsRepository. A
 * single listener writes whichever callback fires into result, as a string or as the FuturePayData
 * itself. Each test then awaits that one value and compares it. The failure test reuses this
 * listener on a repository built from a second helper that never logs in.
 */
package future.feature.payments;

import static org.junit.Assert.assertEquals;

import future.commons.network.PaymentsApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallQueue;
import future.feature.payments.ui.epoxy.model.CashOnDeliveryItem;
import future.feature.payments.ui.epoxy.model.CreditCardItem;
import future.feature.payments.ui.epoxy.model.DebitCardItem;
import future.feature.payments.ui.epoxy.model.FuturePayData;
import future.feature.payments.ui.epoxy.model.PaymentItem;
import future.feature.scan.ScanConfigPresenterTest;
import future.login.LoginAuthTest;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payment methods and wallet of seeded member 2001 (wallet 250.00), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsRepositoryTest {

    /**
     * JUnit does not run this helper: its setUp and tearDown are called from this class's own.
     */
    private final ScanConfigPresenterTest session = new ScanConfigPresenterTest();
    /**
     * Holds the last callback's outcome; tests read it through await, and null means nothing has
     * arrived yet.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();
    private PaymentsRepository repository;
    /**
     * Kept so that the refused repository in the failure test reports into the same result.
     */
    private PaymentsRepository.Listener listener;

    @Before
    public void setUp() {
        session.setUp();
        session.logIn("9876543210");
        repository = new PaymentsRepository(session.api(PaymentsApi.class, new CallQueue()));
        repository.registerListener(listener = new PaymentsRepository.Listener() {
            @Override
            public void onMethodsFailure(HttpError error) {
                // Prefixed so a failure message cannot be mistaken for another callback's value.
                result.set("failed: " + error.responseMessage);
            }

            @Override
            public void onPaymentOptions(CreditCardItem creditCardItem, DebitCardItem debitCardItem,
                                         CashOnDeliveryItem cashOnDelivery, boolean showCod) {
                // Records the cash-on-delivery method name and the show flag, for example
                // "CashOnDelivery true".
                result.set(cashOnDelivery.getPaymentMethod() + " " + showCod);
            }

            @Override
            public void onFuturePayLoaded(FuturePayData futurePayData) {
                result.set(futurePayData);
            }

            @Override
            public void onPaymentMethodsLoaded(List<PaymentItem> paymentItems) {
                // Does not touch result; a wrong count fails inside the callback instead.
                assertEquals(5, paymentItems.size());
            }

            @Override
            public void onBalanceError(HttpError error) {
                result.set("balance error: " + error.responseMessage);
            }
        });
    }

    @After
    public void tearDown() {
        session.tearDown();
    }

    /** Checkout offers cash on delivery beside the card options. */
    @Test
    public void cashOnDeliveryIsOffered() {
        repository.fetchMethods();
        assertEquals("CashOnDelivery true", LoginAuthTest.await(result::get));
    }

    /** Methods refused by a server that knows no such session come back as a methods failure. */
    @Test
    public void refusedMethodsAreAMethodsFailure() {
        // A second helper that is set up but never logged in, so its calls carry no valid access
        // token.
        ScanConfigPresenterTest elsewhere = new ScanConfigPresenterTest();
        elsewhere.setUp();
        PaymentsRepository refused = new PaymentsRepository(elsewhere.api(PaymentsApi.class, new CallQueue()));
        refused.registerListener(listener);
        refused.fetchMethods();
        Object failure = LoginAuthTest.await(result::get);
        // Torn down before the comparison, so a mismatched message still stops the second helper.
        elsewhere.tearDown();
        assertEquals("failed: Missing, invalid or expired access token", failure);
    }

    /** The wallet shows its balance; another customer's wallet is refused. */
    @Test
    public void walletBalanceLoadsOnlyForTheCaller() {
        // The caller's own number, so the balance loads; the last two arguments are given as false
        // and null.
        repository.fetchFuturePayBalance("9876543210", "Wallet", false, null);
        FuturePayData wallet = (FuturePayData) LoginAuthTest.await(result::get);
        assertEquals("250.00", wallet.getAvailableBalance());
        // Expected to be exactly -1.0 in this call, compared with zero tolerance.
        assertEquals(-1.0, wallet.getNewGrandTotal(), 0);

        // Cleared so the await below waits for the second call's callback instead of returning the
        // wallet at once.
        result.set(null);
        // A number other than the logged-in one, which the server refuses.
        repository.fetchFuturePayBalance("9123456780", "Wallet", false, null);
        assertEquals("balance error: Access to another customer is not allowed", LoginAuthTest.await(result::get));
    }
}
