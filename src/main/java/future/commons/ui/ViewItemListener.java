/*
 * Only nests the Listener callback, which reports a clicked view with its position.
 */
package future.commons.ui;

import android.view.View;

public interface ViewItemListener {

  interface Listener {
    void onViewItemClicked(View view, int position);
  }
}
