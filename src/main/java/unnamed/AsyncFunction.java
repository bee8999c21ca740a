/*
 * Maps one input to a ListenableFuture of its result; apply may throw IOException.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public interface AsyncFunction {
   ListenableFuture apply(Object input) throws IOException;
}
