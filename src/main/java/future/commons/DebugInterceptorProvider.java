/*
 * Supplies OkHttp interceptors in debug and release sets. Both default to empty lists, so
 * implementers override only the set they need.
 */
package future.commons;

import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

public interface DebugInterceptorProvider {

  default List<Interceptor> getDebugInterceptors() {
    return Collections.emptyList();
  }

  default List<Interceptor> getReleaseInterceptors() {
    return Collections.emptyList();
  }

}
