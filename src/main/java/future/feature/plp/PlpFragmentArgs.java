/*
 * Holds the product-listing screen's navigation arguments in one map keyed by bundle key names,
 * and converts them to and from an Android Bundle. fromBundle copies each key the bundle contains
 * into a fresh instance and rejects null for the request type, search type and source. The getters
 * cast map entries back to their types and return null for absent keys, and toBundle writes back
 * only the keys present in the map. ProductListingBuilder fills a separate map that build copies;
 * equals, hashCode and toString all read through the getters.
 */
package future.feature.plp;

import android.os.Bundle;
import android.os.Parcelable;

import future.feature.basket.network.model.ItemData;
import future.feature.search.SearchType;

import java.io.Serializable;
import java.util.HashMap;

public class PlpFragmentArgs {
    /**
     * Maps each bundle key to its value. A key can be present with a null value, and equals and
     * toBundle treat that differently from an absent key.
     */
    private final HashMap values;

    /**
     * Empty instance; fromBundle fills it in place.
     */
    private PlpFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the caller's entries into a new map, so later puts on the builder's map do not change
     * an instance that is already built. The values themselves are shared, not cloned.
     */
    private PlpFragmentArgs(HashMap argumentsMap) {
        HashMap __mutableMap = new HashMap();
        __mutableMap.putAll(argumentsMap);
        this.values = __mutableMap;
    }

