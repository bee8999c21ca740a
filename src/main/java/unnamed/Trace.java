/*
 * Non-instantiable holder: impl is one shared object, and begin takes no arguments.
 */
package unnamed;

/** PerfMark's tracing entry points copy: begin a task; impl is the tracing implementation (none here). */
public final class Trace {
    public static final Object impl = new Object();

    private Trace() {
    }

    public static void begin() {
    }
}
