package unnamed;

import java.lang.reflect.Type;

/** Gson's argument check: reports a refused type; also the iterator errors. */
public final class ErrorReporter2 {
    private ErrorReporter2() {
    }

    public static void report(String message, Type type) {
        throw new IllegalArgumentException(message + type);
    }

    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void fail() {
        throw new java.util.NoSuchElementException();
    }
}
