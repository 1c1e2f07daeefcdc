/*
 * Help-and-support view contract: only a listener registry over untyped Object listeners.
 */
package future.feature.accounts.helpandsupport.ui;

import future.commons.factory.ListenerRegistry;

public interface HelpAndSupportView extends ListenerRegistry<Object> {
}
