/*
 * Builds the pincode entry screen from fragment_store_locator and turns user input into listener
 * calls. A pincode reaches the registered GreetingPageViewListeners from three places: every text
 * change, the keyboard Done action and the search icon. It is sent only when it is exactly six
 * characters long and the network is available. Detect-location and sign-out go to the
 * ToolbarListener passed in, while back goes to the registered listeners. showGreetingPage and
 * hideGreetingPage put a LoadingDialog on and off the back stack under a fixed tag.
 */
package future.feature.onboarding.greetingpage.ui;

import android.annotation.TargetApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import future.commons.factory.ListenerBase;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.deliverystore.model.StoreSummary;
import future.feature.editprofile.FromScreen;
import future.feature.dialog.LoadingDialog;
import future.feature.onboarding.greetingpage.GreetingPageFragment;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class GreetingPageViewImpl extends ListenerBase<GreetingPageView.GreetingPageViewListener>
        implements StoreListingAdapter.OnStoreClickListener, GreetingPageView {

    private final LoadingDialog loadingDialog;
    /**
     * Chooses the toolbar: NONE gets a sign-out menu, and any other source gets a back icon.
     */
    private final FromScreen fromScreen;
    private AppCompatEditText pincodeEditText;
    private AppCompatTextView detectAreaTextView;
    private AppCompatImageView searchImageView;
    private Toolbar toolbar;
    private final FragmentManager fragmentManager;
    /**
     * Kept apart from the registered listeners; it receives detect-location (as onBack) and
     * sign-out.
     */
    private final ToolbarListener listener;
    /**
     * Set as soon as a show is committed, so hideGreetingPage can dismiss even before the dialog
     * reports itself visible.
     */
    private boolean loadingDialogShown;

    public GreetingPageViewImpl(LayoutInflater inflater,
            ViewGroup container, FragmentManager fragmentManager,
            GreetingPageFragment listener, FromScreen source) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        fromScreen = source;
        View rootView = inflater.inflate(R.layout.fragment_store_locator, container, false);
        setRootView(rootView);
        loadingDialog = LoadingDialog.newInstance();
        // bindViews must run before setupToolbar and setupListeners, since both use the fields it
        // fills.
        bindViews(rootView);
        setupToolbar();
        setupListeners();
    }

    private void bindViews(View rootView) {
        toolbar = rootView.findViewById(R.id.tool_bar);
        pincodeEditText = rootView.findViewById(R.id.enter_pincode_edittext);
        detectAreaTextView = rootView.findViewById(R.id.detect_delivery_area_textView);
        searchImageView = rootView.findViewById(R.id.imageViewSearch);
    }

    private void setupListeners() {
        pincodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends on each edit, so typing the sixth character submits with no key press:
                // "12345" sends nothing, "123456" sends, and a seventh character stops further
                // sends.
                notifyPincode(s.toString());
            }
        });

        pincodeEditText.setOnEditorActionListener(this::onEditorAction);

        detectAreaTextView.setOnClickListener(this::onDetectLocationClicked);

        searchImageView.setOnClickListener(this::onSearchClicked);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only Done is consumed; other actions return false and are left to the system.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            notifyPincode(pincodeEditText.getText().toString());
            handled = true;
        }
        return handled;
    }

    private void onDetectLocationClicked(View detectLocationClick) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            // Detect location is routed to ToolbarListener.onBack; offline taps do nothing.
            listener.onBack();
        }
    }

    private void onSearchClicked(View searchClick) {
        notifyPincode(pincodeEditText.getText().toString());
    }

    private void notifyPincode(String pincode) {
        // The check counts characters, not digits, and the same pincode can go out more than once;
        // for example, Done after the sixth character sends it a second time.
        if (pincode.length() == 6 && AppUtils.isNetworkAvailable(getContext())) {
            for (GreetingPageViewListener listener : getListeners()) {
                listener.onPincodeSubmitted(pincode, SourceScreen.GREETINGS_PAGE);
            }
        }
    }

    @TargetApi(21)
    private void setupToolbar() {
        if (fromScreen == FromScreen.NONE) {
            toolbar.inflateMenu(R.menu.sign_out_toolbar);
            toolbar.getMenu().findItem(R.id.sign_out).setOnMenuItemClickListener(this::onSignOutClicked);
        } else {
            toolbar.setNavigationIcon(R.drawable.svg_back);
        }
        toolbar.setTitle(getContext().getResources().getString(R.string.text_enter_location));

        // Set in both toolbar branches; offline taps are ignored.
        toolbar.setNavigationOnClickListener(this::onBackPressed);
    }

    private boolean onSignOutClicked(MenuItem item) {
        if (item.getItemId() == R.id.sign_out && AppUtils.isNetworkAvailable(getContext())) {
            listener.onSignOut();
        }
        // Returning true consumes every menu click, even offline ones.
        return true;
    }

    private void onBackPressed(View backClick) {
        if (AppUtils.isNetworkAvailable(getContext())) {
            for (GreetingPageViewListener listener : getListeners()) {
                listener.onBackClicked();
            }
        }
    }

    @Override
    public void onStoreSelected(StoreSummary summary, int position) {

    }

    @Override
    public void showGreetingPage() {
        // Removes any earlier dialog under the same tag first, so only one is attached.
        Fragment prev = fragmentManager.findFragmentByTag("GreetingPageViewImpl");
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // show commits this transaction, so the dialog becomes a back-stack entry that back
        // navigation can pop.
        transaction.addToBackStack(null);
        loadingDialog.show(transaction, "GreetingPageViewImpl");
        loadingDialogShown = true;
    }

    @Override
    public void hideGreetingPage() {
        // dismiss runs only while the dialog is visible or a show is pending, so extra hides do nothing.
        if (loadingDialog.isVisible() || loadingDialogShown) {
            loadingDialogShown = false;
            loadingDialog.dismiss();
        }
    }

    /**
     * Implemented by GreetingPageFragment, the constructor's listener type; its onBack also serves
     * detect location.
     */
    public interface ToolbarListener {

        void onBack();

        void onSignOut();
    }
}
