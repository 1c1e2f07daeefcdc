/*
 * Hosts the search screen. onCreateView builds the search view and a SearchListController from the
 * composition root, onStart binds the controller to the lifecycle, and onResume clears the view.
 * View events such as text changes, result clicks and back are passed to the controller. Voice
 * search starts a speech recognizer with request code 100, and onActivityResult gives the first
 * recognized phrase to the controller. The fragment also shows and hides the soft keyboard when
 * asked.
 */
package future.feature.search;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import future.commons.fragment.BaseFragment;
import future.feature.search.network.model.SearchResult;
import future.feature.search.ui.RealSearchListView;
import future.feature.search.ui.SearchView;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.Locale;

public class SearchFragment extends BaseFragment implements SearchListController.VoiceSearchListener, RealSearchListView.SearchListListener {

    private SearchListController listController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The preferred store code is read once per view creation, so the controller keeps this
        // value even if the preference changes later.
        String storeCode = getCompositionRoot().getUserRepository().getPreferredStore().getStoreCode();

        final SearchView searchView = getCompositionRoot().getViewFactory()
                .newSearchView(container, this, getCompositionRoot().getSearchAnalytics());

        // The fragment is passed as the VoiceSearchListener here and as the list listener when the
        // view is made, so both sets of callbacks return to it.
        listController = getCompositionRoot().createSearchListController(searchView, storeCode, this);
        return searchView.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The controller's observer removes itself on stop, so it must be added again on every
        // start.
        listController.bindLifecycle(getLifecycle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the search term and the suggestions.
        listController.resetView();
    }

    @Override
    public void hideKeyboard() {
        if (getView() != null) {
            getView().clearFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden using the window token of the fragment's root view, after
            // focus is cleared.
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard() {
        if (getView() != null) {
            getView().requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
            imm.showSoftInput(getView(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onBackClicked() {
        goBack();
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        listController.search(searchText);
    }

    @Override
    public void onSearchResultClicked(SearchResult model, SearchType searchType) {
        listController.openProductListing(model, searchType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches startVoiceSearch; cancelled results or results without data are
        // ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first entry of the results list is used as the search term.
            listController.displaySearchTerm(result.get(0));
        }
    }

    @Override
    public void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The recognizer is asked to use the device's default locale.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // If no activity can handle speech recognition, the exception is logged and nothing
            // else happens.
            startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException exception) {
            timber.log.Timber.v(exception);
        }
    }
}
