package future;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.libraries.places.api.Places;

import future.commons.ApiConfig;
import future.commons.di.AppComponent;
import future.feature.userrespository.UserRepository;
import future.login.callback.GenerateOtpCallback;
import future.login.callback.VerifyOtpCallback;
import future.login.generate.model.GenerateOtpResponse;
import future.login.generate.model.VerifyOtpResponse;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.StubServer;

/**
 * The program as a test sees it: the stand-in server with the app's base URL pointed at it, a
 * seeded customer logged in through the app's own login facade, and activities started under
 * Robolectric. Close it in the test's tearDown: that also stops the app's user repository from hearing the
 * process lifecycle of later tests.
 */
public final class AppSession implements AutoCloseable {

    /** Seeded member 2001 (store 4101). */
    public static final String MEMBER_MOBILE = "9876543210";
    /** The seeded stores' codes: the member's, another open one, and a closed one. */
    public static final String STORE_CODE = "4101";
    public static final String OTHER_STORE_CODE = "4102";
    public static final String CLOSED_STORE_CODE = "4103";
    /** The seeded non-member 2002 (no store yet), and a mobile the seed doesn't hold (a new user). */
    public static final String NON_MEMBER_MOBILE = "9123456780";
    public static final String NEW_MOBILE = "9000000001";
    /** Seeded member 2003, whose store (the closed one) takes no orders. */
    public static final String CLOSED_STORE_MEMBER_MOBILE = "9988776655";
    /** Seeded member 2004, with a saved address and no store chosen yet. */
    public static final String NO_STORE_MEMBER_MOBILE = "9870001234";
    /** The name of the other open store, as the home shows it. */
    public static final String OTHER_STORE_NAME = "Stub Market West";
    /** The pincode of the other open store. */
    public static final String OTHER_STORE_PINCODE = "400053";

    public final StubServer server;

    private AppSession(StubServer server) {
        this.server = server;
    }

    /** The stand-in server, with the app's hosts pointed at it before any client is built. */
    public static AppSession start() {
        StubServer server = StubServer.start();
        ApiConfig.getInstance().setBaseUrl(server.url());
        ApiConfig.getInstance().setForceUpgradeUrl(server.url() + "na/v1/version/");
        Places.setServer(server.url(), server.apiKey());
        return new AppSession(server);
    }

    public AppComponent app() {
        return FutureApp.getInstance().getAppComponent();
    }

    /** Logs the customer in with the OTP the server sent, as the OTP screen does, and waits until the app has their store. */
    public String login(String mobile) {
        AtomicReference<Object> generated = new AtomicReference<>();
        app().getLoginManager().generateOtp(mobile, new GenerateOtpCallback() {
            @Override
            public void onSuccess(GenerateOtpResponse response) {
                generated.set(response);
            }

            @Override
            public void onError(String message) {
                generated.set(message);
            }
        }, null);
        GenerateOtpResponse otp = (GenerateOtpResponse) await(generated::get);
        AtomicReference<Object> verified = new AtomicReference<>();
        app().getLoginManager().verifyOtp(server.lastOtp(mobile), otp, new VerifyOtpCallback() {
            @Override
            public void onSuccess(VerifyOtpResponse response) {
                verified.set(response);
            }

            @Override
            public void onError(String message) {
                verified.set(message);
            }
        }, null);
        String customerId = ((VerifyOtpResponse) await(verified::get)).getCustomerId();
        // What the OTP screen does next, with the app in the foreground as the host puts it once
        // an activity shows: the user's data is reloaded, then the cart learns the membership.
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(Lifecycle.State.STARTED);
        UserRepository user = app().getUserRepository();
        user.onUserLoggedIn(customerId);
        user.reloadUserData();
        await(() -> user.getPreferredStore().getStoreCode());
        app().getCart().updateState(user.buildMembership());
        return customerId;
    }

    /** Starts an activity through create, start, resume and its first layout. */
    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * The app goes to the background and comes back to the foreground, as a device's process
     * lifecycle does: the user repository syncs the user's data from the server again.
     */
    public static void backgroundAndForeground() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        idle();
    }

    /** The device's network goes on or off, as the app's connectivity checks read it. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /**
     * Lets the main looper run what the network answers posted to it, with the looper's clock
     * moving on as the waits do, so frames (layout of new views) come between answers as on a device.
     */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the value is there (30 s at most). */
    public static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 30_000;
        T result;
        while ((result = value.get()) == null && System.currentTimeMillis() < end) {
            idle();
        }
        if (result == null) {
            throw new AssertionError("no answer within 30 s");
        }
        return result;
    }

    @Override
    public void close() {
        // The process lifecycle outlives this test's app: its user repository must not hear later tests.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((LifecycleObserver) app().getUserRepository());
        // The click debouncer is shared by the process: let its last click's 300 ms pass before the looper is reset.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        server.stop();
    }
}
