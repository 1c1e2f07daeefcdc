/*
 * Full-screen image view contract with no events, so its listeners are plain Objects.
 */
package future.chat.plugin.fullscreenimage.ui;

import future.commons.factory.ListenerRegistry;

public interface FullScreenImageView extends ListenerRegistry<Object> {
}
