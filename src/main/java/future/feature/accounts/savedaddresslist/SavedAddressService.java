/*
 * Wraps the address API calls for fetching, removing and setting a default address, and passes
 * each outcome to every registered listener. Each call records a request tag and enqueues an
 * asynchronous callback. The callback checks the response and turns it into listener events, so
 * callers learn results only through SavedAddressServiceListener. Fetched address beans are mapped
 * into SelectedSavedAddress values, with defaults for some missing fields. Customer and address
 * ids are parsed as integers before a request is built.
 */
package future.feature.accounts.savedaddresslist;

import com.google.android.gms.common.util.CollectionUtils;

import future.commons.factory.BaseInteractor;
import future.commons.network.ConfigApi;
import future.commons.network.model.HttpError;
import future.commons.network.retrofit.CallbackX;
import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.accounts.savedaddresslist.network.schema.AddressesList;
import future.feature.accounts.savedaddresslist.network.schema.DeleteAddressRequest;
import future.feature.onboarding.otpverify.network.schema.OtpHttpError;
import future.feature.onboarding.otpverify.network.schema.SimplePostApiResponse;

import java.util.ArrayList;
import java.util.List;

public class SavedAddressService extends BaseInteractor<SavedAddressService.SavedAddressServiceListener> {
    private final ConfigApi api;
    /**
     * Tag of the most recent request, overwritten by every call and passed to enqueue.
     */
    private String lastRequestTag = "";

    public SavedAddressService(ConfigApi api) {
        this.api = api;
    }

    /**
     * Only a non-empty result produces onAddressesLoaded. An empty or null address list produces
     * no listener event at all.
     */
    public void fetchAddresses(String customerId) {
        lastRequestTag = "get_customers_saved_addresses_list";
        api.getAddressesList(customerId)
            .enqueue(
                lastRequestTag,
                new CallbackX<AddressesList, OtpHttpError>() {
                    @Override
                    public void onFailure(OtpHttpError otpHttpError, Throwable throwable) {
                        handleAddressesError(otpHttpError, throwable);
                    }

                    @Override
                    public void onResponse(AddressesList addressesList) {
                        handleAddresses(addressesList);
                    }

                    public void handleAddresses(AddressesList addressesList) {
                        if (!CollectionUtils.isEmpty(
                            addressesList.getResponseData()
                                                 .getAddresses())) {
                            notifyAddressesLoaded(
                                addressesList.getResponseData()
                                             .getAddresses()
                            );
                        }
                    }

                    public void handleAddressesError(OtpHttpError error, Throwable throwable) {
                        // A failure carrying only a throwable, with no error body, is reported
                        // with an empty error, whose message is "".
                        onAddressesError(error != null ? error : new OtpHttpError());
                    }
                }
            );
    }

    /**
     * Sends the same error object to every listener registered when the failure arrives.
     */
    private void onAddressesError(OtpHttpError error) {
        for (SavedAddressServiceListener listener : getListeners()) {
            listener.onAddressesError(error);
        }
    }

    /**
     * Maps each bean in order. A null tag becomes "others" and a null address3 becomes "".
     * Locality, sub-locality and landmark pass through String.valueOf, so a null becomes the text
     * "null". The state is EDIT when the id is non-empty and NEW otherwise; for example, id "42"
     * gives EDIT, while "" or null gives NEW.
     */
    public void notifyAddressesLoaded(List<AddressesList.ResponseDataBean.AddressesBean> addresses) {
        List<SelectedSavedAddress> addressList = new ArrayList<>();
        for (AddressesList.ResponseDataBean.AddressesBean address : addresses) {
            addressList.add(
                SelectedSavedAddress.builder()
                                    .tag(address.getTag() != null ? address.getTag() : "others")
                                    .address1(address.getAddress1())
                                    .address2(address.getAddress2())
                                    .address3(address.getAddress3() != null ? address.getAddress3() : "")
                                    .addressId(address.getAddressId())
                                    .locality(String.valueOf(address.getLocality()))
                                    .subLocality(String.valueOf(address.getSubLocality()))
                                    .landmark(String.valueOf(address.getLandmark()))
                                    .city(address.getCity())
                                    .pincode(address.getPincode())
                                    .lat(address.getLat())
                                    .lon(address.getLon())
                                    .isDefaultBilling(address.getIsDefaultBilling())
                                    .isDefaultShipping(address.getIsDefaultShipping())
                                    .region(address.getRegion())
                                    .country(address.getCountry())
                    .addressState(
                        (address.getAddressId() != null && !address.getAddressId()
                            .equalsIgnoreCase(""))
                            ? AddressState.EDIT
                            : AddressState.NEW
                    )
                                    .build()
            );
        }
        // Listeners receive the same list instance, so a reorder by one listener is seen by the
        // others.
        for (SavedAddressServiceListener listener : getListeners()) {
            listener.onAddressesLoaded(addressList);
        }
    }

