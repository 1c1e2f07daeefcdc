/*
 * Declares what a feedback screen must offer: a completion check, actions dispatched by view id,
 * and thank-you and error display.
 */
package future.feature.feedback.ui;

import future.commons.factory.ListenerRegistry;

public interface FeedbackView extends ListenerRegistry<Object> {

    boolean isCompleted();

    void handleAction(int actionId);

    void showThankYou();

    void showError();
}
