/*
 * Supplies Moshi with RefreshTokenRequest's own adapter and declines every other type.
 */
package future.auth.interceptor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import future.auth.refreshtoken.schema.RefreshTokenRequest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class RefreshTokenRequestAdapterFactory extends AdapterFactory {

    @Override
    public JsonAdapter<?> create(Type type,
            Set<? extends Annotation> set, Moshi moshi) {
        // Returning null tells Moshi to try its next factory; any qualifier annotation makes this
        // factory step aside.
        if (!set.isEmpty()) {
            return null;
        }

        // Types.getRawType unwraps parameterized types, and isAssignableFrom also matches
        // subclasses of RefreshTokenRequest.
        if (!RefreshTokenRequest.class.isAssignableFrom(Types.getRawType(type))) {
            return null;
        }

        return RefreshTokenRequest.jsonAdapter(moshi);
    }
}
