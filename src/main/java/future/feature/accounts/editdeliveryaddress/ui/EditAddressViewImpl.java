/*
 * Drives the add/edit delivery address screen and keeps one SaveAddressRequest in step with the
 * user's input. showSavedAddress or showAddAddress fills the fields and the request and sets
 * addressState. Tag radio buttons, the custom tag text and the validators write further values
 * into the same request. On continue, all validators run; the view then either asks listeners to
 * open the address dialog (cart has items and the store list is not skipped) or submits the
 * request with the selected store through onAddressChanged. showStores, onStoreSelected and
 * markSelectedStore keep exactly one store marked selected in the adapter, and proceed forwards
 * the edit button's action without validation.
 */
package future.feature.accounts.editdeliveryaddress.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import future.commons.factory.ListenerBase;
import future.feature.accounts.editdeliveryaddress.AddressState;
import future.feature.accounts.editdeliveryaddress.EditAddressDeliveryStoreAdapter;
import future.feature.accounts.editdeliveryaddress.SourceScreen;
import future.feature.accounts.editdeliveryaddress.network.schema.SaveAddressRequest;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.cart.CartRepository;
import future.feature.changeaddressdialog.ChangeAddressDialogFragment;
import future.feature.deliverystore.model.StoreSummary;
import future.feature.onboarding.otpverify.network.model.HomeDeliverableStoreList.StoreDetails;
import future.feature.userrespository.GeoAddress;
import future.feature.util.AppUtils;

import in.pkd.easyday.futuregroup.R;

import java.util.ArrayList;
import java.util.List;

