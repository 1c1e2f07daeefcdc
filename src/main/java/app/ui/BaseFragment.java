/*
 * Base fragment that lazily builds and caches a CartScreenFactory from the basket session and the
 * hosting activity, in the same way as the bottom sheet base, and holds a NewRelic trace field.
 * onStart and onStop only call through to the superclass.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.di.CartComponent;
import app.di.CartScreenFactory;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import future.feature.basket.BasketSession;

@Instrumented
public class BaseFragment extends Fragment implements TraceFieldInterface  {

    /**
     * Stays null until _nr_setTrace is called.
     */
    public Trace _nr_trace;
    private CartScreenFactory cartScreen;

    protected CartScreenFactory getCartScreen() {
        if (cartScreen == null) {
            CartComponent component = (CartComponent) BasketSession.getInstance().toBasket();
            // The casts have the same requirements as in the bottom sheet base: a CartComponent
            // from the session and an AppCompatActivity context.
            cartScreen = new CartScreenFactory(component, (AppCompatActivity) getContext());
        }
        return cartScreen;
    }

    // Receives the trace set by the NewRelic instrumentation
    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
