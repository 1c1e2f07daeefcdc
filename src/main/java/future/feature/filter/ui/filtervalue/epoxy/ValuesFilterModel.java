/*
 * Epoxy model for a single value row, extending ValuesFilter with its Holder and the
 * list_filter_value layout. Setters record the key name, checked flag, FilterKey and
 * FilterSelectionListener after calling onMutation, and return this for chaining. Epoxy's
 * overridden hooks delegate to public helpers: addTo snapshots the state, pre- and post-bind
 * validation compare against that snapshot, and bind, unbind and visibility events are passed to
 * optional listeners. Diffing relies on equals and hashCode, which use the data fields and only
 * the presence of each listener.
 */
package future.feature.filter.ui.filtervalue.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import future.feature.filter.ui.model.FilterKey;
import in.pkd.easyday.futuregroup.R;

public class ValuesFilterModel extends ValuesFilter implements GeneratedModel<ValuesFilter.Holder> {
  /**
   * Optional callbacks: each notify method checks for null before calling, resetFields nulls all
   * four, and equality uses only whether each is set.
   */
  private OnModelBoundListener<ValuesFilterModel, ValuesFilter.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ValuesFilterModel, ValuesFilter.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ValuesFilterModel, ValuesFilter.Holder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ValuesFilterModel, ValuesFilter.Holder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected ValuesFilter.Holder createNewHolder() {
    return createHolder();
  }

  /**
   * After-bind hook: notifyPostBind informs the bound listener, then re-checks that the model did
   * not change.
   */
  @Override
  public void handlePostBind(final ValuesFilter.Holder object, int position) {
    notifyPostBind(object, position);
  }

  /**
   * Before-bind hook: fails with the given message when the model differs from the state recorded
   * in addTo.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder controller, ValuesFilter.Holder object, int position) {
    validatePreBind(controller, object, position);
  }

  /**
   * The EpoxyModel-typed overrides below forward to with* helpers that call super and return this
   * as ValuesFilterModel, keeping chained calls on the concrete type.
   */
  @Override
  public EpoxyModel hide() {
    return withHidden();
  }

  @Override
  public EpoxyModel id(long id) {
    return withId(id);
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    return withIdRange(id1, id2);
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    return withIdText(key);
  }

  @Override
  public EpoxyModel id(CharSequence key1, long key2) {
    return withIdTextAndLong(key1, key2);
  }

  @Override
  public EpoxyModel id(CharSequence key1, CharSequence[] key2) {
    return withIdTexts(key1, key2);
  }

  @Override
  public EpoxyModel id(Number[] key) {
    return withIdNumbers(key);
  }

  @Override
  public EpoxyModel layout(int layoutRes) {
    return withLayout(layoutRes);
  }

  /**
   * Visibility events reach the optional listener first and the superclass handler second, through
   * the notify methods.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ValuesFilter.Holder object) {
    notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ValuesFilter.Holder object) {
    notifyVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyModel reset() {
    return resetFields();
  }

  @Override
  public EpoxyModel show() {
    return withShown();
  }

  @Override
  public EpoxyModel show(boolean show) {
    return withVisibility(show);
  }

  @Override
  public EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return withSpanSizeOverride(spanSizeOverride);
  }

  /**
   * Routes to unbindHolder, where the superclass unbind precedes the unbound-listener call.
   */
  @Override
  public void unbind(ValuesFilter.Holder object) {
    unbindHolder(object);
  }

  /**
   * The model must be added before addWithDebugValidation records its state; the bind-time checks
   * compare against that record.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Compares the present state with the one recorded in addTo and reports any difference with the
   * given message.
   */
  public void validatePreBind(EpoxyViewHolder controller, ValuesFilter.Holder object, int position) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

  /**
   * The bound listener runs before the check, so any edit made by it or during bind is reported as
   * a change during the bind call.
   */
  public void notifyPostBind(ValuesFilter.Holder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
          onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call." , position);
      }

  public void unbindHolder(ValuesFilter.Holder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
          onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
      }

  public void notifyVisibilityStateChanged(int visibilityState, ValuesFilter.Holder object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
          onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
      }

  /**
   * Passes percentages and pixel sizes to the optional listener, then the same values to the
   * superclass handler.
   */
  public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
        int visibleHeight, int visibleWidth, ValuesFilter.Holder object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
          onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
      }

  /**
   * onMutation runs before each write so Epoxy can flag edits to a model already added to a
   * controller.
   */
  public ValuesFilterModel setKeyName(String keyName) {
    onMutation();
    this.keyName = keyName;
    return this;
  }

  public ValuesFilterModel setSelected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  /**
   * The argument is stored in value, not in a field named child.
   */
  public ValuesFilterModel setChild(FilterKey child) {
    onMutation();
    this.value = child;
    return this;
  }

  /**
   * The listener is compared with its own equals in equals and hashCode, so a fresh instance per
   * build counts as a change unless its type overrides equals.
   */
  public ValuesFilterModel setListener(FilterSelectionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public ValuesFilterModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Varargs here let the array-taking id overloads above pass their arrays directly.
   */
  public ValuesFilterModel withIdNumbers(Number ... key) {
    super.id(key);
    return this;
  }

  public ValuesFilterModel withIdRange(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public ValuesFilterModel withIdText(CharSequence key) {
    super.id(key);
    return this;
  }

  public ValuesFilterModel withIdTexts(CharSequence key1, CharSequence ... key2) {
    super.id(key1, key2);
    return this;
  }

  public ValuesFilterModel withIdTextAndLong(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  public ValuesFilterModel withLayout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public ValuesFilterModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public ValuesFilterModel withShown() {
    super.show();
    return this;
  }

  public ValuesFilterModel withVisibility(boolean show) {
    super.show(show);
    return this;
  }

  public ValuesFilterModel withHidden() {
    super.hide();
    return this;
  }

  protected ValuesFilter.Holder createHolder() {
        return new ValuesFilter.Holder();
  }

  /**
   * Nulls the four listener slots, keyName, value and listener, sets selected to false, then calls
   * super.reset() for the superclass state.
   */
  public ValuesFilterModel resetFields() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onVisibilityChangedListener_epoxyGeneratedModel = null;
    keyName = null;
    selected = false;
    value = null;
    listener = null;
    super.reset();
    return this;
  }

  /**
   * Requires matching superclass state, matching set-or-empty status for each listener slot, and
   * equal keyName, selected, value and listener, with null equal only to null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ValuesFilterModel)) return false;
    if (!super.equals(o)) return false;
    ValuesFilterModel that = (ValuesFilterModel) o;
    // Listeners are compared only by presence, not identity.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (keyName != null ? !keyName.equals(that.keyName) : that.keyName != null) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    if (value != null ? !value.equals(that.value) : that.value != null) {
      return false;
    }
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  /**
   * Consistent with equals: starting from super.hashCode(), each term is folded in as 31 * result
   * + term; with selected true the term is 1, so a result of 10 before that step becomes 311.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (keyName != null ? keyName.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  /**
   * isSelected and child label the selected and value fields; the superclass text follows the
   * braces.
   */
  @Override
  public String toString() {
    return "ValuesFilter_{"
        + "keyName=" + keyName
        + ", isSelected=" + selected
        + ", child=" + value
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  /**
   * Used when no layout is given through layout() or withLayout.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.list_filter_value;
  }
}
