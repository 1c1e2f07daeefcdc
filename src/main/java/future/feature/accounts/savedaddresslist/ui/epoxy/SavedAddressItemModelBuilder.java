/*
 * Builds the Epoxy row for one saved address, adding chainable setters on top of
 * SavedAddressItemModel for the address, the preferred store, a click callback, the mode and
 * selection flags, the home and work tags and the store list. Every data setter calls onMutation
 * before it writes, so a change made after the model was added to a controller can be caught. The
 * id, layout, show, hide and span overrides route through withX/setX methods that call the
 * superclass and return this builder type for chaining. Binding validates the model's state before
 * and after, firing optional bound, unbound and visibility listeners. equals and hashCode cover
 * every data field, so diffing rebinds a row only when its content changes.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import future.commons.schema.PreferredStoreDetails;
import future.feature.accounts.savedaddresslist.network.model.SelectedSavedAddress;
import future.feature.deliverystore.model.DeliveryStore;

import in.pkd.easyday.futuregroup.R;

import java.util.List;

/**
 * Epoxy model for a saved address row, with bind, unbind and visibility listener support.
 */
public class SavedAddressItemModelBuilder extends SavedAddressItemModel implements GeneratedModel<SavedAddressItemModel.Holder> {
  /**
   * Optional lifecycle callbacks, each invoked only when non-null; equals and hashCode consider
   * only whether each one is set, not which instance it is.
   */
  private OnModelBoundListener<SavedAddressItemModelBuilder, Holder> onBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SavedAddressItemModelBuilder, Holder> onUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SavedAddressItemModelBuilder, Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SavedAddressItemModelBuilder, Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected SavedAddressItemModel.Holder createNewHolder() {
    return newHolder();
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The bound listener runs before the validation below, so a listener that changes the model
    // during bind is reported by that check.
    if (onBoundListener_epoxyGeneratedModel != null) {
      onBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder eh, final Holder holder, final int position) {
    // Checked before binding so that a change made between addTo and bind fails here, with a
    // message naming that window, rather than producing a stale row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel hide() {
    return setHidden();
  }

  /**
   * Each base-class override delegates to a typed withX method that calls super, so there is no
   * recursion back into the override, and callers that chain get this builder type.
   */
  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return withId(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withId(key);
  }

  @Override
  public EpoxyModel id(CharSequence key, long id) {
    return withId(key, id);
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    return withId(key, otherKeys);
  }

  @Override
  public EpoxyModel id(Number[] ids) {
    return withIds(ids);
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    return withLayout(layoutRes);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The external listener is notified first, then the superclass gets its normal handling.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public EpoxyModel reset() {
    return clearFields();
  }

  @Override
  public EpoxyModel show() {
    return setShown();
  }

  @Override
  public EpoxyModel show(boolean show) {
    return setShown(show);
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    return withSpanSizeOverride(callback);
  }

  @Override
  public void unbind(Holder holder) {
    // Base unbind work happens before the listener is told, so the listener sees the holder after
    // the superclass has finished with it.
    super.unbind(holder);
    if (onUnboundListener_epoxyGeneratedModel != null) {
      onUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass has added the model, recording its state so the later
    // validateStateHasNotChangedSinceAdded calls have something to compare against.
    addWithDebugValidation(controller);
  }
  public SavedAddressItemModelBuilder setSingleSavedAddress(
      SelectedSavedAddress params) {
    // onMutation must come before the assignment so that a model already added to a controller is
    // flagged before its state diverges from what was recorded.
    onMutation();
    this.savedAddress = params;

    return this;
  }
  public SavedAddressItemModelBuilder setPreferredStore(
      PreferredStoreDetails details) {
    onMutation();
    this.preferredStore = details;

    return this;
  }
  public SavedAddressItemModelBuilder setViewClickListener(
      OnModelClickListener<SavedAddressItemModelBuilder, SavedAddressItemModel.Holder> onModelClickListener) {
    onMutation();
    // A null callback clears the listener; otherwise it is wrapped so a row click reaches the
    // typed callback along with this model and its holder.
    if (onModelClickListener == null) {
    		this.clickListener = null;
    	} else {
    		this.clickListener = new WrappedEpoxyModelClickListener<SavedAddressItemModelBuilder, SavedAddressItemModel.Holder>(onModelClickListener);
    	}

    return this;
  }
  public SavedAddressItemModelBuilder setFromSavedAddress(
      boolean params) {
    onMutation();
    this.savedAddressMode = params;

    return this;
  }
  public SavedAddressItemModelBuilder setAddressSelected(
      boolean selected) {
    onMutation();
    this.selected = selected;

    return this;
  }
  public SavedAddressItemModelBuilder setAddressTypeHome(
      String homeTag) {
    onMutation();
    this.homeTag = homeTag;

    return this;
  }
  public SavedAddressItemModelBuilder setAddressTypeWork(
      String workTag) {
    onMutation();
    this.workTag = workTag;

    return this;
  }
  public SavedAddressItemModelBuilder setStoreList(
      List<DeliveryStore> params) {
    onMutation();
    this.stores = params;

    return this;
  }
  public SavedAddressItemModelBuilder withId(long id) {
    super.id(id);
    return this;
  }
  public SavedAddressItemModelBuilder withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  public SavedAddressItemModelBuilder withId(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }
  public SavedAddressItemModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  public SavedAddressItemModelBuilder withId(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  public SavedAddressItemModelBuilder withId(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public SavedAddressItemModelBuilder withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public SavedAddressItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  public SavedAddressItemModelBuilder setShown() {
    super.show();
    return this;
  }

  public SavedAddressItemModelBuilder setShown(boolean show) {
    super.show(show);
    return this;
  }

  public SavedAddressItemModelBuilder setHidden() {
    super.hide();
    return this;
  }

  /**
   * Called through createNewHolder, so each view created for this row gets its own empty holder.
   */
  protected SavedAddressItemModel.Holder newHolder() {
    return new SavedAddressItemModel.Holder();
  }

  /**
   * Returns the model to its default state, with the listeners and object fields set to null and
   * both flags set to false, before super.reset clears the base-class state.
   */
  public SavedAddressItemModelBuilder clearFields() {
    onBoundListener_epoxyGeneratedModel = null;
    onUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    savedAddress = null;
    preferredStore = null;
    clickListener = null;
    savedAddressMode = false;
    selected = false;
    homeTag = null;
    workTag = null;
    stores = null;
    super.reset();
    return this;
  }
  /**
   * Null-safe field-by-field comparison after the superclass check, with listeners compared by
   * presence only, so two models built with different listener instances but the same data are
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SavedAddressItemModelBuilder)) return false;
    if (!super.equals(o)) return false;
    SavedAddressItemModelBuilder that = (SavedAddressItemModelBuilder) o;
    if ((onBoundListener_epoxyGeneratedModel == null) != (that.onBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_epoxyGeneratedModel == null) != (that.onUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (savedAddress != null ? !savedAddress.equals(that.savedAddress) : that.savedAddress != null) {
      return false;
    }
    if (preferredStore != null ? !preferredStore.equals(that.preferredStore) : that.preferredStore != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (savedAddressMode != that.savedAddressMode) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    if (homeTag != null ? !homeTag.equals(that.homeTag) : that.homeTag != null) {
      return false;
    }
    if (workTag != null ? !workTag.equals(that.workTag) : that.workTag != null) {
      return false;
    }
    if (stores != null ? !stores.equals(that.stores) : that.stores != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals with the 31-multiplier scheme. For example, two models that differ only in
    // selected differ by 31^3 = 29791, since that term is followed by three more multiplications.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (savedAddress != null ? savedAddress.hashCode() : 0);
    result = 31 * result + (preferredStore != null ? preferredStore.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (savedAddressMode ? 1 : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (homeTag != null ? homeTag.hashCode() : 0);
    result = 31 * result + (workTag != null ? workTag.hashCode() : 0);
    result = 31 * result + (stores != null ? stores.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels follow the setter names rather than the field names, e.g. selected prints as
    // isAddressSelected.
    return "SavedAddressItemModel_{" +
        "singleSavedAddress=" + savedAddress +
        ", preferredStore=" + preferredStore +
        ", viewClickListener=" + clickListener +
        ", isFromSavedAddress=" + savedAddressMode +
        ", isAddressSelected=" + selected +
        ", addressTypeHome=" + homeTag +
        ", addressTypeWork=" + workTag +
        ", storeList=" + stores +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no withLayout call overrides it.
    return R.layout.saved_address_view;
  }

}
