package future.feature.termsandconditions.ui;

import future.commons.factory.ListenerRegistry;

/**
 * View contract between the View implementation and the controller.
 */
public interface TermsAndConditionsView extends ListenerRegistry<TermsAndConditionsView.TermsAndConditionsListener> {

    /**
     * Replaces the displayed terms text.
     */
    void setTerms(String terms);

    /**
     * Interface for listening user actions.
     */
    public interface TermsAndConditionsListener {

        /**
         * Raised when the user taps the close icon.
         */
        void onCloseRequested();
    }
}
