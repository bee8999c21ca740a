/*
 * Static helpers for null-aware equality and for trimming a throwable's stack trace; the private
 * constructor keeps the class from being instantiated.
 */
package unnamed;

/** Equality and stack-trace helpers (kotlin Intrinsics copies). */
public final class RuntimeChecks {
    private RuntimeChecks() {}

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal, a null against a non-null is not, and otherwise a.equals(b)
        // decides.
        return a == null ? b == null : a.equals(b);
    }

    /** Drops the stack frames above the first one outside the named class. */
    public static Throwable sanitizeStackTrace(Throwable error, String className) {
        StackTraceElement[] trace = error.getStackTrace();
        // The loop keeps the last frame of className, and only the frames after it survive; with
        // no match, last stays -1 and the whole trace is kept. Example: frames [A, X, X, B] with
        // className X give last 2 and the trace [B].
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        error.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return error;
    }
}
