package future.commons.network.model;

import retrofit2.Response;

/**
 * Indicates that a response doesn't match what was expected.
 */
public class InvalidModelResponse extends RuntimeException {
	static final long serialVersionUID = -1L;

	public Response response;

	/**
	 * Keeps the response that did not match, for whoever catches this exception.
	 */
	public <T> InvalidModelResponse(Response<T> response) {
		this.response = response;
	}
}
