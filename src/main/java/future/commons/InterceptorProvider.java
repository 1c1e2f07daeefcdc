package future.commons;

import java.util.Collections;
import java.util.List;

import okhttp3.u;

/**
 * Both lists default to empty, so implementers override only the side they need.
 */
public interface InterceptorProvider {

  default List<u> getRequestInterceptors() {
    return Collections.emptyList();
  }

  default List<u> getResponseInterceptors() {
    return Collections.emptyList();
  }

}
