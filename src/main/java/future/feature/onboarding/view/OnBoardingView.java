/*
 * View type for onboarding that exposes only a registry of untyped listeners.
 */
package future.feature.onboarding.view;

import future.commons.factory.ListenerRegistry;

public interface OnBoardingView extends ListenerRegistry<Object> {

}
