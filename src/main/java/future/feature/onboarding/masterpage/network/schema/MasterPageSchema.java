/*
 * Parsed body of the master page call: a response message plus response data holding the ordered
 * carousel images, each with a relative image path, a header and a subheader.
 */
package future.feature.onboarding.masterpage.network.schema;

import com.uber.rave.annotation.Validated;

import future.commons.RaveValidatorFactory;

import java.util.List;

@Validated(factory = RaveValidatorFactory.class)
public class MasterPageSchema {

    private String responseMessage;

    private ResponseData responseData;

    public String getResponseMessage() {
        return responseMessage;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        /**
         * List order is the carousel page order; the field is null when the response omits it.
         */
        private List<Images> images;

        public List<Images> getImages() {
            return images;
        }

        public static class Images {

            private String url;

            private String header;

            private String subheader;

            public String getUrl() {
                return url;
            }

            public String getHeader() {
                return header;
            }

            public String getSubheader() {
                return subheader;
            }
        }
    }
}
