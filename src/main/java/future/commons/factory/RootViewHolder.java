/*
 * Contract for any object that can hand back the single root View it wraps.
 */
package future.commons.factory;

import android.view.View;

public interface RootViewHolder {
    View getRootView();
}
