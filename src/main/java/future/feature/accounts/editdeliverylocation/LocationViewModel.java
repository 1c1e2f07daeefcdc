/*
 * Holds state shared by the edit-delivery-location screens: the current saved address list, the
 * selected address as observable LiveData, and store lookup results paired with the address they
 * were fetched for. Writers set values here, and observers react through the LiveData getters.
 */
package future.feature.accounts.editdeliverylocation;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import future.commons.livedata.LiveEvent;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList;

import java.util.ArrayList;
import java.util.List;

public class LocationViewModel extends ViewModel {

  private List<SelectedSavedAddress> savedAddresses = new ArrayList<>();
  private final MutableLiveData<SelectedSavedAddress> selectedAddress = new MutableLiveData<>();
  /**
   * Declared as a LiveEvent but returned from getStoreResults typed as MutableLiveData, so callers
   * only see the MutableLiveData API.
   */
  private final LiveEvent<Pair<SelectedSavedAddress, List<HomeDeliverableStoreList.StoreDetails>>>
      storeResults = new LiveEvent<>();

  public void setSelectedAddress(SelectedSavedAddress selectedSavedAddress) {
    this.selectedAddress.setValue(selectedSavedAddress);
  }

  public MutableLiveData<SelectedSavedAddress> getSelectedAddress() {
    return this.selectedAddress;
  }

  public void setStoreResults(
      Pair<SelectedSavedAddress, List<HomeDeliverableStoreList.StoreDetails>> communicationResult) {
    this.storeResults.setValue(communicationResult);
  }

  public MutableLiveData<Pair<SelectedSavedAddress, List<HomeDeliverableStoreList.StoreDetails>>>
      getStoreResults() {
    return this.storeResults;
  }

  public List<SelectedSavedAddress> getSavedAddresses() {
    return savedAddresses;
  }

  public void setSavedAddresses(List<SelectedSavedAddress> savedAddresses) {
    // Stores the caller's list reference without copying, so later changes to that list show
    // through getSavedAddresses.
    this.savedAddresses = savedAddresses;
  }
}
