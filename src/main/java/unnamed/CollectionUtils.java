/*
 * Static helpers over plain Iterables and Lists that follow Kotlin's collection rules for errors
 * and defaults.
 */
package unnamed;

/** Collection helpers (kotlin's collections extensions). */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static java.util.List toList(Iterable items) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object item : items) list.add(item);
        return list;
    }

    public static boolean addAll(Iterable items, java.util.Collection target) {
        boolean changed = false;
        // changed becomes true as soon as any add modifies the target, and stays true.
        for (Object item : items) changed |= target.add(item);
        return changed;
    }

    public static Object single(java.util.List items) {
        // Exactly one element is required; an empty list and a longer list fail with different
        // messages.
        if (items.size() != 1) {
            throw new IllegalArgumentException(items.isEmpty() ? "List is empty." : "List has more than one element.");
        }
        return items.get(0);
    }

    public static Object firstOrNull(java.util.List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    public static Object pickOne(java.util.List items) {
        // Each element is equally likely. An empty list makes nextInt(0) throw
        // IllegalArgumentException.
        return items.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(items.size()));
    }

    /** Joins with the separator (", " when null), prefix and postfix ("" when null), mapping each item first. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int defaultsMask) {
        // For example, items [1, 2] with separator "-", prefix "[" and postfix "]" give "[1-2]";
        // with all options null they give "1, 2".
        StringBuilder sb = new StringBuilder(prefix == null ? "" : prefix);
        boolean first = true;
        for (Object item : items) {
            // The separator goes before every item except the first, so there is never a trailing
            // separator.
            if (!first) sb.append(separator == null ? ", " : separator);
            first = false;
            // Null items, and null results from transform, are written as "null" by
            // String.valueOf.
            sb.append(transform == null ? String.valueOf(item) : String.valueOf(transform.invoke(item)));
        }
        return sb.append(postfix == null ? "" : postfix).toString();
    }
}