    /**
     * Reads every known key that the bundle contains and skips missing keys, whose getters then
     * return null. Throws IllegalArgumentException when request_type, search_type or source is
     * present but null; item_data and the string keys accept null.
     */
    public static PlpFragmentArgs fromBundle(Bundle bundle) {
        PlpFragmentArgs __result = new PlpFragmentArgs();
        // The class loader is set before any value is read, so Parcelable or Serializable values
        // of app classes can be unmarshalled from the bundle.
        bundle.setClassLoader(PlpFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("request_type")) {
            // The check runs against the class, not the value. If the type were neither Parcelable
            // nor Serializable, the read would fail with UnsupportedOperationException before any
            // cast. ApiRequestType is an enum, and Java enums are Serializable, so it passes.
            if (Parcelable.class.isAssignableFrom(ApiRequestType.class) || Serializable.class.isAssignableFrom(ApiRequestType.class)) {
                // Bundle.get returns Object, so this cast throws ClassCastException if a value of
                // another type was stored under the key.
                ApiRequestType __requestType = (ApiRequestType) bundle.get("request_type");
                if (__requestType != null) {
                    __result.values.put("request_type", __requestType);
                } else {
                    throw new IllegalArgumentException("Argument \"request_type\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(ApiRequestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (bundle.containsKey("search_type")) {
            if (Parcelable.class.isAssignableFrom(SearchType.class) || Serializable.class.isAssignableFrom(SearchType.class)) {
                SearchType __searchType = (SearchType) bundle.get("search_type");
                if (__searchType != null) {
                    __result.values.put("search_type", __searchType);
                } else {
                    throw new IllegalArgumentException("Argument \"search_type\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // getString returns null both for a stored null and for a value that is not a String, and
        // that null is kept as a present key.
        if (bundle.containsKey("active_id")) {
            String __activeId = bundle.getString("active_id");
            __result.values.put("active_id", __activeId);
        }
        if (bundle.containsKey("brand_name")) {
            String __brandName = bundle.getString("brand_name");
            __result.values.put("brand_name", __brandName);
        }
        if (bundle.containsKey("source")) {
            if (Parcelable.class.isAssignableFrom(SourceType.class) || Serializable.class.isAssignableFrom(SourceType.class)) {
                SourceType __source = (SourceType) bundle.get("source");
                if (__source != null) {
                    __result.values.put("source", __source);
                } else {
                    throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Unlike request_type, search_type and source, a null item_data is stored as it is rather
        // than rejected.
        if (bundle.containsKey("item_data")) {
            if (Parcelable.class.isAssignableFrom(ItemData.class) || Serializable.class.isAssignableFrom(ItemData.class)) {
                ItemData __itemData = (ItemData) bundle.get("item_data");
                __result.values.put("item_data", __itemData);
            } else {
                throw new UnsupportedOperationException(ItemData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (bundle.containsKey("sku")) {
            String __sku = bundle.getString("sku");
            __result.values.put("sku", __sku);
        }
        if (bundle.containsKey("page_selection")) {
            String __pageSelection = bundle.getString("page_selection");
            __result.values.put("page_selection", __pageSelection);
        }
        return __result;
    }

    /**
     * Returns null when request_type is absent. That is the case for every instance made by
     * ProductListingBuilder, because the builder has no setter for this key.
     */
    public ApiRequestType getRequestType() {
        return (ApiRequestType) this.values.get("request_type");
    }

    public SearchType getSearchType() {
        return (SearchType) this.values.get("search_type");
    }

    public String getActiveId() {
        return (String) this.values.get("active_id");
    }

    public String getBrandName() {
        return (String) this.values.get("brand_name");
    }

    public SourceType getSource() {
        return (SourceType) this.values.get("source");
    }

    public ItemData getItemData() {
        return (ItemData) this.values.get("item_data");
    }

    public String getSku() {
        return (String) this.values.get("sku");
    }

    public String getPageSelection() {
        return (String) this.values.get("page_selection");
    }

    /**
     * Writes each present key and leaves absent keys out, so fromBundle(toBundle()) keeps the same
     * set of keys. A type that is not Parcelable goes in with putSerializable when its value is
     * non-null; everything else goes through putParcelable, a null value included.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.values.containsKey("request_type")) {
            ApiRequestType __requestType = (ApiRequestType) this.values.get("request_type");
            // Example: a Serializable enum that does not implement Parcelable, with a non-null
            // value, takes putSerializable here. With a null value the condition fails and the
            // else branch runs instead.
            if (!Parcelable.class.isAssignableFrom(ApiRequestType.class) && __requestType != null) {
                if (Serializable.class.isAssignableFrom(ApiRequestType.class)) {
                    __result.putSerializable("request_type", (Serializable) Serializable.class.cast(__requestType));
                } else {
                    throw new UnsupportedOperationException(ApiRequestType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Parcelable.class.cast(null) returns null, so a null value is stored under the
                // key rather than skipped. For request_type, search_type or source, fromBundle
                // then throws on the way back.
                __result.putParcelable("request_type", (Parcelable) Parcelable.class.cast(__requestType));
            }
        }
        if (this.values.containsKey("search_type")) {
            SearchType __searchType = (SearchType) this.values.get("search_type");
            if (!Parcelable.class.isAssignableFrom(SearchType.class) && __searchType != null) {
                if (Serializable.class.isAssignableFrom(SearchType.class)) {
                    __result.putSerializable("search_type", (Serializable) Serializable.class.cast(__searchType));
                } else {
                    throw new UnsupportedOperationException(SearchType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putParcelable("search_type", (Parcelable) Parcelable.class.cast(__searchType));
            }
        }
        // Strings go in unchanged, null included.
        if (this.values.containsKey("active_id")) {
            String __activeId = (String) this.values.get("active_id");
            __result.putString("active_id", __activeId);
        }
        if (this.values.containsKey("brand_name")) {
            String __brandName = (String) this.values.get("brand_name");
            __result.putString("brand_name", __brandName);
        }
        if (this.values.containsKey("source")) {
            SourceType __source = (SourceType) this.values.get("source");
            if (!Parcelable.class.isAssignableFrom(SourceType.class) && __source != null) {
                if (Serializable.class.isAssignableFrom(SourceType.class)) {
                    __result.putSerializable("source", (Serializable) Serializable.class.cast(__source));
                } else {
                    throw new UnsupportedOperationException(SourceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putParcelable("source", (Parcelable) Parcelable.class.cast(__source));
            }
        }
        if (this.values.containsKey("item_data")) {
            ItemData __itemData = (ItemData) this.values.get("item_data");
            if (!Parcelable.class.isAssignableFrom(ItemData.class) && __itemData != null) {
                if (Serializable.class.isAssignableFrom(ItemData.class)) {
                    __result.putSerializable("item_data", (Serializable) Serializable.class.cast(__itemData));
                } else {
                    throw new UnsupportedOperationException(ItemData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putParcelable("item_data", (Parcelable) Parcelable.class.cast(__itemData));
            }
        }
        if (this.values.containsKey("sku")) {
            String __sku = (String) this.values.get("sku");
            __result.putString("sku", __sku);
        }
        if (this.values.containsKey("page_selection")) {
            String __pageSelection = (String) this.values.get("page_selection");
            __result.putString("page_selection", __pageSelection);
        }
        return __result;
    }

    /**
     * Two instances are equal only if, key by key, both have the key or both lack it, and their
     * values are equal or both null. So an instance holding active_id mapped to null differs from
     * one without active_id.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        PlpFragmentArgs that = (PlpFragmentArgs) object;
        if (this.values.containsKey("request_type") != that.values.containsKey("request_type")) {
            return false;
        }
        // Null-safe value comparison, repeated in the same shape for each of the eight keys.
        if (getRequestType() != null) {
            if (!getRequestType().equals(that.getRequestType())) {
                return false;
            }
        } else if (that.getRequestType() != null) {
            return false;
        }
        if (this.values.containsKey("search_type") != that.values.containsKey("search_type")) {
            return false;
        }
        if (getSearchType() != null) {
            if (!getSearchType().equals(that.getSearchType())) {
                return false;
            }
        } else if (that.getSearchType() != null) {
            return false;
        }
        if (this.values.containsKey("active_id") != that.values.containsKey("active_id")) {
            return false;
        }
        if (getActiveId() != null) {
            if (!getActiveId().equals(that.getActiveId())) {
                return false;
            }
        } else if (that.getActiveId() != null) {
            return false;
        }
        if (this.values.containsKey("brand_name") != that.values.containsKey("brand_name")) {
            return false;
        }
        if (getBrandName() != null) {
            if (!getBrandName().equals(that.getBrandName())) {
                return false;
            }
        } else if (that.getBrandName() != null) {
            return false;
        }
        if (this.values.containsKey("source") != that.values.containsKey("source")) {
            return false;
        }
        if (getSource() != null) {
            if (!getSource().equals(that.getSource())) {
                return false;
            }
        } else if (that.getSource() != null) {
            return false;
        }
        if (this.values.containsKey("item_data") != that.values.containsKey("item_data")) {
            return false;
        }
        if (getItemData() != null) {
            if (!getItemData().equals(that.getItemData())) {
                return false;
            }
        } else if (that.getItemData() != null) {
            return false;
        }
        if (this.values.containsKey("sku") != that.values.containsKey("sku")) {
            return false;
        }
        if (getSku() != null) {
            if (!getSku().equals(that.getSku())) {
                return false;
            }
        } else if (that.getSku() != null) {
            return false;
        }
        if (this.values.containsKey("page_selection") != that.values.containsKey("page_selection")) {
            return false;
        }
        if (getPageSelection() != null) {
            if (!getPageSelection().equals(that.getPageSelection())) {
                return false;
            }
        } else if (that.getPageSelection() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the eight getter values in a fixed order with multiplier 31, using 0 for null. Key
     * presence is ignored, which stays consistent with equals because equal instances have equal
     * values. With all values null the running result goes 31, 961, 29791 and so on, and the later
     * products overflow and wrap as int arithmetic does.
     */
    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        int result = 1 * 31;
        if (getRequestType() != null) {
            i = getRequestType().hashCode();
        } else {
            i = 0;
        }
        int result2 = (result + i) * 31;
        if (getSearchType() != null) {
            i2 = getSearchType().hashCode();
        } else {
            i2 = 0;
        }
        int result3 = (result2 + i2) * 31;
        if (getActiveId() != null) {
            i3 = getActiveId().hashCode();
        } else {
            i3 = 0;
        }
        int result4 = (result3 + i3) * 31;
        if (getBrandName() != null) {
            i4 = getBrandName().hashCode();
        } else {
            i4 = 0;
        }
        int result5 = (result4 + i4) * 31;
        if (getSource() != null) {
            i5 = getSource().hashCode();
        } else {
            i5 = 0;
        }
        int result6 = (result5 + i5) * 31;
        if (getItemData() != null) {
            i6 = getItemData().hashCode();
        } else {
            i6 = 0;
        }
        int result7 = (result6 + i6) * 31;
        if (getSku() != null) {
            i7 = getSku().hashCode();
        } else {
            i7 = 0;
        }
        int result8 = (result7 + i7) * 31;
        if (getPageSelection() != null) {
            i8 = getPageSelection().hashCode();
        } else {
            i8 = 0;
        }
        return result8 + i8;
    }

    @Override
    public String toString() {
        // Absent and null values both print as null.
        return "PlpFragmentArgs{requestType=" + getRequestType() + ", searchType=" + getSearchType() + ", activeId=" + getActiveId() + ", brandName=" + getBrandName() + ", source=" + getSource() + ", itemData=" + getItemData() + ", sku=" + getSku() + ", pageSelection=" + getPageSelection() + "}";
    }

    /**
     * Sets only four keys: active_id, brand_name, item_data and page_selection. request_type,
     * search_type, source and sku stay absent, so their getters return null and toBundle leaves
     * them out.
     */
    public static class ProductListingBuilder {
        private final HashMap values;

        public ProductListingBuilder() {
            this.values = new HashMap();
        }

        /**
         * Each call copies the current entries, so one builder can produce several independent
         * instances, and later setter calls do not affect earlier results.
         */
        public PlpFragmentArgs build() {
            PlpFragmentArgs result = new PlpFragmentArgs(this.values);
            return result;
        }

        /**
         * Passing null still makes the key present, and equals tells that apart from never calling
         * the setter.
         */
        public ProductListingBuilder setActiveId(String activeId) {
            this.values.put("active_id", activeId);
            return this;
        }

        public ProductListingBuilder setBrandName(String brandName) {
            this.values.put("brand_name", brandName);
            return this;
        }

        public ProductListingBuilder setItemData(ItemData itemData) {
            this.values.put("item_data", itemData);
            return this;
        }

        public ProductListingBuilder setPageSelection(String pageSelection) {
            this.values.put("page_selection", pageSelection);
            return this;
        }
    }
}
