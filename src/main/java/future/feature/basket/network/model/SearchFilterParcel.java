/*
 * Moves a search/filter description through an Android Parcel. writeToParcel writes thirteen
 * values in a fixed order and CREATOR reads them back in exactly that order. Several optional
 * strings are each preceded by an int flag: 0 means a string follows, and 1 means the value is
 * null and nothing follows. Booleans travel as ints 1 or 0. The two filter lists travel with
 * writeList/readArrayList.
 */
package future.feature.basket.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class SearchFilterParcel extends SearchFilterBase {

    public static final Parcelable.Creator<SearchFilterParcel> CREATOR = new Parcelable.Creator<SearchFilterParcel>() {
        @Override
        public SearchFilterParcel createFromParcel(Parcel source) {
            // Argument evaluation runs left to right, so every readInt/readString here lines up
            // with the matching write in writeToParcel. Reordering either side shifts all the
            // values that follow. The first value, imageUrl, has no flag and is read with a plain
            // readString.
            return new SearchFilterParcel(source.readString(),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readInt() == 0 ? source.readString() : null,
                    source.readArrayList(ItemData.class.getClassLoader()),
                    source.readArrayList(ItemData.class.getClassLoader()),
                    source.readInt() == 1,
                    source.readInt() == 1,
                    source.readDouble(),
                    source.readInt() == 1,
                    source.readInt() == 0 ? source.readString() : null
            );
        }


        @Override
        public SearchFilterParcel[] newArray(int size) {
            return new SearchFilterParcel[size];
        }
    };

    SearchFilterParcel(String imageUrl, String searchTerm, String id, String url
            , String apiRequestType, String plpTitle, List<PriceFilterData> priceFilterList
            , List<FiltersData> allFilterList, boolean offersAvailable
            , boolean eligibleForRenewal, double availableBalance, boolean isLoyalMember
            , String membershipEndDate) {
        super(imageUrl, searchTerm, id, url, apiRequestType, plpTitle, priceFilterList
                , allFilterList, offersAvailable
                , eligibleForRenewal, availableBalance, isLoyalMember, membershipEndDate);
    }

    /**
     * The write order here is the contract that createFromParcel relies on. imageUrl is written
     * directly without a presence flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl());
        // Example: if searchTerm is null, only int 1 is written. The reader sees readInt() != 0,
        // yields null and reads no string, so its next readInt is id's flag.
        if (searchTerm() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(searchTerm());
        }
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        if (url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url());
        }
        if (apiRequestType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(apiRequestType());
        }
        if (plpTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(plpTitle());
        }

        // The lists are written in the same order as they are read: priceFilterList first, then
        // allFilterList.
        dest.writeList(priceFilterList());
        dest.writeList(allFilterList());
        // The booleans are stored as 1 or 0, which the reader turns back into booleans by
        // comparing with 1. availableBalance sits between eligibleForRenewal and isLoyalMember.
        dest.writeInt(offersAvailable() ? 1 : 0);
        dest.writeInt(eligibleForRenewal() ? 1 : 0);
        dest.writeDouble(availableBalance());
        dest.writeInt(isLoyalMember() ? 1 : 0);

        // membershipEndDate uses the same 0/1 presence flag as the other optional strings and is
        // the last value in the parcel.
        if (membershipEndDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(membershipEndDate());
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
