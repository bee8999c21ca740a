package unnamed;

import java.util.Objects;

/** Glide Util copy. */
public final class Util {
    private Util() {
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
