package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.di.CartComponent;
import app.di.CartScreenFactory;

import future.feature.basket.BasketSession;

/**
 * Dialog counterpart of BaseFragment: the cart screen factory, built lazily on first use while
 * attached to an AppCompatActivity. The dialogs ask for it under two names.
 */
public class BaseDialogFragment extends DialogFragment {

    private CartScreenFactory cartScreen;

    protected CartScreenFactory getViewFactory() {
        if (cartScreen == null) {
            CartComponent component = (CartComponent) BasketSession.getInstance().toBasket();
            cartScreen = new CartScreenFactory(component, (AppCompatActivity) getContext());
        }
        return cartScreen;
    }

    protected CartScreenFactory getControllerFactory() {
        return getViewFactory();
    }
}
