/*
 * Abstract base for an id-name pair that rejects null for both strings, then gives value equality
 * and a hash over the two. IdNameParcel builds on it to add parceling.
 */
package future.feature.product.network.model;

abstract class ValuesChildrenValue extends ValuesChildrenModel {

	private final String id;
	private final String name;


	/**
	 * id is checked and assigned before name is checked, so a call with both null reports id.
	 */
	ValuesChildrenValue(String id, String name) {
		if (id == null) {
			throw new NullPointerException("Null id");
		}
		this.id = id;
		if (name == null) {
			throw new NullPointerException("Null name");
		}
		this.name = name;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "ValuesChildrenModel{"
				+ "id=" + id + ", "
				+ "name=" + name
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ValuesChildrenModel) {
			ValuesChildrenModel that = (ValuesChildrenModel) o;
			return (this.id.equals(that.getId()))
					&& (this.name.equals(that.getName()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds id and then name, each after a multiply by 1000003, starting from 1.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= id.hashCode();
		h$ *= 1000003;
		h$ ^= name.hashCode();
		return h$;
	}

}
