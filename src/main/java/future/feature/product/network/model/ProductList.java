/*
 * Holds one product listing response: request id, suggested terms, filters, total count, results
 * and products. It is marked for validation through RaveValidatorFactory. It is rebuilt from and
 * written to an Android Parcel in one shared field order. Each nested list uses its element type's
 * CREATOR on read and writeToParcel on write.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.commons.RaveValidatorFactory;

import java.util.List;

@com.uber.rave.annotation.Validated(factory = RaveValidatorFactory.class)
public class ProductList implements Parcelable {

    private final String requestId;
    private final List<DidYouMean> didYouMeanTerms;
    private final List<FiltersItem> filters;
    private final int totalCount;
    private final List<ResultsItem> results;
    private final List<ProductsItem> products;
    /**
     * Neither the Parcel constructor nor writeToParcel touches this field, so it is null after a
     * Parcel round trip.
     */
    private Object resultQueryType;

    protected ProductList(Parcel in) {
        // Fields are read as didYouMeanTerms, filters, totalCount, requestId, results, products.
        // This differs from the declaration order, but it must match writeToParcel exactly.
        didYouMeanTerms = in.createTypedArrayList(DidYouMean.CREATOR);
        filters = in.createTypedArrayList(FiltersItem.CREATOR);
        totalCount = in.readInt();
        requestId = in.readString();
        results = in.createTypedArrayList(ResultsItem.CREATOR);
        products = in.createTypedArrayList(ProductsItem.CREATOR);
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

    public String getRequestId() {
        return requestId;
    }

    public Object getResultQueryType() {
        return resultQueryType;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeTypedList writes the list size, or -1 for a null list, followed by every
        // element, so the element classes' parcel layouts sit inline here.
        dest.writeTypedList(this.didYouMeanTerms);
        dest.writeTypedList(this.filters);
        dest.writeInt(this.totalCount);
        dest.writeString(this.requestId);
        dest.writeTypedList(this.results);
        dest.writeTypedList(this.products);
    }
}
