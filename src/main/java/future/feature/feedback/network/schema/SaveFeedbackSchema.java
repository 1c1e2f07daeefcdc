/*
 * Reply to saving feedback, holding only its response message, with no setter.
 */
package future.feature.feedback.network.schema;

public class SaveFeedbackSchema {

    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }
}
