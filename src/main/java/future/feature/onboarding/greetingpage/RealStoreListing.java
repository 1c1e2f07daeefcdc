/*
 * Builds and drives the store-selection screen. It has a store list with a count heading and a
 * continue button, plus a location-not-found state with a feedback bottom sheet. The adapter
 * reports the tapped store through onStoreSelected, and continue forwards that selection with
 * fromScreen to each registered StoreSelectionListener. Location changes go to the single
 * StoreListingListener given at construction. Feedback text goes to the registered listeners, with
 * one loading dialog. Back, change-location, continue and feedback submit do nothing when AppUtils
 * reports no connection.
 */
package future.feature.onboarding.greetingpage;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.factory.ListenerBase;
import future.feature.deliverystore.model.DeliveryStore;
import future.feature.deliverystore.model.StoreSummary;
import future.feature.dialog.LoadingDialog;
import future.feature.editprofile.FromScreen;
import future.feature.onboarding.greetingpage.ui.StoreListingAdapter;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class RealStoreListing extends ListenerBase<StoreSelectionView.StoreSelectionListener>
        implements StoreSelectionView, StoreListingAdapter.OnStoreClickListener {

    @BindView(R.id.tool_bar) Toolbar toolbar;
    @BindView(R.id.location_not_found_textView) AppCompatTextView locationNotFoundTextView;
    @BindView(R.id.helper_textView) AppCompatTextView checkSpellingTextView;
    @BindView(R.id.changeLocationBtn) AppCompatButton changeLocationBtn;
    @BindView(R.id.submitBtn) AppCompatButton submitBtn;
    @BindView(R.id.feedbackSubmitIcon) AppCompatImageView feedBackSubmitIcon;
    @BindView(R.id.feedbackSubmittedTv) AppCompatTextView feedbackSubmittedTv;
    @BindView(R.id.feedback_et) AppCompatEditText feedbackEditText;
    @BindView(R.id.feedbackView) LinearLayoutCompat feedbackView;
    @BindView(R.id.feedbackLayout) LinearLayoutCompat locationNotFoundBottomSheet;

    private RecyclerView storeRecyclerView;
    private StoreListingAdapter storeAdapter;
    private AppCompatTextView storeCountTextView;
    private AppCompatTextView continueButton;
    private ConstraintLayout storeListingContainer;
    private CoordinatorLayout locationFeedbackContainer;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * A single dialog instance is reused for every show and dismiss on this view.
     */
    private final LoadingDialog progressDialog = LoadingDialog.newInstance();

    /**
     * Both keep their defaults, null and 0, until the adapter reports a tap. Continuing without a
     * selection therefore sends null and "0".
     */
    private StoreSummary selectedDeliveryStore;
    private int originalStoreCode;
    private final StoreListingListener storeListingListener;


    private final FragmentManager fragmentManager;

    public RealStoreListing(LayoutInflater layoutInflater, ViewGroup container,
                            FragmentManager fragmentManager, StoreListingListener storeListingListener) {

        this.fragmentManager = fragmentManager;
        this.storeListingListener = storeListingListener;
        View rootView = layoutInflater.inflate(R.layout.fragment_stores_listing, container, false);
        this.setRootView(rootView);
        // bindViews runs before setupStoreList, which uses the recycler view that bindViews finds.
        bindViews(rootView);
        setupToolbar();
        setupStoreList();
    }

    private void bindViews(View root) {
        storeRecyclerView = root.findViewById(R.id.store_list_recyclerView);
        storeCountTextView = root.findViewById(R.id.textViewNumberOfStores);
        continueButton = root.findViewById(R.id.btnContinue);
        storeListingContainer = root.findViewById(R.id.constraintLayoutStoreListing);
        locationFeedbackContainer = root.findViewById(R.id.location_feedback_container);
        bottomSheetBehavior = BottomSheetBehavior.from(locationNotFoundBottomSheet);
        // The sheet starts hidden, and showLocationNotFound expands it later.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.text_select_store));
        toolbar.inflateMenu(R.menu.toolbar_no_menu);
        toolbar.setNavigationIcon(R.drawable.svg_back);
        toolbar.setNavigationOnClickListener(this::onNavigationBack);
    }

    private void onNavigationBack(View v) {
        // Toolbar back asks for a location change instead of leaving the screen, and only when
        // there is a connection.
        if (AppUtils.checkInternetConnection(getContext()))
            storeListingListener.onChangeLocationRequested();
    }

    /**
     * The heading counts the stores passed in. For example, 3 stores with input "560001" give "We
     * found 3 Stores from 560001", and empty input gives "We found 3 Stores in your location".
     * inputFromUser must be non-null. The continue listener is replaced on each call so it carries
     * the latest fromScreen.
     */
    void showStores(List<DeliveryStore> stores, FromScreen fromScreen, String inputFromUser) {
        storeListingContainer.setVisibility(View.VISIBLE);
        String numOfStores;
        if (storeAdapter != null) {
            if (inputFromUser.isEmpty()) {
                numOfStores = "We found " + stores.size() + " Stores in your location";
            } else {
                numOfStores = "We found " + stores.size() + " Stores from " + inputFromUser;
            }
            storeCountTextView.setText(numOfStores);
            storeRecyclerView.setVisibility(View.VISIBLE);

            storeAdapter.setStores(stores);
        }
        continueButton.setOnClickListener(v -> onContinueClicked(fromScreen, v));
    }

    private void onContinueClicked(FromScreen fromScreen, View continueButton) {
        if (AppUtils.checkInternetConnection(getContext())) {
            // Each registered listener gets the same selection, with originalStoreCode sent as a
            // decimal string.
            for (StoreSelectionListener listener : getListeners()) {
                listener.onStoreSelected(selectedDeliveryStore, fromScreen, String.valueOf(originalStoreCode));
            }
        }
    }

    /**
     * Keeps stores whose status equals "1", ignoring case. A null list gives an empty list.
     */
    List<DeliveryStore> filterOpenStores(List<DeliveryStore> stores) {
        List<DeliveryStore> openStores = new ArrayList<>();
        if (stores != null) {
            for (DeliveryStore store : stores) {
                if ("1".equalsIgnoreCase(store.getStoreStatus())) {
                    openStores.add(store);
                }
            }
        }
        return openStores;
    }

    private void setupStoreList() {
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(storeRecyclerView.getContext()));
        storeAdapter = new StoreListingAdapter(this);
        storeRecyclerView.setAdapter(storeAdapter);
        changeLocationBtn.setOnClickListener(this::onChangeLocationClicked);
        submitBtn.setOnClickListener(this::onSubmitFeedbackClicked);
    }

    private void onChangeLocationClicked(View btnCLosed) {
        // Like toolbar back, this goes to the StoreListingListener rather than to the registered
        // listeners.
        if (AppUtils.checkInternetConnection(getContext()))
            storeListingListener.onChangeLocationRequested();
    }

    private void onSubmitFeedbackClicked(View btnSubmit) {
        // Blank or whitespace-only feedback is ignored. The text is trimmed before sending, and
        // the source label is always "new user".
        if (feedbackEditText.getText() != null && !feedbackEditText.getText().toString().trim().isEmpty()
                && AppUtils.checkInternetConnection(getContext())) {
            hideKeyboard();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            // The dialog is shown once, before the first listener call, and not at all when no
            // listener is registered.
            boolean progressShown = false;
            for (StoreSelectionListener listener : getListeners()) {
                if (!progressShown) {
                    showProgress();
                    progressShown = true;
                }
                listener.sendHelpRequest(feedbackEditText.getText().toString().trim(), "new user");
            }
        }
    }

    void hideKeyboard() {
        // Hides the keyboard using the edit text's window token, and skips the call if the service
        // is null.
        InputMethodManager imm = (InputMethodManager) getRootView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(feedbackEditText.getWindowToken(), 0);
        }
    }

    public void showProgress() {
        // Any fragment already under the dialog tag is removed first, so a repeated show does not
        // leave two fragments under that tag.
        Fragment prev = fragmentManager.findFragmentByTag("RealStoreListing");
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }
        fragmentManager.beginTransaction().addToBackStack(null);
        progressDialog.show(fragmentManager.beginTransaction(), "RealStoreListing");
    }

    public void hideProgress() {
        // Dismisses only a visible dialog, so repeated calls do nothing extra.
        if (progressDialog.isVisible())
            progressDialog.dismiss();
    }

    @Override
    public void onStoreSelected(StoreSummary deliveryStore, int originalStoreCode) {
        this.selectedDeliveryStore = deliveryStore;
        this.originalStoreCode = originalStoreCode;
    }

    void showLocationNotFound() {
        // Swaps the list container for the feedback container, then expands the sheet with a peek
        // height taken from the dp_218 dimension resource.
        locationFeedbackContainer.setVisibility(View.VISIBLE);
        storeListingContainer.setVisibility(View.GONE);
        locationNotFoundTextView.setText(R.string.no_stores_header);
        locationNotFoundTextView.setTextAppearance(getContext(), R.style.textSemiBold);
        checkSpellingTextView.setText(R.string.no_stores_detail);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight((int) getContext().getResources().getDimension(R.dimen.dp_218));
    }

    void resetFeedbackForm(boolean isError) {
        // When isError is true, the submitted state is shown after 100 ms on the current thread's
        // looper. Otherwise the form is restored for another entry. Both paths hide the progress
        // dialog.
        if (isError) {
            Handler handler = new Handler();
            handler.postDelayed(this::showFeedbackSubmitted, 100);
        } else {
            hideProgress();
            submitBtn.setVisibility(View.VISIBLE);
            feedBackSubmitIcon.setVisibility(View.GONE);
            feedbackSubmittedTv.setVisibility(View.GONE);
            feedbackView.setVisibility(View.VISIBLE);
        }
    }

    private void showFeedbackSubmitted() {
        hideProgress();
        submitBtn.setVisibility(View.GONE);
        feedBackSubmitIcon.setVisibility(View.VISIBLE);
        feedbackSubmittedTv.setVisibility(View.VISIBLE);
        feedbackView.setVisibility(View.GONE);
    }

    void notifyLocationChangeRequested() {
        // Unlike the click handlers, this path skips the connection check but guards against a
        // null listener.
        if (storeListingListener != null)
            storeListingListener.onChangeLocationRequested();
    }

    public interface StoreListingListener {
        void onChangeLocationRequested();
    }
}
