/*
 * Builds and configures one list row for a single filter key, holding the key text, a selected
 * flag and a FilterClickListener for an Epoxy controller. Setters call onMutation(), write fields
 * inherited from KeyFilter and return this so calls can be chained. After addTo adds the model and
 * records its state, the bind hooks check that state is unchanged before and during binding.
 * equals and hashCode take in the key, the selected flag, the click listener and whether each
 * optional lifecycle listener is set.
 */
package future.feature.filter.ui.filterkey.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import in.pkd.easyday.futuregroup.R;

public class KeyFilterModel extends KeyFilter
    implements GeneratedModel<KeyFilter.Holder> {
  /**
   * Optional callbacks fired from the matching lifecycle methods below when non-null; reset() sets
   * all four back to null.
   */
  private OnModelBoundListener<KeyFilterModel, KeyFilter.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<KeyFilterModel, KeyFilter.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<KeyFilterModel, KeyFilter.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<KeyFilterModel, KeyFilter.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  @Override
  protected KeyFilter.Holder createNewHolder() {
    return new KeyFilter.Holder();
  }

  /**
   * Fails if the model was changed after addTo but before Epoxy binds it to a view.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder eepoxyHolder_,
      final KeyFilter.Holder dataBindingHolder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Calling the bound listener before validating means a listener that changes the model is
   * reported too.
   */
  @Override
  public void handlePostBind(final KeyFilter.Holder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Superclass unbind runs before the unbound callback.
   */
  @Override
  public void unbind(KeyFilter.Holder dataBindingHolder) {
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  /**
   * The callback fires before KeyFilter's own visibility handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState,
      KeyFilter.Holder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, KeyFilter.Holder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  public KeyFilterModel keyName(String keyName) {
    onMutation();
    this.key = keyName;
    return this;
  }

  /**
   * Toggling selected changes equals and hashCode, so Epoxy's diff sees a rebuilt model with a
   * different flag as changed and rebinds its row.
   */
  public KeyFilterModel isSelected(boolean isSelected) {
    onMutation();
    this.selected = isSelected;
    return this;
  }

  /**
   * Compared with equals in equals(), so a fresh listener instance that keeps Object's identity
   * equals makes the model differ on every rebuild.
   */
  public KeyFilterModel clickListener(FilterClickListener clickListener) {
    onMutation();
    this.listener = clickListener;
    return this;
  }

  /**
   * Like the other id, layout and visibility overrides, only delegates and returns this typed as
   * KeyFilterModel for chaining.
   */
  @Override
  public KeyFilterModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public KeyFilterModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public KeyFilterModel id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public KeyFilterModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KeyFilterModel id(CharSequence id1, CharSequence... idX) {
    super.id(id1, idX);
    return this;
  }

  @Override
  public KeyFilterModel id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public KeyFilterModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public KeyFilterModel spanSizeOverride(SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public KeyFilterModel show() {
    super.show();
    return this;
  }

  @Override
  public KeyFilterModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public KeyFilterModel hide() {
    super.hide();
    return this;
  }

  /**
   * Layout used when layout() has not been set.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_key_filter;
  }

  /**
   * Records the model's state right after adding it, which the pre- and post-bind checks compare
   * against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * selected goes back to false while the reference fields go to null; super.reset() runs last.
   */
  @Override
  public KeyFilterModel reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.key = null;
    this.selected = false;
    this.listener = null;
    super.reset();
    return this;
  }


  /**
   * Checks run in order: identity, type, superclass state, listener presence, then key, selected
   * and click listener; the first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof KeyFilterModel)) return false;
    if (!super.equals(o)) return false;
    KeyFilterModel that = (KeyFilterModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (key != null ? !key.equals(that.key) : that.key != null) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the same fields as equals; with super hash h, no listeners, a null key, selected true
   * and a null click listener, the result is (h*31^6 + 1)*31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (key != null ? key.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  /**
   * The flag is printed as isSelected, and the superclass text follows the closing brace.
   */
  @Override
  public String toString() {
    return "KeyFilter_{" +
        "keyName=" + key +
        ", isSelected=" + selected +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
