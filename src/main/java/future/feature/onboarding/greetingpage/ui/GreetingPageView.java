/*
 * Contract for the pincode entry screen: listeners hear back clicks and submitted pincodes with
 * their source, and callers can show or hide the page.
 */
package future.feature.onboarding.greetingpage.ui;

import future.commons.factory.ListenerRegistry;
import future.feature.accounts.editdeliveryaddress.SourceScreen;

public interface GreetingPageView extends ListenerRegistry<GreetingPageView.GreetingPageViewListener> {

    interface GreetingPageViewListener {

        void onBackClicked();

        void onPincodeSubmitted(String pincode, SourceScreen source);
    }

    void showGreetingPage();

    void hideGreetingPage();
}
