package future.commons;

import java.util.Collections;
import java.util.List;

import okhttp3.u;

/**
 * Both lists default to empty, so implementers override only the build type they need.
 */
public interface DebugInterceptorProvider {

  default List<u> getDebugInterceptors() {
    return Collections.emptyList();
  }

  default List<u> getReleaseInterceptors() {
    return Collections.emptyList();
  }

}