    /**
     * A response code of 200 reports the removed address. Any other code sends the server's
     * message instead, and a failure sends the error's message, or "" when there is no error body.
     */
    public void removeAddress(String customerId, SelectedSavedAddress address) {
        lastRequestTag = "remove_address";
        // Both ids must parse as integers, or NumberFormatException is thrown before any request
        // is sent.
        api.deleteAddress(new DeleteAddressRequest(Integer.parseInt(customerId), Integer.parseInt(address.addressId())))
            .enqueue(
                lastRequestTag,
                new CallbackX<SimplePostApiResponse, OtpHttpError>() {
                    @Override
                    public void onFailure(OtpHttpError otpHttpError, Throwable throwable) {
                        handleRemoveError(otpHttpError, throwable);
                    }

                    @Override
                    public void onResponse(SimplePostApiResponse success) {
                        handleRemoveResponse(success);
                    }

                    public void handleRemoveResponse(SimplePostApiResponse success) {
                        if (success.getResponseCode() == 200) {
                            onAddressRemoved(address);
                        } else {
                            showMessage(success.getResponseMessage());
                        }
                    }

                    public void handleRemoveError(OtpHttpError error, Throwable throwable) {
                        // A failure carrying only a throwable, with no error body, is reported
                        // with an empty message.
                        showMessage(error != null ? error.getResponseMessage() : "");
                    }
                }
            );
    }

    /**
     * Sends the same request as removeAddress, but with only an id the success event carries a
     * null address.
     */
    public void removeAddressById(String customerId, String addressId) {
        lastRequestTag = "remove_address";
        api.deleteAddress(new DeleteAddressRequest(Integer.parseInt(customerId), Integer.parseInt(addressId)))
            .enqueue(
                lastRequestTag,
                new CallbackX<SimplePostApiResponse, OtpHttpError>() {
                    @Override
                    public void onFailure(OtpHttpError otpHttpError, Throwable throwable) {
                        handleRemoveError(otpHttpError, throwable);
                    }

                    @Override
                    public void onResponse(SimplePostApiResponse success) {
                        handleRemoveResponse(success);
                    }

                    public void handleRemoveResponse(SimplePostApiResponse success) {
                        if (success.getResponseCode() == 200) {
                            onAddressRemoved(null);
                        } else {
                            showMessage(success.getResponseMessage());
                        }
                    }

                    public void handleRemoveError(OtpHttpError error, Throwable throwable) {
                        showMessage(error != null ? error.getResponseMessage() : "");
                    }
                }
            );
    }

    private void showMessage(String message) {
        for (SavedAddressServiceListener listener : getListeners()) {
            listener.onMessage(message);
        }
    }

    private void onAddressRemoved(SelectedSavedAddress address) {
        for (SavedAddressServiceListener listener : getListeners()) {
            listener.onAddressRemoved(address);
        }
    }

    /**
     * Success is reported only for response code 200; a successful response with another code
     * sends no event. Failures report the server message when there is one and null otherwise, so
     * the controller can skip showing a message. The store and the address are passed through
     * unchanged to the listener.
     */
    public void setDefaultAddress(
        String customerId,
        String addressId,
        PreferredStoreDetails preferredStoreDetails,
        SelectedSavedAddress address
    ) {
        lastRequestTag = "set_default_address";
        api.setDefaultAddress(new DeleteAddressRequest(Integer.parseInt(customerId), Integer.parseInt(addressId)))
            .enqueue(
                lastRequestTag,
                new CallbackX<SimplePostApiResponse, HttpError>() {
                    @Override
                    public void onFailure(HttpError httpError, Throwable throwable) {
                        handleDefaultAddressError(httpError, throwable);
                    }

                    @Override
                    public void onResponse(SimplePostApiResponse response) {
                        handleDefaultAddressResponse(response);
                    }

                    public void handleDefaultAddressResponse(SimplePostApiResponse response) {
                        if (response.getResponseCode() == 200) {
                            onDefaultAddressSet(preferredStoreDetails, address);
                        }
                    }

                    public void handleDefaultAddressError(HttpError httpError, Throwable throwable) {
                        if (httpError != null && httpError.responseMessage != null) {
                            onDefaultAddressFailed(preferredStoreDetails, httpError.responseMessage);
                        } else {
                            onDefaultAddressFailed(preferredStoreDetails, null);
                        }
                    }
                }
            );
    }

    private void onDefaultAddressFailed(PreferredStoreDetails preferredStore, String message) {
        for (SavedAddressServiceListener listener : getListeners()) {
            listener.onDefaultAddressFailed(preferredStore, message);
        }
    }

    private void onDefaultAddressSet(PreferredStoreDetails preferredStore, SelectedSavedAddress address) {
        for (SavedAddressServiceListener listener : getListeners()) {
            listener.onDefaultAddressSet(preferredStore, address);
        }
    }

    /**
     * Implemented by the controller. Events are delivered from the API callbacks to each listener
     * registered at that moment.
     */
    public interface SavedAddressServiceListener {
        void onDefaultAddressSet(PreferredStoreDetails preferredStoreDetails, SelectedSavedAddress address);

        void onDefaultAddressFailed(PreferredStoreDetails preferredStoreDetails, String message);

        void onAddressRemoved(SelectedSavedAddress address);

        void onAddressesError(OtpHttpError error);

        void onMessage(String message);

        void onAddressesLoaded(List<SelectedSavedAddress> addresses);
    }
}
