/*
 * Static guards that throw IllegalStateException for state, IllegalArgumentException for
 * arguments, NullPointerException for nulls and IndexOutOfBoundsException for indexes; many are
 * thin aliases of one another. The condition comes last in most overloads but first in the varargs
 * checkArgument.
 */
package unnamed;

/**
 * Argument and state checks (Guava-style Preconditions copy): each throws when its condition fails.
 */
public final class Checks {
    private Checks() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith(String message) {
        throw new IllegalStateException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkState(boolean condition) {
        if (!condition) throw new IllegalStateException();
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) throw new IllegalStateException(message);
    }

    /**
     * Formats with String.format, so a template with no specifier drops the argument.
     */
    public static void checkState(Object arg, String template, boolean condition) {
        if (!condition) throw new IllegalStateException(String.format(template, arg));
    }

    public static void checkPending(String message, boolean condition) {
        checkState(message, condition);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void checkArgument(boolean condition, String template, Object... args) {
        if (!condition) throw new IllegalArgumentException(String.format(template, args));
    }

    /** Guava's checkArgument(boolean, template, int): the int fills the template's %s. */
    public static void checkArgument(int arg, String template, boolean condition) {
        if (!condition) {
            // Uses replace rather than format, so every %s gets the same number and other
            // specifiers stay literal; for example, 5 with size %s gives size 5.
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }

    public static void checkArgumentValue(Object arg, String template, boolean condition) {
        if (!condition) throw new IllegalArgumentException(String.format(template, arg));
    }

    public static Object checkNotNull(String name, Object value) {
        // The name becomes the exception message, and the value is returned so a check can sit
        // inside an assignment.
        if (value == null) throw new NullPointerException(name);
        return value;
    }

    public static Object requireNonNull(String name, Object value) {
        return checkNotNull(name, value);
    }

    public static Object requireNotNull(String name, Object value) {
        return checkNotNull(name, value);
    }

    public static Object notNull(String name, Object value) {
        return checkNotNull(name, value);
    }

    public static void verify(Object arg, String template, boolean condition) {
        if (!condition) throw new IllegalStateException(String.format(template, arg));
    }

    public static int checkedCast(long value) {
        // Narrowing keeps the low 32 bits, so a mismatch on comparison means overflow; 2^31
        // becomes -2^31 and is rejected.
        int result = (int) value;
        if (result != value) throw new IllegalArgumentException("Out of range: " + value);
        return result;
    }

    public static int checkPositionIndex(int index, int size) {
        // Allows index equal to size, the position just past the last element; size 3 accepts 0
        // through 3.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException on self-suppression, so the same
        // object is skipped.
        if (target != suppressed) target.addSuppressed(suppressed);
    }

    public static boolean isMediaUri(android.net.Uri uri) {
        // Returns false for a null uri or for any other scheme or authority.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
