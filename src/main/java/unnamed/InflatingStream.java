/*
 * Exposes one of two byte sources as an InputStream, with mode choosing the path: mode 0 pulls
 * bytes through an InflaterHolder's inflater, and mode 1 reads from and skips within a
 * ReadableSource. The constructor that is called sets mode and the stored source together, so each
 * method casts source according to mode. Single-byte reads go through a one-byte buffer in either
 * mode.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;

public final class InflatingStream extends InputStream {
    public final Object source;
    /**
     * 0 when built from a decompressor alone, 1 when built with a ReadableSource; read, skip and
     * the single-byte read branch on it.
     */
    public final int mode;

    public InflatingStream(InflaterHolder decompressor) {
        super();
        mode = 0;
        source = decompressor;
    }

    @Override
    public long skip(long n) throws IOException {
        // In mode 0 this falls back to InputStream.skip, which reads and discards bytes through
        // read.
        if (mode != 1) {
            return super.skip(n);
        } else if (n <= 0) {
            return 0L;
        } else {
            // Clamps the count to int because skipBytes takes an int, so a request of
            // 3,000,000,000 skips and reports 2,147,483,647.
            int toSkip = n > 2147483647L ? Integer.MAX_VALUE : (int) n;
            ((ReadableSource) source).skipBytes(toSkip);
            return toSkip;
        }
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int read;
        switch (mode) {
            case 0:
                Object obj = source;
                InflaterHolder decompressor = (InflaterHolder) obj;
                try {
                    read = decompressor.inflater.inflate(b, off, len);
                    // When inflate yields nothing for a non-empty request, no remaining input
                    // means end of stream (-1), while leftover input that produced no output is
                    // reported as an IOException rather than returning 0 to the caller.
                    if (read <= 0) {
                        if (len != 0) {
                            if (decompressor.inflater.getRemaining() == 0) {
                                read = -1;
                            } else {
                                int RemainingLen = decompressor.inflater.getRemaining();
                                StringBuilder err = new StringBuilder(70 + String.valueOf(len).length() + String.valueOf(RemainingLen).length());
                                err.append("Read no bytes (requested up to ");
                                err.append(len);
                                err.append(") but did not reach end of stream, had ");
                                err.append(RemainingLen);
                                throw new IOException(err.toString());
                            }
                        } else {
                            // A zero-length request returns 0, as InputStream requires.
                            read = 0;
                        }
                    }
                    break;
                } catch (DataFormatException e) {
                    throw new IOException(e);
                }
            default:
                read = ((ReadableSource) source).readInto(off, b, len);
                break;
        }
        return read;
    }

    /**
     * Keeps only the ReadableSource; mode 1 sends every read and skip to it.
     */
    public InflatingStream(InflaterHolder decompressor, ReadableSource source) {
        super();
        mode = 1;
        this.source = source;
    }

    @Override
    public final int read() throws IOException {
        int result = -1;
        switch (mode) {
            case 0:
                byte[] data = new byte[1];
                if (this.read(data, 0, 1) != -1) {
                    // Masks the byte to 0–255 so that 0xFF reads as 255 and not -1, which would
                    // look like end of stream.
                    result = data[0] & 0xFF;
                }
                break;
            default:
                Object obj = source;
                byte[] buf = new byte[1];
                if (((ReadableSource) obj).readInto(0, buf, 1) != -1) {
                    result = buf[0] & 0xFF;
                }
                break;
        }
        return result;
    }
}
