/*
 * Shows the terms and conditions text. It subscribes to the repository and the view while creating
 * the view, starts the fetch once the view exists, puts the loaded text into the view and
 * navigates back when the view asks to close. Both subscriptions are dropped in onDestroy.
 */
package future.feature.termsandconditions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.termsandconditions.network.model.TermsAndConditionsModel;
import future.feature.termsandconditions.ui.TermsAndConditionsView;

public class TermsAndConditionsFragment extends BaseFragment implements TermsAndConditionsRepository.TermsAndConditionsListener, TermsAndConditionsView.TermsAndConditionsListener {

    private TermsAndConditionsView view;
    private TermsAndConditionsRepository repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        repository = getFragmentComponent().getTermsAndConditionsRepository();

        repository.registerListener(this);

        view = getFragmentComponent().getViewFactory().createTermsAndConditionsView(container);
        view.registerListener(this);

        return view.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetching only after registering means even a fast response still reaches onTermsLoaded.
        repository.fetchTerms();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing here stops a response that arrives after destruction from reaching the old
        // view.
        view.unregisterListener(this);
        repository.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onTermsLoaded(TermsAndConditionsModel model) {
        view.setTerms(model.responseData());
    }

    /**
     * A failed fetch leaves the view without any terms text.
     */
    @Override
    public void onTermsFailed() {

    }

    @Override
    public void onCloseRequested() {
        getFragmentComponent().createFlowRouter().navigateBack();
    }
}
