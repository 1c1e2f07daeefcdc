/*
 * Parcelable list-filter contract that pairs a filter name with its values; create builds a
 * FilterValuesParcel from both.
 */
package future.feature.product.network.model;

import android.os.Parcelable;

import java.util.List;

public abstract class ListModel implements Parcelable {
  public abstract List<ValuesModel> getValues();

  public abstract String getFilterName();

  public static ListModel create(String filterName, List<ValuesModel> values) {
    return new FilterValuesParcel(filterName, values);
  }
}
