package future.commons;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.Moshi;
import com.uber.rave.InvalidModelException;
import com.uber.rave.Rave;

import future.feature.productdetail.network.schema.ResponseData;

import org.junit.Test;

public class FutureSchemaValidatorTest {

    private static ResponseData parse(String json) throws Exception {
        return new Moshi.Builder().build().adapter(ResponseData.class).fromJson(json);
    }

    /** Recommendations must carry at least one data item; the request id may be missing. */
    @Test
    public void recommendationsWithoutDataAreRefused() throws Exception {
        Rave.getInstance().validate(parse("{\"data\":[{}]}"));
        try {
            Rave.getInstance().validate(parse("{\"requestId\":\"r1\",\"data\":[]}"));
            fail("an empty data list passed");
        } catch (InvalidModelException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("getData()"));
        }
    }
}
