/*
 * Picks the Moshi adapter for the three OTP request models. For any other type it returns null, so
 * Moshi moves on to its next factory.
 */
package future.login.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import future.login.generate.model.GenerateOtpRequest;
import future.login.generate.model.ResendOtpRequest;
import future.login.verify.model.VerifyOtpRequest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class AutoValueMoshi_LibsMoshiAdapterFactory extends LibsMoshiAdapterFactory {
  @Override
  public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
    // Requests that carry annotations, such as qualifiers, are declined, so the hand-written
    // adapters serve only plain uses of these types.
    if (!annotations.isEmpty()) {
      return null;
    }
    // isAssignableFrom also matches subclasses, so VerifyOtpRequestValue resolves to the
    // VerifyOtpRequest adapter.
    Class<?> rawType = Types.getRawType(type);
    if (GenerateOtpRequest.class.isAssignableFrom(rawType)) {
      return GenerateOtpRequest.jsonAdapter(moshi);
    }
    if (ResendOtpRequest.class.isAssignableFrom(rawType)) {
      return ResendOtpRequest.jsonAdapter(moshi);
    }
    if (VerifyOtpRequest.class.isAssignableFrom(rawType)) {
      return VerifyOtpRequest.jsonAdapter(moshi);
    }
    return null;
  }
}
