/*
 * Callback that reports a selected widget together with its container and its position in the
 * list.
 */
package future.feature.home.ui.callback;

import future.feature.home.network.model.uimodel.Container;
import future.feature.home.network.model.uimodel.Widgets;

public interface WidgetSelectionListener {

    void onWidgetSelected(Container containerInfo, Widgets widgetInfo, int position);
}
