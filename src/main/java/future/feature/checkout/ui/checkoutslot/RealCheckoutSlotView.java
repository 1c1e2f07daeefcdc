/*
 * Android view for picking a checkout delivery slot. It starts in a loading state, and when its
 * owner calls showNoSlots or showSlots it swaps the progress bar for the matching panel and
 * restyles the continue button as disabled or enabled. Slot data and continue taps go out through
 * the CheckoutSlotListener given to the constructor rather than through the inherited listener
 * registry. Errors appear as a short toast.
 */
package future.feature.checkout.ui.checkoutslot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import future.commons.factory.ListenerBase;
import future.commons.listener.DebounceClickListener;
import future.feature.checkout.network.model.DateTimeMap;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class RealCheckoutSlotView extends ListenerBase<Object> implements CheckoutSlotView {

    /**
     * Receives the slot map and continue taps; it is set once in the constructor and called
     * without checks, so it must be non-null.
     */
    private final CheckoutSlotListener listener;


    @BindView(R.id.continue_button)
    AppCompatButton continueButton;

    @BindView(R.id.delivery_slot_frame)
    FrameLayout frameView;

    @BindView(R.id.no_slots_available)
    AppCompatTextView noSlotsAvailable;

    @BindView(R.id.slot_progress_bar)
    ProgressBar progressBar;

    /**
     * Starts with only the progress bar visible; isReschedule only relabels the continue button.
     */
    public RealCheckoutSlotView(LayoutInflater inflater, ViewGroup parent, CheckoutSlotListener checkoutSlotListener, boolean isReschedule) {
        setRootView(inflater.inflate(R.layout.view_checkout_slot, parent, false));
        listener = checkoutSlotListener;
        progressBar.setVisibility(View.VISIBLE);
        noSlotsAvailable.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        if (isReschedule) {
            continueButton.setText(getContext().getString(R.string.reschedule));
        }

    }

    @Override
    public void showNoSlots() {
        progressBar.setVisibility(View.GONE);
        frameView.setVisibility(View.GONE);
        noSlotsAvailable.setVisibility(View.VISIBLE);
        // Disabled look comes from a dimmed drawable and half alpha. The no-op click listener
        // replaces any continue handler set by an earlier showSlots, so taps then do nothing.
        continueButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_image_plp_disabled));
        continueButton.setAlpha(0.5f);
        continueButton.setOnClickListener(view -> onDisabledClicked(view));
    }

    @Override
    public void showSlots(DateTimeMap dateTimeMap) {
        progressBar.setVisibility(View.GONE);
        noSlotsAvailable.setVisibility(View.GONE);
        frameView.setVisibility(View.VISIBLE);
        continueButton.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.background_image_plp));
        continueButton.setAlpha(1f);
        // The cast makes the lambda a DebounceClickListener, so this handler replaces the no-op
        // one set by showNoSlots.
        continueButton.setOnClickListener((DebounceClickListener) view -> onContinueClicked(view));
        // The listener receives the map on every call, right after the button has been enabled.
        listener.onSlotSelected(dateTimeMap);
    }

    private void onContinueClicked(View view) {
        // Continue is forwarded only when a network is available; otherwise the tap is silently
        // ignored.
        if (AppUtils.isNetworkAvailable(getContext())) {
            listener.onContinue();
        }
    }

    private static void onDisabledClicked(View view) {
        //do nothing
    }

    @Override
    public void showError(String errorMessage) {
        // An empty message falls back to a generic text.
        String message = errorMessage.isEmpty() ? getString(R.string.something_wrong) : errorMessage;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public interface CheckoutSlotListener {
        public void onSlotSelected(DateTimeMap dateTimeMap);

        void onContinue();

    }
}
