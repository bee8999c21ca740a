/*
 * Bundles a cache key and a fetcher callback for a resource load, and checks that each of them and
 * the extras list are non-null before storing them.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ResourceRequest {
  public final ResourceFetcher callback;
  public final List extras;
  public final CacheKey2 request;

  public ResourceRequest(CacheKey2 request, ResourceFetcher callback) {
    // Here extras is always the shared immutable empty list.
    List list = Collections.EMPTY_LIST;
    NullChecks.checkNotNull("Argument must not be null", request);
    this.request = request;
    NullChecks.checkNotNull("Argument must not be null", list);
    this.extras = list;
    NullChecks.checkNotNull("Argument must not be null", callback);
    this.callback = callback;
  }
}
