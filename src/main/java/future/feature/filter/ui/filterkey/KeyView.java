/*
 * View contract for the filter key list, which receives its data through bindModel.
 */
package future.feature.filter.ui.filterkey;

import future.commons.factory.ListenerRegistry;
import future.feature.filter.ui.model.FilterData;

public interface  KeyView extends ListenerRegistry<Object>{


    void bindModel(FilterData model);
}
