/*
 * Mutable box pairing one value with a dirty flag; setValue never changes the flag, so callers set
 * and clear it themselves.
 */
package future.feature.payments.ui.epoxy.model;

public class ValueHolder<T> {

	private boolean dirty;
	private T value;


	public void setValue(T inValue) {
		value = inValue;
	}

	public T getValue() {
		return this.value;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
}
