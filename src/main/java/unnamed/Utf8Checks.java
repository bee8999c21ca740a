/*
 * Input checks for message code. checkByteStringIsUtf8 rejects invalid bytes with
 * IllegalArgumentException, and addAll validates every element before it touches the target list.
 */
package unnamed;

import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The runtime's AbstractMessageLite helpers the messages call (checkByteStringIsUtf8, addAll). */
public class Utf8Checks {
    public static void checkByteStringIsUtf8(ByteString byteString) {
        if (!byteString.isValidUtf8()) {
            throw new IllegalArgumentException("Byte string is not UTF-8.");
        }
    }

    /** Adds every value to the list; a null value adds none of them and throws. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        // Elements go into a separate list first, so a null found midway leaves the target list
        // unchanged. The capacity is the collection's size, or 10 for a plain Iterable.
        List<T> copy = new ArrayList<>(values instanceof Collection ? ((Collection<T>) values).size() : 10);
        for (T value : values) {
            if (value == null) {
                // The index is the null's position among the elements: for [a, null], copy holds
                // one element at this point, so the message reports index 1.
                throw new NullPointerException("Element at index " + copy.size() + " is null.");
            }
            copy.add(value);
        }
        list.addAll(copy);
    }
}
