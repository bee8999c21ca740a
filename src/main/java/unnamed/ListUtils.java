package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** List helpers (kotlin's arrayListOf). */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> asList(T... items) {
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
}
