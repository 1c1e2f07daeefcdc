/*
 * Holds did-you-mean terms, filters, a total count, results and products, restored from and
 * written to a Parcel and validated through CartRaveValidatorFactory. Its DidYouMean and
 * FiltersItem types come from the product package, not the same-named cart classes.
 */
package future.feature.cart.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.cart.network.CartRaveValidatorFactory;
import future.feature.product.network.model.DidYouMean;
import future.feature.product.network.model.FiltersItem;

import java.util.List;

@com.uber.rave.annotation.Validated(factory = CartRaveValidatorFactory.class)
public class ProductList implements Parcelable {
    private final List<DidYouMean> didYouMeanTerms;
    private final List<FiltersItem> filters;
    private final int totalCount;
    private final List<ResultsItem> results;
    private final List<ProductsItem> products;

    /**
     * Reads two typed lists, the int count, then two more lists, exactly as writeToParcel writes
     * them; reordering either method breaks unparcelling.
     */
    protected ProductList(Parcel in) {
      didYouMeanTerms = in.createTypedArrayList(DidYouMean.CREATOR);
      filters = in.createTypedArrayList(FiltersItem.CREATOR);
      totalCount = in.readInt();
      results = in.createTypedArrayList(ResultsItem.CREATOR);
      products = in.createTypedArrayList(ProductsItem.CREATOR);
    }

    public List<DidYouMean> getDidYouMeanTerms() {
      return didYouMeanTerms;
    }

    public List<FiltersItem> getFilters() {
      return filters;
    }

    public int getTotalCount() {
      return totalCount;
    }

    public List<ResultsItem> getResults() {
      return results;
    }

    public List<ProductsItem> getProducts() {
      return products;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // A null list is written as a marker that createTypedArrayList turns back into null, so
      // absent lists stay null after the round trip.
      dest.writeTypedList(didYouMeanTerms);
      dest.writeTypedList(filters);
      dest.writeInt(totalCount);
      dest.writeTypedList(results);
      dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public static final Creator<ProductList> CREATOR = new Creator<ProductList>() {
      @Override
      public ProductList createFromParcel(Parcel in) {
        return new ProductList(in);
      }

      @Override
      public ProductList[] newArray(int size) {
        return new ProductList[size];
      }
    };
}
