/*
 * Extends AddAddressModel with the Epoxy builder and lifecycle plumbing for the add-address row.
 * Fluent setters record the label and click listener. Each bind, unbind and visibility callback
 * casts the view to AddAddressModel.Holder, calls any registered listener and delegates to the
 * superclass. Setters go through onMutation. The pre- and post-bind checks call
 * validateStateHasNotChangedSinceAdded, which relies on equals and hashCode below, and those cover
 * the label and click listener. reset clears every listener and attribute before returning the
 * model to Epoxy defaults.
 */
package future.feature.accounts.savedaddresslist.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import in.pkd.easyday.futuregroup.R;

public class AddAddressModelBuilder extends AddAddressModel
	implements GeneratedModel {

	/**
	 * Optional listener that reset clears; equals and hashCode see only whether it is null, not
	 * which instance it is.
	 */
	private OnModelBoundListener boundListener;

	private OnModelUnboundListener unboundListener;

	private OnModelVisibilityStateChangedListener visibilityStateListener;

	private OnModelVisibilityChangedListener visibilityListener;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Called after super.addTo; the bind-time checks below report a model whose state changed
		// after this point.
		addWithDebugValidation(controller);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder eModel, Object view, int position) {
		// The Object passed in is the holder, not a View, so a holder of any other type fails this
		// cast with ClassCastException.
		AddAddressModel.Holder castedHolder = (AddAddressModel.Holder) view;
		validatePreBind(eModel, castedHolder, position);
	}

	public void validatePreBind(EpoxyViewHolder eModel, AddAddressModel.Holder holder, int position) {
		// Runs before the views are bound, so a change made between addTo and this bind is
		// reported under this message rather than the later one.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void handlePostBind(Object view, int position) {
		AddAddressModel.Holder casted =
			(AddAddressModel.Holder) view;
		notifyBound(casted, position);
	}

	public void notifyBound(AddAddressModel.Holder holder, int position) {
		if (boundListener != null) {
			// The bound listener runs before the check, so a listener that changes this model is
			// reported as a change during the bind call.
			boundListener.onModelBound(this, holder, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void unbind(EpoxyHolder view) {
		AddAddressModel.Holder casted =
			(AddAddressModel.Holder) view;
		unbindHolder(casted);
	}

	@Override
	public void unbind(Object view) {
		AddAddressModel.Holder casted =
			(AddAddressModel.Holder) view;
		unbindHolder(casted);
	}

	public void unbindHolder(AddAddressModel.Holder holder) {
		// The unbound listener is notified only after super.unbind has finished with the holder.
		super.unbind(holder);

		if (unboundListener != null) {
			unboundListener.onModelUnbound(this, holder);
		}
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
		AddAddressModel.Holder holder =
			(AddAddressModel.Holder) view;
		notifyVisibilityState(visibilityState, holder);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, Object view) {
		AddAddressModel.Holder holder =
			(AddAddressModel.Holder) view;
		notifyVisibilityState(visibilityState, holder);
	}

	public void notifyVisibilityState(int visibilityState, AddAddressModel.Holder holder) {
		if (visibilityStateListener != null) {
			// The listener sees each visibility state before the superclass handles it; the
			// percentage callback below uses the same order.
			visibilityStateListener.onVisibilityStateChanged(this, holder, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, EpoxyHolder view) {
		AddAddressModel.Holder holder =
			(AddAddressModel.Holder) view;
		notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, holder);
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, Object view) {
		AddAddressModel.Holder holder =
			(AddAddressModel.Holder) view;
		notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, holder);
	}

	public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, AddAddressModel.Holder holder) {
		if (visibilityListener != null) {
			visibilityListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, holder);
	}

	public AddAddressModelBuilder setSavedAddressLabel(String savedAddressLabel) {
		// onMutation runs before the field is written, letting Epoxy check whether this model may
		// still be changed.
		onMutation();
		this.label = savedAddressLabel;
		return this;
	}

	public AddAddressModelBuilder setAddNewAddressListener(OnModelClickListener addNewAddressListener) {
		onMutation();
		// Null clears the listener; otherwise it is wrapped in WrappedEpoxyModelClickListener, so
		// equals and hashCode compare the wrapper and not the listener passed in.
		if (addNewAddressListener == null) {
			this.clickListener = null;
		} else {
			this.clickListener = new WrappedEpoxyModelClickListener(addNewAddressListener);
		}
		return this;
	}

	/**
	 * This and each id, layout, spanSizeOverride, show and hide override only narrow the return
	 * type to this class so calls can be chained; the behavior is the superclass's.
	 */
	@Override
	public AddAddressModelBuilder id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public AddAddressModelBuilder id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public AddAddressModelBuilder id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public AddAddressModelBuilder id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public AddAddressModelBuilder id(CharSequence key, CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public AddAddressModelBuilder id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public AddAddressModelBuilder layout(int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public AddAddressModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public AddAddressModelBuilder show() {
		super.show();
		return this;
	}

	@Override
	public AddAddressModelBuilder show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public AddAddressModelBuilder hide() {
		super.hide();
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		return R.layout.add_address_view;
	}

	@Override
	protected EpoxyHolder createNewHolder() {
		return createHolder();
	}

	protected Holder createHolder() {
		return new Holder();
	}

	@Override
	public AddAddressModelBuilder reset() {
		// Listeners and attributes are cleared before super.reset; any field left set would also
		// keep affecting equals and hashCode.
		boundListener = null;
		unboundListener = null;
		visibilityStateListener = null;
		visibilityListener = null;
		label = null;
		clickListener = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof AddAddressModelBuilder)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		AddAddressModelBuilder that = (AddAddressModelBuilder) o;
		// Listeners are compared only by presence: two models holding different non-null bound
		// listeners still count as equal here.
		if ((boundListener == null) != (that.boundListener == null)) {
			return false;
		}
		if ((unboundListener == null) != (that.unboundListener == null)) {
			return false;
		}
		if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
			return false;
		}
		if ((visibilityListener == null) != (that.visibilityListener == null)) {
			return false;
		}
		// Two null labels match, while a null label and a non-null label do not.
		if (label != null ? !label.equals(that.label) : that.label != null) {
			return false;
		}
		return clickListener == null ? that.clickListener == null : clickListener.equals(that.clickListener);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals, so each listener adds only 1 or 0. With all six fields null, the result
		// is super.hashCode() multiplied by 31 six times, with int overflow wrapping.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + (visibilityStateListener != null ? 1 : 0);
		result = 31 * result + (visibilityListener != null ? 1 : 0);
		result = 31 * result + (label != null ? label.hashCode() : 0);
		result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "AddAddressModel_{" +
			"savedAddressLabel=" + label +
			", addNewAddressListener=" + clickListener +
			"}" + super.toString();
	}
}
