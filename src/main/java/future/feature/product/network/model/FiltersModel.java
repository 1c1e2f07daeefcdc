/*
 * Abstract filter holder exposing list filters; create wraps the given list in a FiltersValue.
 */
package future.feature.product.network.model;

import java.util.List;

public abstract class FiltersModel {
  public abstract List<ListModel> getListValues();

  public static FiltersModel create(List<ListModel> listValue) {
    return new FiltersValue(listValue);
  }
}
