/*
 * Plain error holder with a private header and message and a public response message field.
 */
package future.commons.network.model;

public class HttpError {
    private String header;
    private String message;
    public String responseMessage;
}
