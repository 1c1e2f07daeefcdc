/*
 * Supplies OkHttp request and response interceptors. Each defaults to an immutable empty list for
 * implementers that add none.
 */
package future.commons;

import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

public interface InterceptorProvider {

  default List<Interceptor> getRequestInterceptors() {
    return Collections.emptyList();
  }

  default List<Interceptor> getResponseInterceptors() {
    return Collections.emptyList();
  }

}