public class EditAddressViewImpl extends ListenerBase<EditAddressView.EditAddressListener>
    implements EditAddressDeliveryStoreAdapter.StoreSelectionListener, EditAddressView,
    ChangeAddressDialogFragment.Listener {

  @BindView(R.id.tool_bar)
  Toolbar toolbar;
  @BindView(R.id.saved_address_area_textInputLayout)
  TextInputLayout savedAddressArea;
  @BindView(R.id.address_tag_other_textInputLayout)
  TextInputLayout addressTypeOtherLabel;
  @BindView(R.id.house_flat_number)
  TextInputLayout houseFlatNumber;
  @BindView(R.id.building_flat_name)
  TextInputLayout buildingFlatName;
  @BindView(R.id.pinCode)
  TextInputLayout pinCode;
  @BindView(R.id.store_list_recyclerView)
  RecyclerView storeListRecyclerView;
  @BindView(R.id.continue_button)
  AppCompatButton continueButton;
  @BindView(R.id.not_store_textView)
  AppCompatTextView noStoresFoundTextView;
  @BindView(R.id.radioGroup)
  RadioGroup addressTypeGroup;
  @BindView(R.id.rb_house)
  RadioButton addressTypeHome;
  @BindView(R.id.rb_work)
  RadioButton addressTypeWork;
  @BindView(R.id.rb_other)
  RadioButton addressTypeOther;
  @BindView(R.id.preferred_store_layout)
  ConstraintLayout preferredStoreLayout;
  @BindView(R.id.shimmer_layout)
  ShimmerFrameLayout shimmerViewLayout;
  @BindView(R.id.textView8)
  TextView addressTagLabel;
  @BindView(R.id.user_selected_area_edittext)
  TextInputEditText userSelectedAreaEditText;
  /**
   * When true, continue submits the address directly even if the cart holds items, skipping the
   * address selection dialog.
   */
  private final boolean skipStoreList;
  private final CartRepository cart;

  private EditAddressDeliveryStoreAdapter storeAdapter;
  /**
   * The single request that every handler writes into; the validators copy the final field values
   * here, and this same instance is handed to listeners on submit.
   */
  private final SaveAddressRequest addressRequest;
  /**
   * Starts true; hidePreferredStore or the setter clears it, which makes validateStore pass and
   * makes onAddressChanged send a null store.
   */
  private boolean storeSelectionRequired;
  /*
   * Address line 3 as received with the saved or located address; the user cannot edit it.
   */
  private String address3 = "";
  /**
   * Copied from a saved address in showSavedAddress and passed back unchanged when proceed
   * rebuilds the address.
   */
  private String defaultShippingAddress = "";
  private String defaultBillingAddress = "";
  /**
   * Set by showSavedAddress or showAddAddress and still null before either runs; proceed branches
   * on it.
   */
  private AddressState addressState;

  public EditAddressViewImpl(LayoutInflater inflater, ViewGroup container,
      boolean skipStoreList, CartRepository cart) {
    this.skipStoreList = skipStoreList;
    this.cart = cart;
    storeSelectionRequired = true;
    // The setup calls below read the bound view fields, so they must follow setRootView.
    setRootView(inflater.inflate(R.layout.fragment_edit_address, container, false));
    setupToolbar();
    setupStoreList();
    setupAddressTypeListener();
    attachTagTextWatcher();
    // Assigned after the listeners are attached; those listeners read the field only when the user
    // later changes input, by which time it is set.
    addressRequest = new SaveAddressRequest();
    disableSavedAddressInput();
    // On the keyboard's Done action, the keyboard is hidden and the action is consumed; other
    // actions return false so their default handling still runs.
    buildingFlatName.getEditText().setOnEditorActionListener((v, actionId, event) ->
    {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return true;
      }
      return false;
    });
  }

  /**
   * Listening to the address tag edit text so following this we can able to get the address tag in
   * our address request.
   */
  private void attachTagTextWatcher() {
    addressTypeOtherLabel.getEditText().addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text updates the tag. Typing "Gym" and then deleting it leaves the
        // request tag as "G", because the final empty text is ignored.
        if (s.length() > 0) {
          addressTypeOtherLabel.setErrorEnabled(false);
          addressRequest.setTag(s.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * Disabling the keyboard entry from the saved address text box.
   */
  private void disableSavedAddressInput() {
    // A null key listener blocks typing, so the area field can only be set in code.
    savedAddressArea.getEditText().setKeyListener(null);
    savedAddressArea.getEditText().setClickable(false);
  }

  /**
   * Attaching the tag radio group listener.
   */
  private void setupAddressTypeListener() {
    addressTypeGroup
        .setOnCheckedChangeListener((radioGroup, i) -> onAddressTypeChanged(radioGroup, i));
  }

  /**
   * @param radioGroup address tag radio group.
   * @param checkedId checked id says what address tag has selected.
   */
  private void onAddressTypeChanged(RadioGroup radioGroup, int checkedId) {
    // The checked id is read back from the group, which gives the same value as checkedId.
    if (radioGroup.getCheckedRadioButtonId() == R.id.rb_house) {
      addressRequest.setTag(getString(R.string.address_tag_home));
      setTagFieldsVisibility(View.GONE);
    } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_work) {
      addressRequest.setTag(getString(R.string.address_tag_work));
      setTagFieldsVisibility(View.GONE);
    } else {
      // Any other id, including the custom option, clears the tag, so validateAddressTag fails
      // until the user types a custom tag.
      addressRequest.setTag("");
      setTagFieldsVisibility(View.VISIBLE);
    }
  }

  /**
   * @param visibility which was used to set the visibility of the tag related fields.
   */
  private void setTagFieldsVisibility(int visibility) {
    addressTypeOtherLabel.setVisibility(visibility);
    addressTagLabel.setVisibility(visibility);
  }

  private void setupStoreList() {
    storeListRecyclerView.setLayoutManager(
        new LinearLayoutManager(storeListRecyclerView.getContext()));
    // The adapter gets this view as its StoreSelectionListener, so store taps come back to
    // onStoreSelected.
    storeAdapter = new EditAddressDeliveryStoreAdapter(this);
    storeListRecyclerView.setAdapter(storeAdapter);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void setupToolbar() {
    toolbar.inflateMenu(R.menu.toolbar_no_menu);
    toolbar.setNavigationIcon(R.drawable.svg_back);
    toolbar.setNavigationOnClickListener(this::onNavigationClick);
  }

  /**
   * @param v which is a view.
   */
  private void onNavigationClick(View v) {
    // With no network, the back arrow does nothing.
    if (AppUtils.isNetworkAvailable(getContext())) {
      handleBack();
    }
  }

  private void handleBack() {
    notifyListenersDismissed();
  }

  /**
   * Every registered listener is told the screen was cancelled, with false as the store-list flag.
   */
  protected void notifyListenersDismissed() {
    for (EditAddressListener listener : getListeners()) {
      listener.onStoreCancelled(false);
    }
  }

  @Override
  public void showSavedAddress(SelectedSavedAddress selectedSavedAddress,
      boolean isStandardOrder) {
    addressState = selectedSavedAddress.addressState();
    address3 = selectedSavedAddress.address3();
    defaultBillingAddress = selectedSavedAddress.isDefaultBilling();
    defaultShippingAddress = selectedSavedAddress.isDefaultShipping();
    // Standard order shows address1 in the house field. The other order shows address1 in the
    // building field and address2 in the house field, the same mapping the validators use when
    // writing back.
    if (isStandardOrder) {
      houseFlatNumber.getEditText().setText(selectedSavedAddress.address1());
      buildingFlatName.getEditText().setText(selectedSavedAddress.address2());
    } else {
      houseFlatNumber.getEditText().setText(selectedSavedAddress.address2());
      buildingFlatName.getEditText().setText(selectedSavedAddress.address1());
    }
    savedAddressArea.getEditText().setText(selectedSavedAddress.address3());
    // Called again after setText so the area field stays read-only.
    disableSavedAddressInput();
    toolbar.setTitle(getString(R.string.edit_address_text));
    // A non-empty pincode is shown locked; an empty one leaves the field open for numeric entry.
    setPinCode(selectedSavedAddress.pincode());
    addressRequest.setAddress3(selectedSavedAddress.address3());
    addressRequest.setPostcode(selectedSavedAddress.pincode());
    addressRequest.setLatitude(selectedSavedAddress.lat());
    addressRequest.setLongitude(selectedSavedAddress.lon());
    addressRequest.setCity(selectedSavedAddress.city());
    addressRequest.setRegion(selectedSavedAddress.region());
    addressRequest.setCountry(selectedSavedAddress.country());
    // A non-null addressId makes validateSavedArea require a non-empty address3.
    addressRequest.setAddressId(selectedSavedAddress.addressId());
    // Checks the matching radio button; the listener's clearing of the tag is overwritten inside
    // setAddressTag.
    setAddressTag(selectedSavedAddress.tag());
  }

  @Override
  public void showAddAddress(SelectedSavedAddress selectedSavedAddress,
      GeoAddress address, List<SelectedSavedAddress> savedAddress) {
    addressState = selectedSavedAddress.addressState();
    // The field address3 takes the address line, while the request first gets the query text;
    // validateSavedArea later overwrites the request's address3 with the trimmed address line.
    address3 = address.getAddressLine();
    toolbar.setTitle(getString(R.string.add_address_text));
    // A new address gets the first free tag among home and work, so a user with only a home
    // address saved starts on work.
    String tagName = resolveAddressTag(savedAddress, selectedSavedAddress.tag());
    setAddressTag(tagName);
    savedAddressArea.getEditText().setText(address.getAddressLine());
    disableSavedAddressInput();
    setPinCode(address.getPostalCode());
    addressRequest.setAddress3(address.getQuery());
    addressRequest.setPostcode(address.getPostalCode());
    addressRequest.setLatitude(address.getLatitude());
    addressRequest.setLongitude(address.getLongitude());
    addressRequest.setCity(address.getLocality());
    addressRequest.setRegion(address.getAdminArea());
    addressRequest.setCountry(address.getCountryName());
  }

  /**
   * Picks the tag for a new address: home if no saved address uses it, then work, otherwise the
   * given tag.
   *
   * @param savedAddress list of already existing saved addresses.
   * @param tag tag used when home and work are both taken.
   */
  private String resolveAddressTag(List<SelectedSavedAddress> savedAddress, String tag) {
    String addressTag = "";
    // For saved tags "Home" and "Gym", home is taken and work is free, so the result is the work
    // tag; a null or empty list yields home.
    if (savedAddress != null && !savedAddress.isEmpty()) {
      boolean isHomeAdded = false;
      boolean isWorkAdded = false;
      for (SelectedSavedAddress selectedSavedAddress : savedAddress) {
        // Addresses without a tag are skipped; the comparison ignores case.
        if (null != selectedSavedAddress.tag()) {
          if (selectedSavedAddress.tag().equalsIgnoreCase(getString(R.string.address_tag_home))) {
            isHomeAdded = true;
          } else if (selectedSavedAddress.tag()
              .equalsIgnoreCase(getString(R.string.address_tag_work))) {
            isWorkAdded = true;
          }
        }
      }
      if (!isHomeAdded) {
        addressTag = getString(R.string.address_tag_home);
      } else if (!isWorkAdded) {
        addressTag = getString(R.string.address_tag_work);
      } else {
        // Both home and work are taken, so the tag from the selected address is used as given.
        addressTag = tag;
      }
    } else {
      addressTag = getString(R.string.address_tag_home);
    }
    return addressTag;
  }

  @Override
  public void hidePreferredStore() {
    // Hiding the store section also drops the store requirement, so continue can succeed with no
    // store selected.
    preferredStoreLayout.setVisibility(View.GONE);
    storeSelectionRequired = false;
  }

  @Override
  public void setStoreSelectionRequired(boolean storeSelectionRequired) {
    this.storeSelectionRequired = storeSelectionRequired;
  }

  /**
   * Submits the address to the listeners, with the selected store when a store is required.
   */
  @Override
  public void onAddressChanged() {
    // Reached from onClick when no dialog is needed, and as an overridden callback. Each listener
    // gets the same request object, with a store only when one is required.
    for (EditAddressListener listener : getListeners()) {
      if (storeSelectionRequired) {
        listener.onAddressSubmitted(addressRequest, storeAdapter.getSelectedStore());
      } else {
        listener.onAddressSubmitted(addressRequest, null);
      }
    }
  }

  /**
   * Checks the radio button for the tag; any other tag is set in the address type other field.
   */
  private void setAddressTag(String tag) {
    // Home and work match the resource strings ignoring case; any other value counts as a custom
    // tag.
    if (tag.equalsIgnoreCase(getString(R.string.address_tag_home))) {
      selectHomeTag();
    } else if (tag.equalsIgnoreCase(getString(R.string.address_tag_work))) {
      addressTypeWork.setChecked(true);
      addressRequest.setTag(getString(R.string.address_tag_work));
    } else {
      // setChecked fires the group listener, which clears the tag, so the tag must be set after
      // this call.
      addressTypeOther.setChecked(true);
      addressRequest.setTag(tag);
      // Setting the text also fires the tag watcher, which writes the same non-empty tag again.
      addressTypeOtherLabel.getEditText().setText(tag);
    }
  }

  /**
   * Setting the home tag.
   */
  private void selectHomeTag() {
    addressTypeHome.setChecked(true);
    addressRequest.setTag(getString(R.string.address_tag_home));
  }

  /**
   * Setting the postal code if it contains any value if not allowing to do manual entry.
   *
   * @param pinCodeValue A string containing the pin code.
   */
  private void setPinCode(String pinCodeValue) {
    // A present value is shown and locked by removing the key listener.
    if (pinCodeValue != null && pinCodeValue.length() > 0 && pinCode.getEditText() != null) {
      pinCode.getEditText().setText(pinCodeValue);
      pinCode.getEditText().setKeyListener(null);
    } else {
      // With no value, the field stays editable and accepts numeric input with a decimal point.
      pinCode.getEditText().setClickable(true);
      pinCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
  }

  @OnClick({R.id.continue_button, R.id.edit_address_button})
  public void onClick(View view) {
    // With no network, neither button does anything.
    if (AppUtils.isNetworkAvailable(getContext())) {
      // The edit button skips validation and store checks and goes straight to proceed.
      if (view.getId() == R.id.edit_address_button) {
        proceed();
      } else {
        hideKeyboard();
        // validateForm also copies the field values into addressRequest, so it must run before
        // anything is submitted.
        if (validateForm()) {
          // A non-empty cart sends the user through the address dialog first, unless skipStoreList
          // is set; an empty or null SKU list submits at once.
          if (cart.getItemSkus() != null && 0 < cart.getItemSkus().size()
              && !skipStoreList) {
            for (EditAddressListener listener : getListeners()) {
              // This view is passed as the dialog listener, so the dialog's result comes back to
              // this class.
              listener.onAddressSelectionRequested(this);
            }
          } else {
            onAddressChanged();
          }
        }
      }
    }
  }

  /**
   * If the keyboard is opened in the address screen we will hide from it.
   */
  private void hideKeyboard() {
    ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(addressTypeOtherLabel.getWindowToken(), 0);
  }

  /**
   * Passes the address to the listeners; in edit state with the values entered on this screen.
   */
  private void proceed() {
    // Only an existing address being edited is rebuilt from the current field text; the text is
    // not trimmed here.
    if (addressState == AddressState.EDIT) {
      for (EditAddressListener listener : getListeners()) {
        // address1 is read from the house field and address2 from the building field, matching the
        // standard-order display in showSavedAddress.
        listener.onAddressContinue(addressState, SelectedSavedAddress.builder()
            .tag(addressRequest.getTag())
            .address1(houseFlatNumber.getEditText().getText().toString())
            .address2(buildingFlatName.getEditText().getText().toString())
            .address3(savedAddressArea.getEditText().getText().toString())
            .addressId(addressRequest.getAddressId())
            .locality("")
            .subLocality("")
            .landmark("")
            .city(addressRequest.getCity())
            .pincode(pinCode.getEditText().getText().toString())
            .lat(addressRequest.getLatitude())
            .lon(addressRequest.getLongitude())
            .isDefaultBilling(defaultBillingAddress)
            .isDefaultShipping(defaultShippingAddress)
            .region(addressRequest.getRegion())
            .addressState(addressState)
            .country(addressRequest.getCountry())
            .build(), null);
      }
    } else {
      for (EditAddressListener listener : getListeners()) {
        // For added addresses, only the source screen name is sent, with no address.
        listener.onAddressContinue(addressState, null, SourceScreen.EDIT_ADDRESS.name());
      }
    }
  }

  private boolean validateBuildingFlat() {
    // Text is trimmed, so input made only of spaces counts as empty and shows the error.
    if (null != buildingFlatName.getEditText() &&
        buildingFlatName.getEditText().getText().toString().trim().length() == 0) {
      buildingFlatName.setError(getString(R.string.input_error));
      return false;
    } else {
      buildingFlatName.setErrorEnabled(false);
      // The building field is saved as address1.
      addressRequest.setAddress1(buildingFlatName.getEditText().getText().toString().trim());
    }
    return true;
  }

  private boolean validateHouseFlat() {
    String houseFlat = "";
    if (null != houseFlatNumber.getEditText()) {
      houseFlat = houseFlatNumber.getEditText().getText().toString();
    }
    // TextUtils.isEmpty checks only for null or zero length, so house input made only of spaces
    // passes and is stored untrimmed as address2.
    if (TextUtils.isEmpty(houseFlat)) {
      houseFlatNumber.setError(getString(R.string.input_error));
      return false;
    } else {
      houseFlatNumber.setErrorEnabled(false);
      addressRequest.setAddress2(houseFlat);
    }
    return true;
  }

  private boolean validatePinCode() {
    // The pin code is trimmed both for the empty check and for the stored postcode.
    if (null != pinCode.getEditText() &&
        pinCode.getEditText().getText().toString().trim().length() == 0) {
      pinCode.setError(getString(R.string.input_error));
      return false;
    } else {
      pinCode.setErrorEnabled(false);
      addressRequest.setPostcode(pinCode.getEditText().getText().toString().trim());
    }
    return true;
  }

  private boolean validateAddressTag() {
    // An empty tag shows an inline error when the custom tag field is visible; otherwise, with
    // home or work hidden fields, it shows a toast.
    if (addressRequest.getTag().length() == 0) {
      if (addressTypeOtherLabel.getVisibility() == View.VISIBLE) {
        addressTypeOtherLabel.setError(getString(R.string.no_address_tag_found_error));
      } else {
        Toast.makeText(getContext(), R.string.no_address_tag_found_error, Toast.LENGTH_SHORT)
            .show();
      }
      return false;
    }
    return true;
  }

  private boolean validateStore() {
    // This fails only when a store is required and the adapter has none selected.
    if (storeAdapter.getSelectedStore() == null && storeSelectionRequired) {
      Toast.makeText(getContext(), R.string.select_store_for_address, Toast.LENGTH_SHORT).show();
      return false;
    }
    return true;
  }

  private boolean validateSavedArea() {
    // Only an existing address (non-null addressId) must have address3; a new address passes even
    // with an empty area.
    if (addressRequest.getAddressId() != null && TextUtils.isEmpty(address3)) {
      savedAddressArea.setError(getString(R.string.input_error));
      return false;
    } else {
      savedAddressArea.setErrorEnabled(false);
      // Overwrites any address3 set earlier in the request with the trimmed field value.
      addressRequest.setAddress3(address3.trim());
    }
    return true;
  }

  private boolean validateForm() {
    // Each validator runs before the results are combined, so every invalid field gets its error
    // at once and every valid value is copied; with an empty pin code and no tag, both errors show
    // and the method returns false.
    boolean buildingFlat = validateBuildingFlat();
    boolean houseFlat = validateHouseFlat();
    boolean pinCode = validatePinCode();
    boolean addressTag = validateAddressTag();
    boolean store = validateStore();
    boolean saveArea = validateSavedArea();
    return buildingFlat && houseFlat && pinCode && addressTag && store && saveArea;
  }

  @Override
  public void showStores(List<StoreDetails> storeList, String defaultStoreCode) {
    if (storeAdapter != null) {
      // The incoming list is re-marked so exactly one store is selected before the adapter shows
      // it.
      storeAdapter.setStores(markSelectedStore(storeList, defaultStoreCode));
      shimmerViewLayout.setVisibility(View.GONE);
    }
    // Re-enables continue, which showNoStores disables.
    continueButton.setEnabled(true);
    continueButton.setBackgroundColor(getRootView().getContext().getResources()
        .getColor(R.color.colorAccent));
    storeListRecyclerView.setVisibility(View.VISIBLE);
    noStoresFoundTextView.setVisibility(View.GONE);
  }

  /**
   * Marks the store with the default store code as selected, or the first store if none matches.
   *
   * @param storeList store list of available stores.
   * @param defaultStoreCode code of the store to select.
   */
  private List<StoreDetails> markSelectedStore(List<StoreDetails> storeList,
      String defaultStoreCode) {
    boolean isDefaultAvailable = false;
    // With stores A, B, C and default code "B", only B is selected; with code "Z", none match and
    // A is selected. The StoreDetails objects are changed in place.
    if (storeList.size() > 1) {
      List<StoreDetails> updatedStoreList = new ArrayList<>();
      for (StoreDetails storeDetails : storeList) {
        if (storeDetails.getStoreCode().equals(defaultStoreCode)) {
          storeDetails.setIsSelected(true);
          isDefaultAvailable = true;
        } else {
          storeDetails.setIsSelected(false);
        }
        updatedStoreList.add(storeDetails);
      }
      if (!isDefaultAvailable) {
        // Falls back to the first store so one store is always selected.
        updatedStoreList.get(0).setIsSelected(true);
      }
      return updatedStoreList;
    } else {
      // A single store is selected whatever the code is. The list must hold at least one store,
      // because this branch reads index 0.
      storeList.get(0).setIsSelected(true);
      return storeList;
    }
  }

  @Override
  public void showNoStores() {
    shimmerViewLayout.setVisibility(View.GONE);
    // Disables continue and switches it to the color_f5 background until showStores runs again.
    continueButton.setEnabled(false);
    continueButton.setBackgroundColor(getRootView().getContext().getResources()
        .getColor(R.color.color_f5));
    storeListRecyclerView.setVisibility(View.GONE);
    noStoresFoundTextView.setVisibility(View.VISIBLE);
  }

  @Override
  public void dismissKeyboard() {
    InputMethodManager inputMethodManager = (InputMethodManager)
        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // The service lookup is null-checked before hiding the keyboard.
    if (null != inputMethodManager) {
      inputMethodManager
          .hideSoftInputFromWindow(houseFlatNumber.getWindowToken(), 0);
    }
  }

  @Override
  public void onStoreSelected(StoreSummary summary) {
    if (storeAdapter != null) {
      // Re-marks the adapter's current stores with the tapped store's code, so that store becomes
      // the only selected one.
      storeAdapter.setStores(markSelectedStore(storeAdapter.getStores(), summary.getStoreCode()));
    }
  }


}
