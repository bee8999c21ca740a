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
}
