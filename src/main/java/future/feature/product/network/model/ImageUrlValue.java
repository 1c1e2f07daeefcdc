/*
 * Immutable wrapper for a non-null image URL; equality and hash depend only on the URL.
 */
package future.feature.product.network.model;

final class ImageUrlValue extends ImagesItemModel {

	private final String url;

	ImageUrlValue(String url) {
		if (url == null) {
			throw new NullPointerException("Null url");
		}
		this.url = url;
	}

	@Override
	public String url() {
		return url;
	}

	@Override
	public String toString() {
		return "ImagesItemModel{"
				+ "url=" + url
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Compares through the abstract ImagesItemModel type, so any other implementation
		// returning the same url() counts as equal.
		if (o instanceof ImagesItemModel) {
			ImagesItemModel that = (ImagesItemModel) o;
			return (this.url.equals(that.url()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= url.hashCode();
		return h$;
	}

}
