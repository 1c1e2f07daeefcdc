/*
 * Builds the OTP verification screen from the component graph, links the presenter to its view and
 * to the view lifecycle, and returns the view's root. With arguments, the presenter gets the
 * request id and mobile number. Without any arguments, it is asked to route the user from their
 * saved login state.
 */
package future.feature.onboarding.otpverify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import future.commons.fragment.BaseFragment;
import future.feature.onboarding.OnBoardingAnalytics;
import future.feature.onboarding.otpverify.ui.OtpVerifyView;

public class OtpVerifyFragment extends BaseFragment {
    OtpVerifyPresenter presenter;
    OtpVerifyView view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        OnBoardingAnalytics onBoardingAnalytics = getComponent().onBoardingAnalytics();
        view = getComponent().getViewFactory().createOtpVerifyView(parent);
        presenter = getComponent().otpVerifyPresenter(onBoardingAnalytics);
        // The view is attached before lifecycle observation starts, because the onCreate and
        // onStart callbacks use it.
        presenter.attachView(view);
        presenter.observeLifecycle(getViewLifecycleOwner().getLifecycle());
        // The owner passed here is the fragment itself, not the view lifecycle owner; the
        // presenter hands it to login facade calls.
        presenter.setLifecycleOwner(this);
        // An absent key leaves the presenter's default empty string in place.
        if (getArguments() != null) {
            if (getArguments().getString("otp_request_id") != null) {
                presenter.setRequestId(getArguments().getString("otp_request_id"));
            }
            if (getArguments().getString("mobile_number") != null) {
                presenter.setMobileNumber(getArguments().getString("mobile_number"));
            }
        } else {
            presenter.checkUserStatus();
        }
        return view.getRootView();
    }

}
