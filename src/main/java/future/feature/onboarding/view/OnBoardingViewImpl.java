/*
 * Inflates the onboarding activity layout as its root view and adds nothing beyond the listener
 * base it extends.
 */
package future.feature.onboarding.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;

import future.commons.factory.ListenerBase;

import in.pkd.easyday.futuregroup.R;

public class OnBoardingViewImpl extends ListenerBase<Object> implements OnBoardingView {

    @SuppressLint("InflateParams")
    public OnBoardingViewImpl(LayoutInflater layoutInflater) {


        // Inflated with no parent, so the root XML's layout params are not resolved against a
        // container. The lint warning about this is suppressed.
        this.setRootView(layoutInflater.inflate(R.layout.activity_on_boarding, null, false));
    }

}
