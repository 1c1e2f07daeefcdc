/*
 * Pairs a filter name with its values, kept as Object so either a string list or a PriceValues
 * instance fits.
 */
package future.feature.product.network.schema;

import java.util.List;

public class FiltersItem {
  public final String            name;
  public final Object values;

  public FiltersItem(String name, List<String> values) {
    this.name = name;
    this.values = values;
  }

  public FiltersItem(String name, PriceValues values) {
    this.name = name;
    this.values = values;
  }
}
