package future.commons.network.retrofit;

import com.uber.rave.InvalidModelException;
import com.uber.rave.Rave;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every parsed response body to RAVE, which checks it with the validator its schema's
 * @Validated factory names. A body that fails its checks fails the call like a body that does not
 * parse (an unchecked exception, so no cached answer stands in for it): the caller hears onFailure
 * instead of reading the malformed answer. Bodies of classes no validator supports pass as parsed.
 * Add it before the converter factory that parses the bodies.
 */
public final class RaveConverterFactory extends Converter.Factory {

    public static RaveConverterFactory create() {
        return new RaveConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, ?> parser = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> {
            Object parsed = parser.convert(body);
            try {
                Rave.getInstance().validateIgnoreUnsupported(parsed);
            } catch (InvalidModelException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
            return parsed;
        };
    }
}
