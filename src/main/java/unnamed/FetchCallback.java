/*
 * Callback for a data fetch that reports the loaded data or its exception, plus a step that reads
 * a given number of bytes from a source.
 */
package unnamed;

import java.io.IOException;

/** Glide DataFetcher.DataCallback (onSuccess/onFailure) and a byte reader step (readFully). */
public interface FetchCallback {
    void onSuccess(Object data);

    void onFailure(Exception e);

    void readFully(ByteSource source, int length) throws IOException;
}
