/*
 * Carries a search term, search type, page selection, position and filter flag, and passes them
 * across an Android Parcel. The full constructor takes every value. The short constructor fills in
 * an empty term and SearchType.NA. The Parcel constructor and writeToParcel use one shared field
 * order.
 */
package future.feature.product.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import future.feature.search.SearchType;

public class ProductDetailsParams implements Parcelable {
    public String searchTerm;
    public SearchType searchType;
    public String pageSelection;
    public int position;
    public boolean filtered;

    public ProductDetailsParams(String searchTerm, SearchType searchType,
                                String pageSelection, int position, boolean filtered) {
        this.searchTerm = searchTerm;
        this.searchType = searchType;
        this.position = position;
        this.filtered = filtered;
        this.pageSelection = pageSelection;
    }

    public ProductDetailsParams(String pageSelection, int position, boolean filtered) {
        // Setting the type to NA keeps searchType non-null, which writeToParcel needs when it
        // calls searchType.name().
        this.searchTerm = "";
        this.position = position;
        this.searchType = SearchType.NA;
        this.pageSelection = pageSelection;
        this.filtered = filtered;
    }

    protected ProductDetailsParams(Parcel in) {
        searchTerm = in.readString();
        // The enum travels as its constant name. valueOf throws IllegalArgumentException if the
        // string matches no SearchType constant, and NullPointerException if it is null.
        searchType = SearchType.valueOf(in.readString());
        pageSelection = in.readString();
        position = in.readInt();
        // The boolean is stored as an int; 1 reads as true and any other value as false.
        filtered = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchTerm);
        // Requires searchType to be non-null. The full constructor stores whatever it is given.
        dest.writeString(searchType.name());
        dest.writeString(pageSelection);
        dest.writeInt(position);
        // Writes 1 for true and 0 for false, the encoding that the Parcel constructor decodes.
        dest.writeInt(filtered ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductDetailsParams> CREATOR = new Creator<ProductDetailsParams>() {
        @Override
        public ProductDetailsParams createFromParcel(Parcel in) {
            return new ProductDetailsParams(in);
        }

        @Override
        public ProductDetailsParams[] newArray(int size) {
            return new ProductDetailsParams[size];
        }
    };
}
