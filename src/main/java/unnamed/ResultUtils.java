/*
 * Static helpers for lists, Kotlin Result values, argument checks and coroutine builders, plus a
 * public constructor that boxes one outcome in a mutable field. The list helpers always return a
 * new ArrayList and treat a null collection as empty. The Result helpers tell failures from values
 * by type tests, and runBlocking and launch adapt Java calls onto kotlinx builders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** List helpers of the result and collection code. */
public final class ResultUtils {
    private ResultUtils() {}

    /** A boxed outcome (Kotlin's Result(value), read through ResultValue): a value or a Failure. */
    public Object value;

    public ResultUtils(Object value) {
        this.value = value;
    }

    /** A copy of the collection as an ArrayList; null gives an empty list. */
    public static <T> ArrayList<T> toArrayList(Collection<? extends T> items) {
        // A null input gives an empty list; otherwise a shallow copy, so later changes to items do
        // not show in the result.
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** The non-null elements, in order. */
    public static <T> ArrayList<T> compactList(Collection<? extends T> items) {
        ArrayList<T> out = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                // Example: [a, null, b] gives [a, b]; nulls are dropped but duplicates stay.
                if (item != null) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** Runs a blocking body on the calling thread (kotlinx runBlocking). */
    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, BlockingCoroutineBody body) {
        try {
            // The lambda ignores the continuation and passes only the scope to the body's block,
            // returning its result as the coroutine's value.
            return kotlinx.coroutines.BuildersKt.runBlocking(context, (scope, continuation) -> body.block.invoke(scope));
        } catch (InterruptedException e) {
            // Restore the interrupt flag before wrapping, so callers up the stack still see that
            // the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** Guava checkArgument(condition, template, arg): the arg fills the template's %s. */
    public static void check(Object arg, String template, boolean condition) {
        // String.format runs only on failure; e.g. template "bad id %s", arg 7 and false throw
        // "bad id 7".
        if (!condition) throw new IllegalArgumentException(String.format(template, arg));
    }

    /** Kotlin's Result.exceptionOrNull: the exception of a Failure, null for a success value. */
    public static Throwable exceptionOrNull(Object outcome) {
        // Tests this code's Failure type, not kotlin.Result.Failure; failureException handles raw
        // Kotlin results.
        return outcome instanceof Failure ? ((Failure) outcome).exception : null;
    }

    /** Kotlin's Result failure holding the exception, in its raw (unboxed) form. */
    public static Object failureOf(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** The exception of a raw Kotlin Result failure, null for a value. */
    public static Throwable failureException(Object raw) {
        return raw instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) raw).exception : null;
    }

    /** Rethrows the failure a resumed result carries (kotlin's Result.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The sequence's items in a new list. */
    public static <T> java.util.List<T> toList(kotlin.sequences.Sequence<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (java.util.Iterator<? extends T> it = items.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }

    /** kotlinx's CoroutineScope.launch with its defaults mask (bit 1: no added context, bit 2: default start). */
    public static kotlinx.coroutines.Job launch(Object scope, Object context, Object start, kotlin.jvm.functions.Function2 block, int defaultsMask) {
        // Example: mask 3 ignores both arguments, giving EmptyCoroutineContext and DEFAULT; mask 1
        // keeps the given start, cast unchecked.
        kotlin.coroutines.CoroutineContext added = (defaultsMask & 1) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : (kotlin.coroutines.CoroutineContext) context;
        kotlinx.coroutines.CoroutineStart how = (defaultsMask & 2) != 0 ? kotlinx.coroutines.CoroutineStart.DEFAULT : (kotlinx.coroutines.CoroutineStart) start;
        return kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) scope, added, how, block);
    }
}
