/*
 * Abstract, Parcelable description of a product listing to open. It is filled through a mutable
 * nested Builder whose build() passes all thirteen values to SearchFilterParcel. The builder holds
 * the only mutable state, and its current values are handed over at build time. Besides search and
 * filter data, it carries membership values: renewal eligibility, available balance, loyalty flag
 * and membership end date.
 */
package future.feature.basket.network.model;

import android.os.Parcelable;

import java.util.List;

/**
 * What a product listing shows: a search term and/or filters, with the title and source of the
 * listing. Every property may be left unset: strings and lists stay null, flags false.
 */
public abstract class ItemData implements Parcelable {

    public abstract String imageUrl();

    public abstract String searchTerm();

    public abstract String id();

    public abstract String url();

    public abstract String apiRequestType();

    public abstract String plpTitle();

    /**
     * Range filters such as price bands, each a name with a from/to pair.
     */
    public abstract List<PriceFilterData> priceFilterList();

    /**
     * Filters given as a name with a list of chosen values.
     */
    public abstract List<FiltersData> allFilterList();

    public abstract boolean offersAvailable();

    public abstract boolean eligibleForRenewal();

    /**
     * A primitive double, so an unset balance reads 0.0 and cannot be told apart from a real zero
     * balance.
     */
    public abstract double availableBalance();

    public abstract boolean isLoyalMember();

    public abstract String membershipEndDate();

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter overwrites one field and returns this builder, so calls chain in any order and a
     * later call for the same property wins.
     */
    public static final class Builder {

        private String imageUrl;
        private String searchTerm;
        private String id;
        private String url;
        private String apiRequestType;
        private String plpTitle;
        private List<PriceFilterData> priceFilterList;
        private List<FiltersData> allFilterList;
        private boolean offersAvailable;
        private boolean eligibleForRenewal;
        private double availableBalance;
        private boolean isLoyalMember;
        private String membershipEndDate;

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder searchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder apiRequestType(String apiRequestType) {
            this.apiRequestType = apiRequestType;
            return this;
        }

        public Builder plpTitle(String plpTitle) {
            this.plpTitle = plpTitle;
            return this;
        }

        /**
         * The list reference is stored as given, so changing that list afterwards changes what
         * build() receives.
         */
        public Builder priceFilterList(List<PriceFilterData> priceFilterList) {
            this.priceFilterList = priceFilterList;
            return this;
        }

        public Builder allFilterList(List<FiltersData> allFilterList) {
            this.allFilterList = allFilterList;
            return this;
        }

        public Builder offersAvailable(boolean offersAvailable) {
            this.offersAvailable = offersAvailable;
            return this;
        }

        public Builder eligibleForRenewal(boolean eligibleForRenewal) {
            this.eligibleForRenewal = eligibleForRenewal;
            return this;
        }

        public Builder availableBalance(double availableBalance) {
            this.availableBalance = availableBalance;
            return this;
        }

        public Builder isLoyalMember(boolean isLoyalMember) {
            this.isLoyalMember = isLoyalMember;
            return this;
        }

        public Builder membershipEndDate(String membershipEndDate) {
            this.membershipEndDate = membershipEndDate;
            return this;
        }

        /**
         * Arguments go in declaration order. The six leading strings are interchangeable by type,
         * so a reordering would still compile. Each call returns a new object.
         */
        public ItemData build() {
            return new SearchFilterParcel(imageUrl, searchTerm, id, url, apiRequestType, plpTitle, priceFilterList, allFilterList, offersAvailable, eligibleForRenewal, availableBalance, isLoyalMember, membershipEndDate);
        }
    }
}
