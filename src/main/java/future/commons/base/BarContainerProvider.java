package future.commons.base;

import android.widget.FrameLayout;

/**
 * Gives a FragmentRouter the view its fragments go into. The view needs an id, because that id is
 * the container id of every transaction.
 */
public interface BarContainerProvider {
  FrameLayout getBarContainer();
}
