/*
 * Envelope for the single-category response; getCategoryL2 returns its data, and the response code
 * here is an int.
 */
package future.feature.category.network.schema;

public class CategorySchema {
    private int responseCode;
    private String responseMessage;
    private Category responseData;

    public Category getCategoryL2() {
        return responseData;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
