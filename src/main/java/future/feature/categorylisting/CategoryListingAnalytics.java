/*
 * Builds Bundles of event parameters and logs them through EventTrackerImpl. Brand,
 * product-listing and error events start from buildPageBundle, which sets "page_selection", and
 * then add a name or an error code. Sub-category events use the same "product_listing" event name
 * but skip page_selection and carry a 1-based int position instead.
 */
package future.feature.categorylisting;

import android.os.Bundle;

import future.commons.analytics.EventTrackerImpl;
import future.commons.network.model.HttpError;
import future.feature.userrespository.UserRepository;

public class CategoryListingAnalytics {

    private final EventTrackerImpl tracker;
    private final UserRepository userRepository;

    public CategoryListingAnalytics(final EventTrackerImpl tracker, UserRepository userRepository) {
        this.tracker = tracker;
        this.userRepository = userRepository;
    }

    public void trackBrandListing(String brandName,String pageSelectionEventName){
        tracker.logEventWithParams("brand_listing", buildBrandBundle(brandName,pageSelectionEventName));
    }

    public void trackProductListing(String categoryName,String pageSelectionEventName,String position){
        tracker.logEventWithParams("product_listing", buildCategoryBundle(categoryName,pageSelectionEventName,position));
    }

    public void trackError(String pageSelectionEventName, HttpError error){
        Bundle bundle = buildPageBundle(pageSelectionEventName);
        // A null error still logs the "error" event, only without "error_code".
        if (error!=null)
        bundle.putString("error_code",error.responseMessage);
        tracker.logEventWithParams("error",bundle);
    }

    private Bundle buildBrandBundle(String brandName, String pageSelectionEventName) {
        Bundle bundle = buildPageBundle(pageSelectionEventName);
        bundle.putString("Brand Name", brandName);
        return bundle;
    }

    private Bundle buildCategoryBundle(final String categoryName, final String pageSelectionEventName, String position) {
        Bundle bundle = buildPageBundle(pageSelectionEventName);
        bundle.putString("Category Name", categoryName);
        // "-1" means there is no position. For example, trackProductListing("Fruits", "Shop By
        // Categories", "-1") yields only page_selection and Category Name. A null position throws
        // NullPointerException here.
        if (!position.equals("-1")) {
            bundle.putString("position", position);
        }
        return bundle;
    }

    public void trackEvent(String event){
        tracker.logEvent(event);
    }

    public Bundle buildPageBundle(String pageSelectionEventName){
        Bundle bundle = new Bundle();
        bundle.putString("page_selection",pageSelectionEventName);
        return bundle;
    }

    public void trackSubCategoryListing(final String categoryName,int position){
        tracker.logEventWithParams("product_listing", buildSubCategoryBundle(categoryName,position));
    }

    /**
     * Position is stored as an int, while buildCategoryBundle stores it as a String.
     */
    private Bundle buildSubCategoryBundle(String categoryName, int position) {
        Bundle bundle = new Bundle();
        // For example, "Dairy" at index 0 gives Category Name "sub_category - Dairy" and position
        // 1.
        bundle.putString("Category Name", "sub_category - "+categoryName);
        bundle.putInt("position",position+1);
        return bundle;
    }
}
