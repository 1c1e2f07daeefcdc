/*
 * Tests ScanCartPresenter against a StubServer, using a ScanConfigPresenterTest instance to start
 * the server, log in by OTP and build ScanApi. UserRepository is a dynamic proxy. The listener
 * writes cart details, "error", removals and transaction ids into result. The add and order
 * helpers clear result before each call and then wait on it, so each presenter call finishes
 * before the next begins.
 */
package future.feature.scan;

import future.AppSession;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.Moshi;

import future.commons.network.ScanApi;
import future.commons.network.retrofit.CallQueue;
import future.feature.accounts.network.model.UserProfile;
import future.feature.payments.ui.epoxy.model.PaymentInfo;
import future.feature.scan.network.model.RequestBodyAddToCart;
import future.feature.scan.network.model.futurepayresponse.ResponseData;
import future.feature.scan.network.schema.AddToCartScheme;
import future.feature.scan.network.schema.CartDetailScheme;
import future.feature.userrespository.UserRepository;
import future.login.LoginAuthTest;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scan & Go cart of seeded member 2001 in store 4101, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScanCartPresenterTest {

    private final ScanConfigPresenterTest session = new ScanConfigPresenterTest();
    private final AtomicReference<Object> result = new AtomicReference<>();
    private ScanCartPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // The profile holds only a contact number; the proxy below returns it.
        UserProfile profile = new Moshi.Builder().build().adapter(UserProfile.class)
                .fromJson("{\"contactNumber\":\"9876543210\"}");
        // The server and AuthConfig must exist before logIn and api can be used.
        session.setUp();
        session.logIn("9876543210");
        CallQueue queue = new CallQueue();
        // getCustomerId answers "2001", and every other method answers the parsed profile. A
        // method whose return type cannot take a UserProfile would fail with ClassCastException.
        UserRepository user = (UserRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserRepository.class},
                (proxy, method, args) -> method.getName().equals("getCustomerId") ? "2001" : profile);
        // One queue is shared by the API's call adapter and the presenter.
        presenter = new ScanCartPresenter(session.api(ScanApi.class, queue), user, queue);
        presenter.registerListener(new ScanCartPresenter.ScanCartListener() {
            @Override
            public void onCartDetailLoaded(CartDetailScheme.ResponseData response) {
                result.set(response);
            }

            @Override
            public void onCartError() {
                result.set("error");
            }

            @Override
            public void onItemRemoved(String sku) {
                result.set("removed " + sku);
            }

            @Override
            public void onOrderPlaced(String txnId) {
                result.set(txnId);
            }

            // Add-to-cart success and FuturePay loads set nothing, so add() resolves on the
            // recalculated cart detail or on an error.
            @Override
            public void onAddToCartSuccess(AddToCartScheme response) {
            }

            @Override
            public void onFuturePayLoaded(ResponseData response) {
            }
        });
    }

    @After
    public void tearDown() {
        session.tearDown();
    }

    /** A scanned EAN goes into the Scan & Go cart, which is then recalculated. */
    @Test
    public void scannedItemIsAddedAndCartRecalculated() {
        // Quantity 2 of one EAN counts as one distinct item with a quantity count of 2.
        CartDetailScheme.ResponseData cart = (CartDetailScheme.ResponseData) add("8900000010023", "2");
        assertEquals(Integer.valueOf(1), cart.getCartItemCount());
        assertEquals(Integer.valueOf(2), cart.getCartQuantityCount());
    }

    /** More of one item than the store's Scan & Go limit (5) is refused. */
    @Test
    public void quantityOverTheLimitIsRefused() {
        // The store allows at most 5 of one item (the limit ScanConfigPresenterTest loads), so 6
        // is refused.
        assertEquals("error", add("8900000010023", "6"));
    }

    /** A Scan & Go order is paid from the 250.00 wallet, and refused once the wallet falls short. */
    @Test
    public void walletPaysTheOrderOnlyWhenTheBalanceCovers() {
        // The first cart is paid from the wallet and returns transaction id "500001". The second,
        // identical cart is refused because the balance left no longer covers it.
        add("8900000010023", "2");
        assertEquals("500001", order());
        add("8900000010023", "2");
        assertEquals("error", order());
    }

    /**
     * The payment is named "Wallet" with gateway "FuturePay". Result is cleared first so the wait
     * returns only this order's outcome.
     */
    private Object order() {
        PaymentInfo wallet = new PaymentInfo();
        wallet.setName("Wallet");
        wallet.setGateway("FuturePay");
        result.set(null);
        presenter.placeOrder(wallet, "true");
        return LoginAuthTest.await(result::get);
    }

    /**
     * Each add names the customer, the store code and the "scan_and_go" cart type, with the
     * quantity sent as a string.
     */
    private Object add(String ean, String quantity) {
        RequestBodyAddToCart body = new RequestBodyAddToCart();
        body.setSku(ean);
        body.setCustomerId("2001");
        body.setStoreCode(AppSession.STORE_CODE);
        body.setCartType("scan_and_go");
        body.setQuantity(quantity);
        result.set(null);
        presenter.addToCart(body);
        return LoginAuthTest.await(result::get);
    }
}
