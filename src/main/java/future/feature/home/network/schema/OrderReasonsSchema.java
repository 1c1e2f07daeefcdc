/*
 * Reads the order-rating reasons response, whose data arrives as a JSON string inside the envelope
 * rather than as a nested object. getResponseData parses that string on each call into a list of
 * rating entries, each with a rating, texts and reason strings.
 */
package future.feature.home.network.schema;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import timber.log.Timber;

import java.io.IOException;
import java.util.List;

public class OrderReasonsSchema {

    private Integer responseCode;
    private String responseMessage;

    private String responseData;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        // Builds a fresh Moshi adapter on every call, so callers that read the data repeatedly
        // should keep the result.
        JsonAdapter<ResponseData> jsonAdapter = new Moshi.Builder().build().adapter(ResponseData.class);
        try {
            return jsonAdapter.fromJson(responseData);
        } catch (IOException e) {
            Timber.d(e);
        }
        return null;
    }

    public static class RatingSchema {

        private Integer rating;
        private String title;
        private String imageUrl;
        @Json(name = "Message")
        private String message;
        private List<String> reasons;

        public Integer getRating() {
            return rating;
        }

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMessage() {
            return message;
        }

        public List<String> getReasons() {
            return reasons;
        }
    }

    public static class ResponseData {

        private List<RatingSchema> response;

        public List<RatingSchema> getResponse() {
            return response;
        }

    }
}
