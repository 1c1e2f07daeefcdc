/*
 * Abstract immutable value entry with an id, a name, an image and a list of ValuesChildrenModel
 * children, all required to be non-null at construction. equals compares all four with any
 * ValuesModel through its getters. hashCode folds the same four fields in the same order, so equal
 * entries hash alike. ValuesParcel adds parceling on top.
 */
package future.feature.product.network.model;

import java.util.List;

abstract class ValuesWithChildren extends ValuesModel {

	private final String id;
	private final String name;
	private final String image;
	private final List<ValuesChildrenModel> children;

	ValuesWithChildren(String id, String name, String image,
			List<ValuesChildrenModel> children) {
		// Checks run in field order and stop at the first null, so the message names only the
		// earliest missing field.
		if (id == null) {
			throw new NullPointerException("Null id");
		}
		this.id = id;
		if (name == null) {
			throw new NullPointerException("Null name");
		}
		this.name = name;
		if (image == null) {
			throw new NullPointerException("Null image");
		}
		this.image = image;
		if (children == null) {
			throw new NullPointerException("Null children");
		}
		this.children = children;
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
	public String getImage() {
		return image;
	}

	/**
	 * Returns the stored list itself, the same reference the constructor received. Later changes
	 * made by the caller show through here and alter equals and hashCode.
	 */
	@Override
	public List<ValuesChildrenModel> getChildren() {
		return children;
	}

	@Override
	public String toString() {
		return "ValuesModel{"
				+ "id=" + id + ", "
				+ "name=" + name + ", "
				+ "image=" + image + ", "
				+ "children=" + children
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ValuesModel) {
			ValuesModel that = (ValuesModel) o;
			return (this.id.equals(that.getId()))
					&& (this.name.equals(that.getName()))
					&& (this.image.equals(that.getImage()))
					&& (this.children.equals(that.getChildren()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= id.hashCode();
		h$ *= 1000003;
		h$ ^= name.hashCode();
		h$ *= 1000003;
		h$ ^= image.hashCode();
		h$ *= 1000003;
		h$ ^= children.hashCode();
		return h$;
	}

}
