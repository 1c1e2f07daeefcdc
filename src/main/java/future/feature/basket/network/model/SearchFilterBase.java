/*
 * Package-private base that implements every ItemData accessor over final fields and gives the
 * type value semantics, leaving the Parcelable methods to subclasses. Unlike the filter bases, its
 * constructor accepts null for every reference, so equals, hashCode and toString each handle null
 * fields. equals and hashCode cover all thirteen properties, so two listings that differ only in,
 * say, the balance are not equal.
 */
package future.feature.basket.network.model;

import java.util.List;

abstract class SearchFilterBase extends ItemData {

    private final String imageUrl;
    private final String searchTerm;
    private final String id;
    private final String url;
    private final String apiRequestType;
    private final String plpTitle;
    private final List<PriceFilterData> priceFilterList;
    private final List<FiltersData> allFilterList;
    private final boolean offersAvailable;
    private final boolean eligibleForRenewal;
    private final double availableBalance;
    private final boolean isLoyalMember;
    private final String membershipEndDate;

    /**
     * There is no validation. Nulls and any double, including NaN, are stored as given, and the
     * lists are kept by reference.
     */
    SearchFilterBase(String imageUrl, String searchTerm, String id, String url, String apiRequestType, String plpTitle, List<PriceFilterData> priceFilterList, List<FiltersData> allFilterList, boolean offersAvailable, boolean eligibleForRenewal, double availableBalance, boolean isLoyalMember, String membershipEndDate) {
        this.imageUrl = imageUrl;
        this.searchTerm = searchTerm;
        this.id = id;
        this.url = url;
        this.apiRequestType = apiRequestType;
        this.plpTitle = plpTitle;
        this.priceFilterList = priceFilterList;
        this.allFilterList = allFilterList;
        this.offersAvailable = offersAvailable;
        this.eligibleForRenewal = eligibleForRenewal;
        this.availableBalance = availableBalance;
        this.isLoyalMember = isLoyalMember;
        this.membershipEndDate = membershipEndDate;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String searchTerm() {
        return searchTerm;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String apiRequestType() {
        return apiRequestType;
    }

    @Override
    public String plpTitle() {
        return plpTitle;
    }

    @Override
    public List<PriceFilterData> priceFilterList() {
        return priceFilterList;
    }

    @Override
    public List<FiltersData> allFilterList() {
        return allFilterList;
    }

    @Override
    public boolean offersAvailable() {
        return offersAvailable;
    }

    @Override
    public boolean eligibleForRenewal() {
        return eligibleForRenewal;
    }

    @Override
    public double availableBalance() {
        return availableBalance;
    }

    @Override
    public boolean isLoyalMember() {
        return isLoyalMember;
    }

    @Override
    public String membershipEndDate() {
        return membershipEndDate;
    }

    @Override
    public String toString() {
        // Null fields print as null. Lists print through their own toString, which in turn calls
        // each filter's toString.
        return "ItemData{" + "imageUrl=" + imageUrl + ", " + "searchTerm=" + searchTerm + ", " + "id=" + id + ", " + "url=" + url + ", " + "apiRequestType=" + apiRequestType + ", " + "plpTitle=" + plpTitle + ", " + "priceFilterList=" + priceFilterList + ", " + "allFilterList=" + allFilterList + ", " + "offersAvailable=" + offersAvailable + ", " + "eligibleForRenewal=" + eligibleForRenewal + ", " + "availableBalance=" + availableBalance + ", " + "isLoyalMember=" + isLoyalMember + ", " + "membershipEndDate=" + membershipEndDate + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ItemData) {
            ItemData that = (ItemData) o;
            // Each reference field counts as equal when both sides are null or equals holds, so a
            // null field matches only a null. The comparison works against any ItemData through
            // its accessors, not only this class. The balance is compared by bit pattern, so NaN
            // equals NaN while 0.0 and -0.0 differ.
            return (imageUrl == null ? that.imageUrl() == null : imageUrl.equals(that.imageUrl()))
                    && (searchTerm == null ? that.searchTerm() == null : searchTerm.equals(that.searchTerm()))
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (url == null ? that.url() == null : url.equals(that.url()))
                    && (apiRequestType == null ? that.apiRequestType() == null : apiRequestType.equals(that.apiRequestType()))
                    && (plpTitle == null ? that.plpTitle() == null : plpTitle.equals(that.plpTitle()))
                    && (priceFilterList == null ? that.priceFilterList() == null : priceFilterList.equals(that.priceFilterList()))
                    && (allFilterList == null ? that.allFilterList() == null : allFilterList.equals(that.allFilterList()))
                    && offersAvailable == that.offersAvailable()
                    && eligibleForRenewal == that.eligibleForRenewal()
                    && Double.doubleToLongBits(availableBalance) == Double.doubleToLongBits(that.availableBalance())
                    && isLoyalMember == that.isLoyalMember()
                    && (membershipEndDate == null ? that.membershipEndDate() == null : membershipEndDate.equals(that.membershipEndDate()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one property's hash, in
        // declaration order, with int overflow wrapping silently. A null field contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        h *= 1000003;
        h ^= (searchTerm == null) ? 0 : searchTerm.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (apiRequestType == null) ? 0 : apiRequestType.hashCode();
        h *= 1000003;
        h ^= (plpTitle == null) ? 0 : plpTitle.hashCode();
        h *= 1000003;
        // List hashes depend on element order and on each element's hashCode, matching the
        // order-sensitive list equals above.
        h ^= (priceFilterList == null) ? 0 : priceFilterList.hashCode();
        h *= 1000003;
        h ^= (allFilterList == null) ? 0 : allFilterList.hashCode();
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // returns.
        h ^= offersAvailable ? 1231 : 1237;
        h *= 1000003;
        h ^= eligibleForRenewal ? 1231 : 1237;
        h *= 1000003;
        // Folds the balance's 64 bits into an int by XORing the high half into the low half, which
        // gives the same result as Double.hashCode. Because of this, 0.0 and -0.0 hash
        // differently.
        h ^= (int) ((Double.doubleToLongBits(availableBalance) >>> 32) ^ Double.doubleToLongBits(availableBalance));
        h *= 1000003;
        h ^= isLoyalMember ? 1231 : 1237;
        h *= 1000003;
        h ^= (membershipEndDate == null) ? 0 : membershipEndDate.hashCode();
        // Every property compared in equals is mixed in here, so equal listings always get equal
        // hashes.
        return h;
    }
}
