/*
 * Collects a help query from the user, turns it into a HelpAndSupportRequest and submits it
 * through HelpAndSupportPresenter. The fragment registers as the presenter's listener in
 * onCreateView and unregisters in onDestroyView. A success or failure callback hides the progress,
 * shows a toast and closes the screen. Contact details and the store code come from the user
 * repository; they are read at once when the app is in the foreground, and otherwise only after
 * onPrivacyAccepted reports the user state.
 */
package future.feature.accounts.helpandsupport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import future.commons.fragment.BaseDialogFragment;
import future.feature.accounts.helpandsupport.network.request.HelpAndSupportRequest;
import future.feature.accounts.helpandsupport.ui.RealHelpAndSupportView;
import future.feature.accounts.network.model.UserProfile;
import future.feature.userrespository.UserRepository;
import future.feature.userrespository.UserStateListener;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

public class HelpAndSupportFragment extends BaseDialogFragment
        implements
        HelpAndSupportPresenter.HelpAndSupportListener,
        RealHelpAndSupportView.HelpAndSupportListener,
        UserStateListener {

    private HelpAndSupportPresenter presenter;
    private RealHelpAndSupportView supportView;
    private String orderId;
    private UserProfile userProfile;
    private String storeCode = "";

    /**
     * The order id travels in the fragment arguments under "order_id", so it survives re-creation
     * of the fragment.
     */
    public static HelpAndSupportFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        HelpAndSupportFragment fragment = new HelpAndSupportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        // Defaults to empty when there are no arguments; a Bundle without the key yields null
        // instead.
        orderId = "";
        if (getArguments() != null) {
            orderId = getArguments().getString("order_id");
        }
        supportView = getCompositionRoot().getViewFactory().newHelpAndSupportView(viewGroup, orderId, this);
        presenter = getCompositionRoot().getHelpAndSupportPresenter();
        presenter.registerListener(this);
        // When the app is not in the foreground, the profile is not read yet and userProfile stays
        // null until onPrivacyAccepted, so a query sent before then carries no email, mobile
        // number or customer id.
        if (!getCompositionRoot().getUserRepository().isAppInForeground()) {
            getCompositionRoot().getUserRepository().setStateListener(this, false);
        } else {
            userProfile = getCompositionRoot().getUserRepository().getProfile();
            supportView.setContactDetails(userProfile.getContactNumber(), userProfile.getEmail());
            storeCode = getCompositionRoot().getUserRepository().getPreferredStore().getStoreCode();
        }
        return supportView.getRootView();
    }

    @Override
    public void onDestroyView() {
        presenter.unregisterListener(this);
        super.onDestroyView();
    }

    @Override
    public void onSubmitSuccess() {
        supportView.hideProgress();
        // The toast is skipped when the fragment is detached, but the close below still runs.
        if (isAdded() && getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.help_submit_success), Toast.LENGTH_SHORT).show();
        }
        onBack();
    }

    @Override
    public void onSubmitFailure() {
        supportView.hideProgress();
        if (isAdded() && getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.help_submit_failed), Toast.LENGTH_SHORT).show();
        }
        onBack();
    }

    @Override
    public void onSubmitQuery(String query, String subject) {
        // An empty query only shows a toast; no request is sent and no progress is shown.
        if (!query.isEmpty()) {
            presenter.submitQuery(buildRequest(query, subject));
            supportView.showProgress();
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), getString(R.string.query_empty_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBack() {
        // Shown as a dialog, the fragment dismisses itself; otherwise it hands back to the
        // activity.
        if (getDialog() != null) {
            getDialog().dismiss();
        } else {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Fields from the profile are filled only once it is loaded; status 1 and an empty image url
     * go into every request.
     */
    private HelpAndSupportRequest buildRequest(String query, String subject) {
        HelpAndSupportRequest request = new HelpAndSupportRequest();
        if (userProfile != null) {
            request.setEmailId(userProfile.getEmail());
            request.setMobileNumber(userProfile.getContactNumber());
        }
        request.setMessage(query);
        request.setTitle(subject);
        request.setStoreCode(storeCode);
        request.setImageUrl("");
        request.setStatus(1);
        if (userProfile != null) {
            request.setCustomerId(userProfile.getCustomerId());
        }
        request.setOrderNr(orderId);
        request.setStoreType(AppUtils.getBrandCode());
        return request;
    }

    @Override
    public void onPrivacyAccepted() {
        UserRepository userRepository = getCompositionRoot().getUserRepository();
        userProfile = userRepository.getProfile();
        // Besides loading the profile, this pushes the membership built from the repository into
        // the cart state.
        getCompositionRoot().getCartRepository().updateState(userRepository.buildMembership());
        supportView.setContactDetails(userProfile.getContactNumber(), userProfile.getEmail());
        storeCode = getCompositionRoot().getUserRepository().getPreferredStore().getStoreCode();
    }

    /**
     * Nothing happens while privacy is pending, so the view keeps no contact details.
     */
    @Override
    public void onPrivacyPending() {
    }
}
