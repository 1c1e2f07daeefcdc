/*
 * Supplies the frame layout that fragments are placed into.
 */
package future.chat.plugin.common.base;

import android.widget.FrameLayout;

public interface ContainerProvider {
    FrameLayout getContainer();
}
