/*
 * Declares the location search screen's output operations, and the listener through which it
 * reports user actions.
 */
package future.feature.accounts.editdeliverylocation.ui;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import future.commons.factory.ListenerRegistry;

import java.util.List;

/**
 * The location search screen: its results, states and dialogs. Feedback, back and
 * change-location taps reach ChangeLocationListener.
 */
public interface ChangeLocationScreen extends ListenerRegistry<ChangeLocationScreen.ChangeLocationListener> {
  void hideLoadingDialog();

  /**
   * Returns a boolean so the caller can tell whether the call had a dialog to dismiss.
   */
  boolean dismissVisibleDialog();

  void showKeyboard();

  void hideKeyboard();

  void showStoresFound();

  void navigateBack();

  void showNoStores();

  /**
   * The query is passed alongside the predictions so the screen can show them against the text
   * that produced them.
   */
  void showPredictions(List<AutocompletePrediction> predictions, String searchQuery);

  void clearPredictions();

  /**
   * Overwrites the text in the search field with the given query.
   */
  void setSearchQuery(String correctedSearchQuery);

  void showPlaceDetailNotFound();

  interface ChangeLocationListener {
    void submitHelpRequest(String query);

    void onConfirmLocation();

    void onBack();
  }
}
