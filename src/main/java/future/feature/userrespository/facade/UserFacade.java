/*
 * Passes each session, token, location and flag read or write straight to UserPreferences, so the
 * stored values live only there and this class holds no state of its own.
 */
package future.feature.userrespository.facade;

import future.feature.userrespository.PlaceLocation;
import future.feature.userrespository.UserCache;
import future.feature.userrespository.UserPreferences;

public class UserFacade {

    private final UserPreferences userPreferences;

    public UserFacade(UserPreferences userPreferences) {
        this.userPreferences = userPreferences;
    }

    public void setSession(UserCache.UserState userState) {
        userPreferences.saveUserState(userState);
    }

    public UserCache.UserState getSession() {
        return userPreferences.getUserState();
    }

    /**
     * The token is kept under the customer-id preference, so getToken returns whatever
     * saveCustomerId last stored.
     */
    public void setToken(String token) {
        userPreferences.saveCustomerId(token);
    }
    public String getToken() {
        return userPreferences.getCustomerId();
    }

    public void setLocation(PlaceLocation location) {
        userPreferences.saveSelectedLocation(location);
    }

    public PlaceLocation getLocation() {
        return userPreferences.getSelectedLocation();
    }

    /**
     * "Onboarded" maps to the user-logged-in flag.
     */
    public void setFuturePayCustomer(boolean value) {
        userPreferences.saveFuturePayCustomer(value);
    }

    public boolean isFuturePayCustomer(){
        return userPreferences.isFuturePayCustomer();
    }

    public boolean isOnboarded(){
        return userPreferences.isUserLoggedIn();
    }

    public void setOnboarded(boolean value){
        userPreferences.saveUserLoggedIn(value);
    }

    /**
     * Delegates to clearAll, after which the getters here return whatever UserPreferences yields
     * for missing values.
     */
    public void clear() {
        userPreferences.clearAll();
    }
}
