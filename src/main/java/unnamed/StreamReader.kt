/*
 * Two hooks for reading a stored value: decode it from a stream that may be null, or supply a
 * default.
 */
package unnamed

import java.io.InputStream

/** DataStore Serializer copy: reads a value from a stream, with a default for a missing file. */
interface StreamReader {
    fun readFrom(input: InputStream?): Any?

    fun defaultValue(): Any?
}
