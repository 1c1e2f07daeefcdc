/*
 * Builds and drives the change-location screen: a text field that feeds place searches, a list of
 * place predictions, a landing or no-stores panel, and a feedback bottom sheet. Text typed into
 * the field goes to the QueryListener once it reaches two characters. Callers then use the
 * ChangeLocationScreen methods to show predictions, the no-stores state, dialogs or errors.
 * Clicks, back navigation and feedback submissions are forwarded to every registered
 * ChangeLocationListener. Panel visibilities are switched in fixed groups when the user types,
 * clears the field, or gets a no-stores result.
 */
package future.feature.accounts.editdeliverylocation.ui;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import future.commons.factory.ListenerBase;
import future.feature.accounts.editdeliverylocation.PlacesAdapter;
import future.feature.dialog.LoadingDialog;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

public class RealChangeLocationScreenView
    extends ListenerBase<ChangeLocationScreen.ChangeLocationListener>
    implements ChangeLocationScreen {
  @BindView(R.id.google_location_result) RecyclerView recyclerView;
  @BindView(R.id.feedbackLayout) LinearLayoutCompat locationNotFoundBottomSheet;
  @BindView(R.id.location_not_found_textView) AppCompatTextView locationNotFoundTextView;
  @BindView(R.id.helper_textView) AppCompatTextView checkSpellingTextView;
  @BindView(R.id.changeLocationBtn) AppCompatButton changeLocationBtn;
  @BindView(R.id.submitBtn) AppCompatButton submitBtn;
  @BindView(R.id.location_not_found_imageview) AppCompatImageView locationNotFoundImageView;
  @BindView(R.id.location_reason_imageView) AppCompatImageView locationReasonImageView;
  @BindView(R.id.detect_location_helper_textView) AppCompatTextView useCurrentLocationTextView;
  @BindView(R.id.tool_bar) Toolbar toolbar;
  @BindView(R.id.location_entry_editText) AppCompatEditText locationEntryEditText;
  @BindView(R.id.text_delete_imageView) AppCompatImageView removeEnteredText;
  @BindView(R.id.feedbackSubmitIcon) AppCompatImageView feedBackSubmitIcon;
  @BindView(R.id.no_google_location_result) ConstraintLayout noLocationFoundLayout;
  @BindView(R.id.feedback_et) AppCompatEditText feedbackEditText;
  @BindView(R.id.feedbackSubmittedTv) AppCompatTextView feedbackSubmittedTv;
  @BindView(R.id.feedbackView) LinearLayoutCompat feedbackView;
  private final PlacesAdapter.PlaceClickListener placeClickListener;
  private final QueryListener searchListener;
  /**
   * Not final because setupRecyclerView creates it after setupLocationEntry has installed the text
   * watcher, so the watcher checks it for null before use.
   */
  private PlacesAdapter placesAdapter;
  private final FragmentManager fragmentManager;
  private final LoadingDialog locationDialog;
  private final BottomSheetBehavior bottomSheetBehavior;

  /**
   * Order matters here: the root view must be inflated before any bound view is touched. The
   * initial state hides the list, the not-found image, the change button and the submitted icon,
   * shows the landing panel and the submit button, and hides the feedback sheet.
   */
  public RealChangeLocationScreenView(
      LayoutInflater inflater,
      ViewGroup parent,
      FragmentManager fragmentManager,
      QueryListener searchListener,
      PlacesAdapter.PlaceClickListener placeClickListener) {
    this.fragmentManager = fragmentManager;
    this.searchListener = searchListener;
    this.placeClickListener = placeClickListener;

    this.setRootView(inflater.inflate(R.layout.fragment_location_screen, parent, false));

    setupToolbar();
    locationDialog = LoadingDialog.newInstance();
    setupLocationEntry();
    recyclerView.setVisibility(View.GONE);
    locationNotFoundImageView.setVisibility(View.GONE);
    changeLocationBtn.setVisibility(View.GONE);
    feedBackSubmitIcon.setVisibility(View.GONE);
    checkSpellingTextView.setVisibility(View.INVISIBLE);
    useCurrentLocationTextView.setVisibility(View.INVISIBLE);
    noLocationFoundLayout.setVisibility(View.VISIBLE);
    locationReasonImageView.setVisibility(View.VISIBLE);
    submitBtn.setVisibility(View.VISIBLE);

    // The sheet starts hidden; only showNoStoresState expands it.
    bottomSheetBehavior = BottomSheetBehavior.from(locationNotFoundBottomSheet);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    setLandingText(true);

    setupRecyclerView();

    submitBtn.setOnClickListener(this::onSubmitClicked);

    bottomSheetBehavior.setBottomSheetCallback(
        new BottomSheetBehavior.BottomSheetCallback() {
          @Override
          public void onStateChanged(View bottomSheet, int newState) {
            switch (newState) {
              // Any drag snaps the sheet back to expanded, so the user cannot drag it away. It is
              // hidden or collapsed only from code.
              case BottomSheetBehavior.STATE_DRAGGING:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
          }

          @Override
          public void onSlide(View bottomSheet, float slideOffset) {}
        });
  }

  /**
   * Blank or whitespace-only feedback is ignored. Otherwise the keyboard is hidden, the sheet
   * collapses, the submitted state appears after a delay, and the trimmed text is forwarded, e.g.
   * "  no store  " is sent as "no store".
   */
  private void onSubmitClicked(View view) {
    if (feedbackEditText.getText() != null && !feedbackEditText.getText().toString().trim().isEmpty()) {
      hideKeyboard();
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      showFeedbackSubmitted(true);
      notifySubmitListeners(feedbackEditText.getText().toString().trim());
    }
  }

  private void notifySubmitListeners(String string) {
    for (ChangeLocationListener listener : getListeners()) {
      listener.submitHelpRequest(string);
    }
  }

  private void setupRecyclerView() {
    placesAdapter =
        new PlacesAdapter(getRootView().getContext(), R.layout.location_item, placeClickListener);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(placesAdapter);
  }

  private void setupLocationEntry() {
    locationEntryEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any non-empty text shows the list and resets the feedback, but a search starts only
            // from two characters: "a" is not sent, "ab" is.
            if (s.toString().length() > 0) {

              // The watcher can fire before the adapter exists, so in that case it only logs and
              // leaves the layout unchanged.
              if (placesAdapter == null) {
                timber.log.Timber.tag(getString(R.string.location))
                    .e(getString(R.string.google_client_not_connected));
              } else {
                removeEnteredText.setVisibility(View.VISIBLE);

                recyclerView.setVisibility(View.VISIBLE);
                noLocationFoundLayout.setVisibility(View.GONE);
                // Typing dismisses a previous no-stores result by hiding the feedback sheet and
                // resetting its text and submitted state.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                feedbackEditText.setText("");
                showFeedbackSubmitted(false);

                if (searchListener != null && s.toString().length() > 1) {
                  searchListener.onQueryChanged(s.toString());
                }
              }
            } else {
              // An empty field returns to the landing text and hides the list. The adapter's
              // predictions are left as they are, only hidden.
              setLandingText(true);
              noLocationFoundLayout.setVisibility(View.VISIBLE);
              removeEnteredText.setVisibility(View.GONE);
              recyclerView.setVisibility(View.GONE);
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  /**
   * Four views share this handler, and none of them does anything while the network is
   * unavailable.
   */
  @OnClick({R.id.text_delete_imageView, R.id.detect_location_helper_textView, R.id.changeLocationBtn, R.id.detect_location_textView})
  public void onClick(View view) {
    if (AppUtils.isNetworkAvailable(getContext())) {
      // The delete icon and the change button reset the screen to its landing state. The two
      // detect-location views instead ask listeners to confirm the location.
      if (view.getId() == R.id.text_delete_imageView || view.getId() == R.id.changeLocationBtn) {
        // Setting empty text also runs the text watcher's empty branch, which hides the list and
        // shows the landing panel.
        locationEntryEditText.setText("");
        noLocationFoundLayout.setVisibility(View.VISIBLE);
        locationNotFoundImageView.setVisibility(View.GONE);
        locationReasonImageView.setVisibility(View.VISIBLE);
        setLandingText(true);
        changeLocationBtn.setVisibility(View.GONE);
        checkSpellingTextView.setVisibility(View.INVISIBLE);
        useCurrentLocationTextView.setVisibility(View.INVISIBLE);
        locationEntryEditText.setText("");
        if (placesAdapter != null) {
          placesAdapter.clearPredictions();
        }
      } else {
        notifyChangeLocationRequested();
      }
      // Every online click, whichever view it came from, ends by hiding the sheet and resetting
      // the feedback form.
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      showFeedbackSubmitted(false);
      feedbackEditText.setText("");
    }
  }

  /**
   * Showing the submitted state happens 300 ms later through a posted runnable, while hiding it
   * happens at once.
   */
  private void showFeedbackSubmitted(boolean shouldShow) {

    if (shouldShow) {
      // A Handler built without a Looper uses the calling thread's Looper, so this must run on a
      // thread that has one, such as the main thread.
      new Handler()
          .postDelayed(
              new Runnable() {
                @Override
                public void run() {
                  submitBtn.setVisibility(View.GONE);
                  feedBackSubmitIcon.setVisibility(View.VISIBLE);
                  feedbackSubmittedTv.setVisibility(View.VISIBLE);
                  feedbackView.setVisibility(View.GONE);
                }
              },
              300);
    } else {
      submitBtn.setVisibility(View.VISIBLE);
      feedBackSubmitIcon.setVisibility(View.GONE);
      feedbackSubmittedTv.setVisibility(View.GONE);
      feedbackView.setVisibility(View.VISIBLE);
    }
  }

  private void notifyChangeLocationRequested() {
    for (ChangeLocationListener listener : getListeners()) {
      listener.onConfirmLocation();
    }
  }

  /**
   * True shows the landing text in the default style; false shows the no-stores header in
   * semibold.
   */
  private void setLandingText(boolean isLanding) {
    if (isLanding) {
      locationNotFoundTextView.setText(R.string.landing_text);
      locationNotFoundTextView.setTextAppearance(getContext(), R.style.textDefault);
    } else {
      locationNotFoundTextView.setText(R.string.no_stores_header);
      locationNotFoundTextView.setTextAppearance(getContext(), R.style.textSemiBold);
    }
  }

  private void setupToolbar() {
    toolbar.inflateMenu(R.menu.toolbar_no_menu);
    toolbar.setTitle(
        getContext().getResources().getString(R.string.location_screen_toolbar_title));
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(this::onNavigationClicked);
  }

  /**
   * Back navigation is ignored while offline.
   */
  private void onNavigationClicked(View v) {
    if (AppUtils.isNetworkAvailable(getContext())) {
      hideKeyboardAndNotifyClose();
    }
  }

  /**
   * The keyboard is hidden before listeners are told to go back, using the entry field's window
   * token.
   */
  private void hideKeyboardAndNotifyClose() {
    InputMethodManager keyboard =
        (InputMethodManager)
            getRootView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (keyboard != null) {
      keyboard.hideSoftInputFromWindow(locationEntryEditText.getWindowToken(), 0);
    }

    for (ChangeLocationListener listener : getListeners()) {
      listener.onBack();
    }
  }

  /**
   * If the dialog is showing, it is dismissed. Otherwise any fragment tagged with this class's
   * simple name is removed through the fragment manager.
   */
  @Override
  public void hideLoadingDialog() {
    if (locationDialog.getDialog() != null && locationDialog.getDialog().isShowing()) {
      locationDialog.dismiss();
    } else {
      Fragment progressDialog =
          fragmentManager.findFragmentByTag(RealChangeLocationScreenView.class.getSimpleName());
      if (progressDialog != null) {
        fragmentManager.beginTransaction().remove(progressDialog).commit();
      }
    }
    fragmentManager.beginTransaction().show(locationDialog);
  }

  /**
   * Returns true only when the dialog was visible and has just been dismissed.
   */
  @Override
  public boolean dismissVisibleDialog() {
    if (locationDialog.isVisible()) {
      locationDialog.dismiss();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void showKeyboard() {
    locationEntryEditText.requestFocus();
    InputMethodManager keyboard =
        (InputMethodManager)
            getRootView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (keyboard != null) {
      keyboard.showSoftInput(locationEntryEditText, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  @Override
  public void showStoresFound() {}

  @Override
  public void navigateBack() {
    // Pops one destination from the navigation controller that owns the root view.
    Navigation.findNavController(this.getRootView()).navigateUp();
  }

  /**
   * Empties the prediction list before switching to the no-stores layout, so no stale predictions
   * remain under it.
   */
  @Override
  public void showNoStores() {
    if (placesAdapter != null) {
      placesAdapter.clearPredictions();
    }

    showNoStoresState();
  }

  @Override
  public void showPredictions(List<AutocompletePrediction> predictions, String searchQuery) {
    if (placesAdapter != null) {
      placesAdapter.updatePredictions(predictions, searchQuery);
    }
  }

  @Override
  public void clearPredictions() {
    if (placesAdapter != null) {
      placesAdapter.clearPredictions();
    }
  }

  /**
   * Clearing and then appending runs the text watcher twice: first the empty branch, then with the
   * full text. A corrected query of two or more characters therefore starts a new search.
   */
  @Override
  public void setSearchQuery(String correctedSearchQuery) {
    locationEntryEditText.setText("");
    locationEntryEditText.append(correctedSearchQuery);
  }

  /**
   * Swaps the landing panel for the no-stores state. It shows the not-found image, the spelling
   * hint and the change button, hides the reason image, and expands the feedback sheet.
   */
  private void showNoStoresState() {
    noLocationFoundLayout.setVisibility(View.VISIBLE);
    locationNotFoundImageView.setVisibility(View.VISIBLE);
    checkSpellingTextView.setVisibility(View.VISIBLE);
    locationReasonImageView.setVisibility(View.GONE);
    changeLocationBtn.setVisibility(View.VISIBLE);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    // getDimension returns pixels as a float, and the int cast truncates any fraction.
    bottomSheetBehavior.setPeekHeight((int) getContext().getResources().getDimension(R.dimen.dp_218));
    setLandingText(false);
    checkSpellingTextView.setText(getString(R.string.no_stores_detail));
  }

  @Override
  public void hideKeyboard() {
    InputMethodManager keyboard =
        (InputMethodManager)
            getRootView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (keyboard != null) {
      keyboard.hideSoftInputFromWindow(locationEntryEditText.getWindowToken(), 0);
    }
  }

  @Override
  public void showPlaceDetailNotFound() {
    Toast toast =
        Toast.makeText(getContext(), getString(R.string.place_detail_not_found), Toast.LENGTH_SHORT);
    toast.show();
  }

  /**
   * Receives the full field text on each change once it has at least two characters.
   */
  public interface QueryListener {
    void onQueryChanged(String searchQuery);
  }
}
