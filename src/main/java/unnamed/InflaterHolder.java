/*
 * Owns one raw-deflate Inflater (no zlib header or checksum); close calls end to release its
 * native resources.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class InflaterHolder implements Closeable {
    public final Inflater inflater;

    public InflaterHolder() {
        this.inflater = new Inflater(true);
    }

    @Override
    public final void close() {
        this.inflater.end();
    }
}
