package future.feature.userrespository.facade;

import future.feature.userrespository.PlaceLocation;
import future.feature.userrespository.UserCache;
import future.feature.userrespository.UserPreferences;

/**
 * Pass-through to UserPreferences. Several names here differ from the preference they touch, so
 * check the mapping before renaming.
 */
public class UserFacade {

    private final UserPreferences repository;

    public UserFacade(UserPreferences repository) {
        this.repository = repository;
    }

    public void setSession(UserCache.UserState userState) {
        repository.saveUserState(userState);
    }

    public UserCache.UserState getSession() {
        return repository.getUserState();
    }

    /**
     * The token is stored and read as the customer id.
     */
    public void setToken(String token) {
        repository.saveCustomerId(token);
    }
    public String getToken() {
        return repository.getCustomerId();
    }

    public void setLocation(PlaceLocation location) {
        repository.saveSelectedLocation(location);
    }

    public PlaceLocation getLocation() {
        return repository.getSelectedLocation();
    }

    /**
     * "Logged in" reads and writes the FuturePay-customer flag, while "onboarded" maps to the
     * user-logged-in flag.
     */
    public void setLoggedIn(boolean value) {
        repository.saveFuturePayCustomer(value);
    }

    public boolean isLoggedIn(){
        return repository.isFuturePayCustomer();
    }

    public boolean isOnboarded(){
        return repository.isUserLoggedIn();
    }

    public void setOnboarded(boolean value){
        repository.saveUserLoggedIn(value);
    }

    public void clear() {
        repository.clearAll();
    }
}
