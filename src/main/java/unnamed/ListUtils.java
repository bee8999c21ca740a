/*
 * Standalone array and list helpers with no shared state: toArrayList delegates to ResultUtils,
 * asList copies varargs into a mutable ArrayList, contains does a linear scan, and copyArray
 * applies Kotlin's default-argument mask.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers (kotlin's arrayListOf). */
public final class ListUtils {
    private ListUtils() {
    }

    /** The items as a new ArrayList (one helper with ResultUtils.toArrayList). */
    public static <T> ArrayList<T> toArrayList(java.util.Collection<? extends T> items) {
        return ResultUtils.toArrayList(items);
    }

    @SafeVarargs
    public static <T> ArrayList<T> asList(T... items) {
        // Arrays.asList is fixed-size, so its contents are copied into a new ArrayList that can
        // grow.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** True when {@code values} holds {@code value}. */
    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** Joins the bytes as numbers with the separator (", " when null) after the prefix ("" when null). */
    public static String joinToString(byte[] values, CharSequence separator, CharSequence prefix, int defaultsMask) {
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(separator == null ? ", " : separator);
            }
            // Each byte is appended as a signed decimal; for example, {1, -2} with a null
            // separator and a null prefix gives "1, -2".
            sb.append(values[i]);
        }
        return sb.toString();
    }

    /**
     * Kotlin's Array.copyInto with its defaults mask: bit 2 destinationOffset 0, bit 4 startIndex 0; the end is the
     * source's size.
     */
    public static Object[] copyArray(int destinationOffset, int startIndex, int defaultsMask, Object[] source, Object[] destination) {
        // Set bits replace the passed values with their defaults; for example, mask 6 copies from
        // source[0] into destination[0] whatever offsets were given.
        if ((defaultsMask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        // Copies source.length minus startIndex elements, so destination must have room from
        // destinationOffset, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, source.length - startIndex);
        return destination;
    }
}
