/*
 * Abstract range-filter contract that pairs a filter name with values; create returns a RangeValue
 * built from both.
 */
package future.feature.product.network.model;

import java.util.List;

public abstract class RangeModel {
  public abstract List<ValuesModel> getValues();

  public abstract String getFilterName();

  public static RangeModel create(String filterName, List<ValuesModel> values) {
    return new RangeValue(filterName, values);
  }
}
