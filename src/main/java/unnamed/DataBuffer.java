package unnamed;

import java.io.ByteArrayOutputStream;

/** A growable byte buffer. */
public final class DataBuffer extends ByteArrayOutputStream {
}
